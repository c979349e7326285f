/*
 * Immutable record of three capture flags, built by Jackson through the annotated constructor;
 * equals compares all three flags and hashCode mixes them by hand in the same field order.
 */
package com.torronix.scan.event2;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.scan.event.ScanMarker;

/**
 * Which optional data the user chose to capture: task input files, build logging and test logging.
 */
public class UserCaptureSettingsV1_0 implements ScanMarker {
    public final boolean taskInputFiles;
    public final boolean buildLogging;
    public final boolean testLogging;

    @JsonCreator
    public UserCaptureSettingsV1_0(boolean taskInputFiles, boolean buildLogging, boolean testLogging) {
        this.taskInputFiles = taskInputFiles;
        this.buildLogging = buildLogging;
        this.testLogging = testLogging;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        UserCaptureSettingsV1_0 that = (UserCaptureSettingsV1_0) o;
        return taskInputFiles == that.taskInputFiles && buildLogging == that.buildLogging && testLogging == that.testLogging;
    }

    @Override
    public int hashCode() {
        // Unlike Objects.hash there is no leading 1: Boolean.hashCode gives 1231 for true and 1237
        // for false, so all-true yields 1231, then 31*1231+1231=39392, then 31*39392+1231=1222383.
        int result = Boolean.hashCode(taskInputFiles);
        result = 31 * result + Boolean.hashCode(buildLogging);
        return 31 * result + Boolean.hashCode(testLogging);
    }

    @Override
    public String toString() {
        // The printed label is the fixed literal shown, so it does not follow a rename of the
        // class.
        return "UserCaptureSettings_1_0{" +
            "taskInputFiles=" + taskInputFiles +
            ", buildLogging=" + buildLogging +
            ", testLogging=" + testLogging +
            '}';
    }
}
