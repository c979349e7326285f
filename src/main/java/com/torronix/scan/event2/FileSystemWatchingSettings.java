/*
 * Records one boolean, whether file system watching is on, with equality and hashing on that flag
 * alone.
 */
package com.torronix.scan.event2;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.scan.event.ScanMarker;

import java.util.Objects;

@VersionInfo(since = "6.6")
@SchemaVersion(added = "3.4")
public class FileSystemWatchingSettings implements ScanMarker {

    public final boolean fileSystemWatching;

    @JsonCreator
    public FileSystemWatchingSettings(boolean fileSystemWatching) {
        // Any boolean is accepted, and there is no unset state.
        this.fileSystemWatching = fileSystemWatching;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        FileSystemWatchingSettings other = (FileSystemWatchingSettings) o;
        return fileSystemWatching == other.fileSystemWatching;
    }

    @Override
    public int hashCode() {
        // Objects.hash boxes the flag, so true hashes to 31 + 1231 = 1262 and false to 31 + 1237 =
        // 1268.
        return Objects.hash(fileSystemWatching);
    }

    @Override
    public String toString() {
        return "FileSystemWatchingSettings_1_0{" +
            "fileSystemWatching=" + fileSystemWatching +
            '}';
    }
}
