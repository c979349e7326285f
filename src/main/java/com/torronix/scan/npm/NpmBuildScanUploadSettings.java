/*
 * Immutable holder of a single flag saying whether the build scan upload runs in the background,
 * with equality, hashing and the text form based only on that flag.
 */
package com.torronix.scan.npm;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.scan.event.ScanMarker;

import java.util.Objects;

@ScanVersion(since = "10.8.2")
@SchemaVersion(since = "0.9.0")
public class NpmBuildScanUploadSettings implements ScanMarker {

    public final boolean uploadInBackground;

    @JsonCreator
    public NpmBuildScanUploadSettings(boolean uploadInBackground) {
        this.uploadInBackground = uploadInBackground;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        NpmBuildScanUploadSettings other = (NpmBuildScanUploadSettings) o;
        // This is a primitive comparison, so there is no null case.
        return uploadInBackground == other.uploadInBackground;
    }

    @Override
    public int hashCode() {
        // The boolean is boxed, so the hash is Boolean's: 1231 for true and 1237 for false.
        return Objects.hashCode(uploadInBackground);
    }

    @Override
    public String toString() {
        return "NpmBuildScanUploadSettings_1_0{" +
                "uploadInBackground=" + uploadInBackground +
                '}';
    }
}
