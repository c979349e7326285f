/*
 * Immutable scan event holding three boolean capture flags. Equals and hashCode cover all three
 * flags, so each of the eight flag combinations is its own value.
 */
package com.torronix.scan.data;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.scan.event.ScanMarker;

/**
 * Capture flags chosen by the user: goal input files, build logging and test logging.
 */
public class CaptureSettingsBase implements ScanMarker {

    public final boolean goalInputFiles;
    public final boolean buildLogging;
    public final boolean testLogging;

    @JsonCreator
    public CaptureSettingsBase(boolean goalInputFiles, boolean buildLogging, boolean testLogging) {
        this.goalInputFiles = goalInputFiles;
        this.buildLogging = buildLogging;
        this.testLogging = testLogging;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        CaptureSettingsBase that = (CaptureSettingsBase) o;
        // Two settings are equal only when all three flags match.
        return goalInputFiles == that.goalInputFiles
                && buildLogging == that.buildLogging
                && testLogging == that.testLogging;
    }

    @Override
    public int hashCode() {
        // The hash starts from the first flag's hash, then multiplies by 31 and adds the next
        // flag's hash for each flag, so the order of the flags matters. Boolean.hashCode gives
        // 1231 for true and 1237 for false. With all three true: 1231*31+1231 = 39392, and
        // 39392*31+1231 = 1222383.
        int result = Boolean.hashCode(goalInputFiles);
        result = 31 * result + Boolean.hashCode(buildLogging);
        result = 31 * result + Boolean.hashCode(testLogging);
        return result;
    }

    @Override
    public String toString() {
        return "MvnUserCaptureSettings_1_0{" +
                "goalInputFiles=" + goalInputFiles +
                ", buildLogging=" + buildLogging +
                ", testLogging=" + testLogging +
                '}';
    }
}
