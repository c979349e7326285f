/*
 * Extends the task graph calculation started record with an optional ApplicationParent.
 * Construction forwards id and buildPath to V11, so buildPath passes V11's check as before. parent
 * is stored as given, null included.
 */
package com.torronix.scan.event2;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.OrNull;
import com.torronix.scan.event.ScanParameterMarker;
import com.torronix.scan.model.configcache.ApplicationParent;

import java.util.Objects;

@GradleVersion("4.0")
@PluginVersions("3.19")
public class TaskGraphCalculationStartedV12 extends TaskGraphCalculationStartedV11 {

    @OrNull
    public final ApplicationParent parent;

    @JsonCreator
    public TaskGraphCalculationStartedV12(@ScanParameterMarker long id, String buildPath, @OrNull ApplicationParent parent) {
        super(id, buildPath);
        this.parent = parent;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // V11's equals already compares EmptyEvent4's state, id and buildPath, so only parent is
        // left to check.
        if (!super.equals(o)) return false;
        TaskGraphCalculationStartedV12 that = (TaskGraphCalculationStartedV12) o;
        // Parent equality relies on ApplicationParent's own equals through Objects.equals, which
        // also treats two null parents as equal.
        return Objects.equals(parent, that.parent);
    }

    @Override
    public int hashCode() {
        // Wraps V11's hash, which already covers EmptyEvent4, id and buildPath, together with the
        // parent.
        return Objects.hash(super.hashCode(), parent);
    }

    @Override
    public String toString() {
        return "TaskGraphCalculationStarted_1_2{" +
               "parent=" + parent +
               ", id=" + id +
               ", buildPath='" + buildPath + '\'' +
               '}';
    }
}
