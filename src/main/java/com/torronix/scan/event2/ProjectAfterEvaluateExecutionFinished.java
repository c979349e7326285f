/*
 * Holds only the numeric id of a finished project after-evaluate execution. equals, hashCode and
 * toString all work from that single long.
 */
package com.torronix.scan.event2;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.scan.event.ScanMarker;
import com.torronix.scan.event.ScanParameterMarker;

import java.util.Objects;

@EventSchema(since = "4.9")
@VersionRange(since = "1.14")
public class ProjectAfterEvaluateExecutionFinished implements ScanMarker {

    public final long id;

    @JsonCreator
    public ProjectAfterEvaluateExecutionFinished(
        @ScanParameterMarker long id // not nullable
    ) {
        this.id = id;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        final ProjectAfterEvaluateExecutionFinished other = (ProjectAfterEvaluateExecutionFinished) o;
        // The primitive id is compared with ==, so there is no boxing and no null case.
        return id == other.id;
    }

    @Override
    public int hashCode() {
        // An id of 0 hashes to 31, because Objects.hash starts at 1, multiplies by 31 and adds
        // Long.hashCode(0), which is 0.
        return Objects.hash(id);
    }

    @Override
    public String toString() {
        return "ProjectAfterEvaluateExecutionFinished_1_0{" +
            "id=" + id +
            '}';
    }
}
