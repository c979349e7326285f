/*
 * Maps each file root kind to its root path string, with value equality on the whole map.
 */
package com.torronix.scan.event2;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.scan.event.MapFormatter;
import com.torronix.scan.event.ScanMarker;
import com.torronix.scan.fileroot.FileRootKind;

import java.util.Map;
import java.util.Objects;

import static com.torronix.enterprise.java.Preconditions2.checkArgument;
import static com.torronix.enterprise.java.Preconditions2.copyOf;

@VersionInfo(since = "2.0")
@SchemaVersion(added = "1.9")
public class FileRefRoots implements ScanMarker {

    /**
     * Never holds FileRootKind.ABSOLUTE as a key, because the constructor refuses such maps.
     */
    public final Map<FileRootKind, String> rootPaths;

    @JsonCreator
    public FileRefRoots(Map<FileRootKind, String> rootPaths) {
        this.rootPaths = copyOf(rootPaths);
        // checkArgument refuses any map that has FileRootKind.ABSOLUTE among its keys, whatever
        // its other entries are; the key set is supplied as a method reference.
        checkArgument(!rootPaths.containsKey(FileRootKind.ABSOLUTE), rootPaths::keySet);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        FileRefRoots other = (FileRefRoots) o;
        return Objects.equals(rootPaths, other.rootPaths);
    }

    @Override
    public int hashCode() {
        // The hash comes from the whole map through Objects.hash, giving 31 plus the map's hash.
        return Objects.hash(rootPaths);
    }

    @Override
    public String toString() {
        return "FileRefRoots_1_0{" +
            "rootPaths=" + MapFormatter.format(rootPaths) +
            '}';
    }
}
