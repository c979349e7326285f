/*
 * Extends the three capture flags of UserCaptureSettingsV1_0 with a resourceUsage flag. The
 * constructor forwards the first three flags and stores the fourth.
 */
package com.torronix.scan.event2;

import com.fasterxml.jackson.annotation.JsonCreator;

@MinimumVersion(value = "5.0")
@VersionRange(since = "3.18")
public class UserCaptureSettingsV1_1 extends UserCaptureSettingsV1_0 {
    public final boolean resourceUsage;

    @JsonCreator
    public UserCaptureSettingsV1_1(
        boolean taskInputFiles,
        boolean buildLogging,
        boolean testLogging,
        boolean resourceUsage
    ) {
        super(taskInputFiles, buildLogging, testLogging);
        this.resourceUsage = resourceUsage;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        UserCaptureSettingsV1_1 that = (UserCaptureSettingsV1_1) o;
        return resourceUsage == that.resourceUsage;
    }

    @Override
    public int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false. After the parent hash is
        // multiplied by 31, the new flag adds one of those two values.
        return 31 * super.hashCode() + Boolean.hashCode(resourceUsage);
    }

    @Override
    public String toString() {
        // resourceUsage is printed first, ahead of the inherited flags, unlike its last position
        // in the constructor.
        return "UserCaptureSettings_1_1{" +
            "resourceUsage=" + resourceUsage +
            ", taskInputFiles=" + taskInputFiles +
            ", buildLogging=" + buildLogging +
            ", testLogging=" + testLogging +
            '}';
    }
}
