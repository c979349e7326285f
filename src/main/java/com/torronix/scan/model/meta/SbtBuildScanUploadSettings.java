/*
 * Settings record with one final flag, uploadInBackground, which Jackson fills through the
 * annotated constructor. Two instances are equal exactly when their flags match.
 */
package com.torronix.scan.model.meta;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.scan.event.ScanMarker;

import java.util.Objects;

/**
 * SBT build scan upload setting.
 */
@JavaVersionSince(version = "1.6.0")
@ApiVersion(version = "0.9")
public class SbtBuildScanUploadSettings implements ScanMarker {

    public final boolean uploadInBackground;

    @JsonCreator
    public SbtBuildScanUploadSettings(boolean uploadInBackground) {
        this.uploadInBackground = uploadInBackground;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass is compared rather than instanceof. An instance of a subclass is therefore
        // never equal to an instance of this class, even when both hold the same flag.
        if (o == null || getClass() != o.getClass()) return false;
        SbtBuildScanUploadSettings that = (SbtBuildScanUploadSettings) o;
        return uploadInBackground == that.uploadInBackground;
    }

    @Override
    public int hashCode() {
        return Objects.hash(uploadInBackground);
    }

    @Override
    public String toString() {
        return "SbtBuildScanUploadSettings_1_0{" +
            "uploadInBackground=" + uploadInBackground +
            '}';
    }
}
