/*
 * Immutable record of a goal execution starting. It holds the execution's id, name and
 * executionId, the numeric ids of its project and plugin, the mojoClassName and, when present, the
 * build phase. Jackson creates it through the annotated constructor, and equals, hashCode and
 * toString cover all seven fields.
 */
package com.torronix.scan.data;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable2;
import com.torronix.enterprise.java.Preconditions2;
import com.torronix.scan.event.ScanMarker;
import com.torronix.scan.event.ScanParameterMarker;

import java.util.Objects;

@SchemaVersion2(version="3.3.1")
@FormatVersion(since="1.0")
public class GoalExecutionStarted implements ScanMarker {
    public final long id;

    public final String name;

    public final String executionId;

    public final long projectId;

    public final String mojoClassName;

    public final long pluginId;

    @Nullable2(description="when goal execution is invoked directly rather than as part of a build phase")
    public final String buildPhase;

    /**
     * The three required strings pass through Preconditions2.nonNull. buildPhase is stored
     * directly because, per its annotation, it is null when the goal is invoked outside a build
     * phase.
     */
    @JsonCreator
    public GoalExecutionStarted(@ScanParameterMarker long id, String name, String executionId, @ScanParameterMarker long projectId, String mojoClassName, @ScanParameterMarker long pluginId, @Nullable2 String buildPhase) {
        this.id = id;
        this.name = Preconditions2.nonNull(name);
        this.executionId = Preconditions2.nonNull(executionId);
        this.projectId = projectId;
        this.mojoClassName = Preconditions2.nonNull(mojoClassName);
        this.pluginId = pluginId;
        this.buildPhase = buildPhase;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || this.getClass() != o.getClass()) {
            return false;
        }
        GoalExecutionStarted other = (GoalExecutionStarted)o;
        // The three primitive id comparisons run first, so records that differ there short-circuit
        // before any string comparison. Objects.equals keeps the nullable buildPhase comparison
        // null-tolerant.
        return this.id == other.id && this.projectId == other.projectId && this.pluginId == other.pluginId && Objects.equals(this.name, other.name) && Objects.equals(this.executionId, other.executionId) && Objects.equals(this.mojoClassName, other.mojoClassName) && Objects.equals(this.buildPhase, other.buildPhase);
    }

    @Override
    public int hashCode() {
        // Field order here differs from equals, but both cover the same seven fields, which is all
        // the hash contract needs; the long ids are boxed for Objects.hash.
        return Objects.hash(this.id, this.name, this.executionId, this.projectId, this.mojoClassName, this.pluginId, this.buildPhase);
    }

    @Override
    public String toString() {
        // A null buildPhase prints as 'null' inside quotes.
        return "MvnGoalExecutionStarted_1_0{id=" + this.id + ", name='" + this.name + '\'' + ", executionId='" + this.executionId + '\'' + ", projectId=" + this.projectId + ", mojoClassName='" + this.mojoClassName + '\'' + ", pluginId=" + this.pluginId + ", buildPhase='" + this.buildPhase + '\'' + '}';
    }
}
