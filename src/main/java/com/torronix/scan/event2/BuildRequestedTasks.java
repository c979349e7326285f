/*
 * Scan event listing the task names requested for a build and the names excluded from it. Each
 * list passes through copyOfNullable, and equals, hashCode and toString use both lists.
 */
package com.torronix.scan.event2;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.scan.event.ScanMarker;

import java.util.List;
import java.util.Objects;

import static com.torronix.enterprise.java.Preconditions2.copyOfNullable;

@SinceVersion("2.0")
@VersionRange(since = "1.0")
public class BuildRequestedTasks implements ScanMarker {
    public final List<String> requested;
    public final List<String> excluded;

    @JsonCreator
    public BuildRequestedTasks(List<String> requested, List<String> excluded) {
        // The requested and excluded lists are handled separately, so one can be null or empty
        // independently of the other.
        this.requested = copyOfNullable(requested);
        this.excluded = copyOfNullable(excluded);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) { return true; }
        if (o == null || getClass() != o.getClass()) { return false; }

        BuildRequestedTasks that = (BuildRequestedTasks) o;

        // Both lists must match, and comparison is by List.equals, so element order counts: [a, b]
        // and [b, a] are different.
        return Objects.equals(requested, that.requested)
            && Objects.equals(excluded, that.excluded);
    }

    @Override
    public int hashCode() {
        return Objects.hash(requested, excluded);
    }

    @Override
    public String toString() {
        return "BuildRequestedTasks_1_0{" +
            "requested=" + requested +
            ", excluded=" + excluded +
            '}';
    }
}
