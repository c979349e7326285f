/*
 * Immutable capture settings that add a resource-usage flag to the three flags held by
 * CaptureSettingsBase. Equality and hashing cover all four flags.
 */
package com.torronix.scan.data;

import com.fasterxml.jackson.annotation.JsonCreator;

@ProtocolVersion(version = "3.3.1")
@ModelVersion(since = "1.22")
public class UserCaptureSettings extends CaptureSettingsBase {

    public final boolean resourceUsage;

    @JsonCreator
    public UserCaptureSettings(boolean goalInputFiles, boolean buildLogging, boolean testLogging, boolean resourceUsage) {
        // The three inherited flags are handed to CaptureSettingsBase in this order:
        // goalInputFiles, buildLogging, testLogging.
        super(goalInputFiles, buildLogging, testLogging);
        this.resourceUsage = resourceUsage;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        // The CaptureSettingsBase flags are compared first, and resourceUsage is compared only if
        // they all match.
        if (!super.equals(o))
            return false;
        UserCaptureSettings that = (UserCaptureSettings) o;
        return resourceUsage == that.resourceUsage;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Boolean.hashCode gives 1231 for true and 1237 for false. With resourceUsage true, the
        // result is 31 * super.hashCode() + 1231.
        result = 31 * result + Boolean.hashCode(resourceUsage);
        return result;
    }

    @Override
    public String toString() {
        return "MvnUserCaptureSettings_1_1{" +
                "resourceUsage=" + resourceUsage +
                ", goalInputFiles=" + goalInputFiles +
                ", buildLogging=" + buildLogging +
                ", testLogging=" + testLogging +
                '}';
    }
}
