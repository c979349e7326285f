/*
 * Settings record with one final flag, buildLogging, filled through the Jackson constructor. The
 * flag alone decides equality, hashing and the text form.
 */
package com.torronix.scan.model.meta;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.scan.event.ScanMarker;

import java.util.Objects;

@JavaVersionSince(version = "1.6.0")
@ApiVersion(version = "1.0", until = "1.0")
public class SbtUserCaptureSettings implements ScanMarker {
    public final boolean buildLogging;


    @JsonCreator
    public SbtUserCaptureSettings(boolean buildLogging) {
        this.buildLogging = buildLogging;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SbtUserCaptureSettings that = (SbtUserCaptureSettings) o;
        // Because the check uses getClass, an instance of a subclass never equals an instance of
        // this class.
        return buildLogging == that.buildLogging;
    }

    @Override
    public int hashCode() {
        // Objects.hash of the boxed flag gives 1262 when logging is on and 1268 when it is off.
        return Objects.hash(buildLogging);
    }

    @Override
    public String toString() {
        return "SbtUserCaptureSettings_1_0{" +
            "buildLogging=" + buildLogging +
            '}';
    }
}
