/*
 * Scan event holding one flag, uploadInBackground. It is a plain value holder, and equality and
 * hashing come from that flag alone.
 */
package com.torronix.scan.event2;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.scan.event.ScanMarker;

import java.util.Objects;

@SinceVersion("5.0")
@VersionRange(since = "3.4")
public class BuildScanUploadSetting implements ScanMarker {

    public final boolean uploadInBackground;

    @JsonCreator
    public BuildScanUploadSetting(boolean uploadInBackground) {
        this.uploadInBackground = uploadInBackground;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) { return true; }
        if (o == null || getClass() != o.getClass()) { return false; }

        BuildScanUploadSetting that = (BuildScanUploadSetting) o;

        return uploadInBackground == that.uploadInBackground;
    }

    @Override
    public int hashCode() {
        // Only two hash values are possible: Objects.hash boxes the flag, giving 31 + 1231 = 1262
        // for true and 31 + 1237 = 1268 for false.
        return Objects.hash(uploadInBackground);
    }

    @Override
    public String toString() {
        return "BuildScanUploadSetting_1_0{" +
            "uploadInBackground=" + uploadInBackground +
            '}';
    }
}
