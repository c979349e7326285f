/*
 * Records one planned task as a numeric id, the build and task paths, and four lists of Long
 * values named dependencies, mustRunAfter, shouldRunAfter and finalizedBy. The constructor is the
 * Jackson creator, so deserialized input goes straight into the public final fields. equals,
 * hashCode and toString each read all seven fields.
 */
package com.torronix.scan.event2;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.scan.event.ScanMarker;
import com.torronix.scan.event.ScanParameterMarker;

import java.util.List;
import java.util.Objects;

import static com.torronix.enterprise.java.Preconditions2.checkNotNull;

@EventSchema(since = "6.2")
@VersionRange(since = "3.2")
public class PlannedTask implements ScanMarker {

    public final long id;
    public final String buildPath;
    public final String taskPath;
    /**
     * The four list fields go through checkNotNull in the constructor, while buildPath and
     * taskPath are assigned as given and may hold null.
     */
    public final List<Long> dependencies;
    public final List<Long> mustRunAfter;
    public final List<Long> shouldRunAfter;
    public final List<Long> finalizedBy;

    @JsonCreator
    public PlannedTask(
        @ScanParameterMarker long id,
        String buildPath,
        String taskPath,
        @ScanParameterMarker List<Long> dependencies,
        @ScanParameterMarker List<Long> mustRunAfter,
        @ScanParameterMarker List<Long> shouldRunAfter,
        @ScanParameterMarker List<Long> finalizedBy
    ) {
        this.id = id;
        this.buildPath = buildPath;
        this.taskPath = taskPath;
        this.dependencies = checkNotNull(dependencies);
        this.mustRunAfter = checkNotNull(mustRunAfter);
        this.shouldRunAfter = checkNotNull(shouldRunAfter);
        this.finalizedBy = checkNotNull(finalizedBy);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        final PlannedTask other = (PlannedTask) o;
        // List equality depends on order under the List contract, so dependencies of [1, 2] and
        // [2, 1] make two otherwise identical tasks unequal. The paths use Objects.equals because
        // the constructor does not check them for null.
        return id == other.id
            && Objects.equals(buildPath, other.buildPath)
            && Objects.equals(taskPath, other.taskPath)
            && Objects.equals(dependencies, other.dependencies)
            && Objects.equals(mustRunAfter, other.mustRunAfter)
            && Objects.equals(shouldRunAfter, other.shouldRunAfter)
            && Objects.equals(finalizedBy, other.finalizedBy);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, buildPath, taskPath, dependencies, mustRunAfter, shouldRunAfter, finalizedBy);
    }

    @Override
    public String toString() {
        return "PlannedTask_1_0{" +
            "id=" + id +
            ", buildPath='" + buildPath + '\'' +
            ", taskPath='" + taskPath + '\'' +
            ", dependencies=" + dependencies +
            ", mustRunAfter=" + mustRunAfter +
            ", shouldRunAfter=" + shouldRunAfter +
            ", finalizedBy=" + finalizedBy +
            '}';
    }

}
