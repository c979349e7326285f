/*
 * Holds the goals a build was started with as one immutable value. The list must be non-null, and
 * equality, hashing and the printed form all come from the List's own methods.
 */
package com.torronix.scan.data;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.enterprise.java.Preconditions2;
import com.torronix.scan.event.ScanMarker;

import java.util.List;
import java.util.Objects;

/**
 * Goals that this build was executed with.
 */
@ModelVersion("3.3.1")
@RpcDescriptor(since = "1.0")
public class BuildRequestedGoals implements ScanMarker {

    /**
     * Goals that this build was executed with.
     */
    public final List<String> goals;

    @JsonCreator
    public BuildRequestedGoals(List<String> goals) {
        // The list is checked with checkNotNull, not with the checkNotNullElements used for the
        // lists in DependencyResolutionData.
        this.goals = Preconditions2.checkNotNull(goals);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        BuildRequestedGoals that = (BuildRequestedGoals) o;
        // List equality compares elements in order, so the same goals requested in a different
        // order make two objects unequal.
        return Objects.equals(goals, that.goals);
    }

    @Override
    public int hashCode() {
        return Objects.hash(goals);
    }

    @Override
    public String toString() {
        return "MvnBuildRequestedGoals_1_0{goals=" + goals + '}';
    }
}
