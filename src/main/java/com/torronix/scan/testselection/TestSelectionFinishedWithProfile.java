/*
 * Extends TestSelectionFinished with an optional SelectionProfile, passing task, failure type and
 * failure id straight to the parent. Equality and hashing first defer to the parent and then add
 * the profile.
 */
package com.torronix.scan.testselection;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable2;
import com.torronix.scan.event2.VersionInfo;
import com.torronix.scan.event2.VersionRange;

import java.util.Objects;

@VersionInfo(since = "5.4")
@VersionRange(since = "3.14")
public class TestSelectionFinishedWithProfile extends TestSelectionFinished {

    @Nullable2(value = "if selection profile is not configured and the default profile could not be retrieved from the server")
    public final SelectionProfile selectionProfile;


    @JsonCreator
    public TestSelectionFinishedWithProfile(long task, @Nullable2 FailureType failureType, @Nullable2 Long failureId, @Nullable2 SelectionProfile selectionProfile) {
        super(task, failureType, failureId);
        this.selectionProfile = selectionProfile;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // The exact getClass check above means a plain TestSelectionFinished never equals this
        // subclass even with matching fields, and the cast below cannot fail.
        if (!super.equals(o)) return false;
        TestSelectionFinishedWithProfile that = (TestSelectionFinishedWithProfile) o;
        return selectionProfile == that.selectionProfile;
    }

    @Override
    public int hashCode() {
        // Mixing the parent's hash into Objects.hash keeps hashCode consistent with equals, which
        // checks the parent fields plus selectionProfile.
        return Objects.hash(super.hashCode(), selectionProfile);
    }

    @Override
    public String toString() {
        return "TestSelectionFinished_1_0{" +
            "task=" + taskId +
            ", failureType=" + failureType +
            ", failureId=" + failureId +
            ", selectionProfile=" + selectionProfile +
            '}';
    }
}
