/*
 * Holds the one setting read at scan upload time, whether captured data is uploaded in the
 * background. It is an immutable value whose equality and hash depend only on that flag.
 */
package com.torronix.scan.data;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.scan.event.ScanMarker;

import java.util.Objects;

/**
 * Settings that are considered at build scan upload time.
 */
@ModelVersion("3.3.1")
@RpcDescriptor(since = "1.6")
public class ScanUploadSettings implements ScanMarker {

    /**
     * Whether captured data is uploaded in the background.
     */
    public final boolean uploadInBackground;

    @JsonCreator
    public ScanUploadSettings(boolean uploadInBackground) {
        this.uploadInBackground = uploadInBackground;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ScanUploadSettings other = (ScanUploadSettings) o;
        return uploadInBackground == other.uploadInBackground;
    }

    @Override
    public int hashCode() {
        // Objects.hash boxes the flag. Example: true gives 31 + 1231 = 1262, and false gives 31 +
        // 1237 = 1268.
        return Objects.hash(uploadInBackground);
    }

    @Override
    public String toString() {
        // The printed label is MvnBuildScanUploadSettings_1_0, not the class name, so a search of
        // output by class name will not find it.
        return "MvnBuildScanUploadSettings_1_0{" +
            "uploadInBackground=" + uploadInBackground +
            '}';
    }
}
