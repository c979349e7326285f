/*
 * Records the start of a task graph calculation, holding an id and a build path on top of
 * EmptyEvent4. equals and hashCode first defer to EmptyEvent4 and then add id and buildPath. V12
 * extends this record with a parent.
 */
package com.torronix.scan.event2;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.enterprise.java.Preconditions2;
import com.torronix.scan.event.ScanParameterMarker;

import java.util.Objects;

@GradleVersion("4.0")
@PluginVersions(value = "1.12", until = "3.18")
public class TaskGraphCalculationStartedV11 extends EmptyEvent4 {

    public final long id;

    public final String buildPath;

    @JsonCreator
    public TaskGraphCalculationStartedV11(@ScanParameterMarker long id, String buildPath) {
        this.id = id;
        // buildPath goes through Preconditions2.checkNotNull, while id is a primitive and gets no
        // check.
        this.buildPath = Preconditions2.checkNotNull(buildPath);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // The superclass equals is consulted before the fields, so whatever EmptyEvent4 compares
        // must also match.
        if (!super.equals(o)) return false;
        TaskGraphCalculationStartedV11 that = (TaskGraphCalculationStartedV11) o;
        return id == that.id && Objects.equals(buildPath, that.buildPath);
    }

    @Override
    public int hashCode() {
        // Includes the superclass hash, matching the superclass check that equals performs.
        return Objects.hash(super.hashCode(), id, buildPath);
    }

    @Override
    public String toString() {
        return "TaskGraphCalculationStarted_1_1{" +
               "id=" + id +
               ", buildPath='" + buildPath + '\'' +
               '}';
    }
}
