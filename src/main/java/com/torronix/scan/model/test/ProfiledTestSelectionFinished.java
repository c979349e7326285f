/*
 * Extends the selection-finished event with an optional SelectionProfile, inheriting the goal
 * execution id, failure type and failure id; available since 1.18. The constructor hands the first
 * three values to the superclass and keeps only the profile itself, and equals chains to the
 * superclass before comparing the profile.
 */
package com.torronix.scan.model.test;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable2;
import com.torronix.scan.data.SchemaVersion2;
import com.torronix.scan.event2.VersionRange;

import java.util.Objects;

@SchemaVersion2(version = "3.3.1")
@VersionRange(since = "1.18")
public class ProfiledTestSelectionFinished extends TestSelectionFinished {
    @Nullable2(description = "if selection profile is not configured and the default profile could not be retrieved from the server")
    public final SelectionProfile selectionProfile;

    @JsonCreator
    public ProfiledTestSelectionFinished(long goalExecutionId, @Nullable2 TestSelectionFailure failureType, @Nullable2 Long failureId, @Nullable2 SelectionProfile selectionProfile) {
        super(goalExecutionId, failureType, failureId);
        this.selectionProfile = selectionProfile;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        if (!super.equals(o)) return false;
        ProfiledTestSelectionFinished that = (ProfiledTestSelectionFinished) o;
        // Enum constants are singletons, so == compares profiles correctly and also treats two
        // nulls as equal.
        return selectionProfile == that.selectionProfile;
    }

    @Override
    public int hashCode() {
        // Adds the profile to the inherited hash of id, failure type and failure id, keeping
        // hashing consistent with the chained equals.
        return Objects.hash(super.hashCode(), selectionProfile);
    }

    @Override
    public String toString() {
        return "MvnTestSelectionFinished_1_1{" +
                "goalExecutionId=" + goalExecutionId +
                ", failureType=" + failureType +
                ", failureId=" + failureId +
                ", selectionProfile=" + selectionProfile +
                '}';
    }
}
