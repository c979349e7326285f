/*
 * Holds only the numeric id of a finished project before-evaluate execution, and bases equality,
 * hashing and text on it.
 */
package com.torronix.scan.event2;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.scan.event.ScanMarker;
import com.torronix.scan.event.ScanParameterMarker;

import java.util.Objects;

@EventSchema(since = "4.9")
@VersionRange(since = "1.14")
public class ProjectBeforeEvaluateExecutionFinished implements ScanMarker {

    public final long id;

    @JsonCreator
    public ProjectBeforeEvaluateExecutionFinished(
        @ScanParameterMarker long id // not nullable
    ) {
        this.id = id;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        final ProjectBeforeEvaluateExecutionFinished other = (ProjectBeforeEvaluateExecutionFinished) o;
        // The primitive id is compared with ==, so two instances with id 12 are equal however they
        // were built.
        return id == other.id;
    }

    @Override
    public int hashCode() {
        // Equals 31 plus Long.hashCode(id); for example, an id of 3 gives 34.
        return Objects.hash(id);
    }

    @Override
    public String toString() {
        return "ProjectBeforeEvaluateExecutionFinished_1_0{" +
            "id=" + id +
            '}';
    }
}
