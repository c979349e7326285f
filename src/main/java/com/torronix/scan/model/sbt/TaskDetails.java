package com.torronix.scan.model.sbt;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable;
import com.torronix.scan.event.ScanParameterMarker;
import com.torronix.scan.model.meta.ApiVersion;

import java.util.List;
import java.util.Objects;

import static com.torronix.enterprise.java.Preconditions2.nonNullList;
import static com.torronix.enterprise.java.Preconditions2.nullableList;
import static com.torronix.enterprise.java.Preconditions2.requireNonNull;

/**
 * Details about SBT tasks
 */
@ApiVersion("1.0")
public class TaskDetails {

    /**
     * The task description
     */
    @Nullable("if description is not available")
    public final String description;

    /**
     * The task location
     */
    @Nullable("if location is not available")
    public final ListEvent definedAt;

    /**
     * The task dependencies, if any
     */
    @Nullable("if the task has no dependencies")
    public final List<Long> dependencies;

    /**
     * The task derived dependencies, if any
     */
    @Nullable("if the task has no derived dependencies")
    public final List<Long> derivedDependencies;

    /**
     * The tasks depending on the current task, if any
     */
    @Nullable("if no tasks depend on this task")
    public final List<Long> reverseDependencies;

    /**
     * The derived tasks depending on the current task, if any
     */
    @Nullable("if no derived tasks depend on this task")
    public final List<Long> derivedReverseDependencies;

    /**
     * Task delegates in use
     */
    public final List<Long> delegates;

    /**
     * Other definitions of the task, if any
     */
    @Nullable("if the task has no other definitions")
    public final List<Long> related;

    /**
     * The nullable lists are handed to nullableList; delegates alone goes through nonNullList and
     * requireNonNull and has no Nullable annotation.
     */
    @JsonCreator
    public TaskDetails(
        @Nullable String description,
        @Nullable ListEvent definedAt,
        @Nullable @ScanParameterMarker List<Long> dependencies,
        @Nullable @ScanParameterMarker List<Long> derivedDependencies,
        @Nullable @ScanParameterMarker List<Long> reverseDependencies,
        @Nullable @ScanParameterMarker List<Long> derivedReverseDependencies,
        @ScanParameterMarker List<Long> delegates,
        @Nullable @ScanParameterMarker List<Long> related
    ) {
        this.description = description;
        this.definedAt = definedAt;
        // nullableList keeps a null list as null and copies any other.
        this.dependencies = nullableList(dependencies);
        this.derivedDependencies = nullableList(derivedDependencies);
        this.reverseDependencies = nullableList(reverseDependencies);
        this.derivedReverseDependencies = nullableList(derivedReverseDependencies);
        // nonNullList runs first and requireNonNull then checks its result, so delegates is never
        // null even where the other lists may be.
        this.delegates = requireNonNull(nonNullList(delegates));
        this.related = nullableList(related);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TaskDetails other = (TaskDetails) o;
        // Lists are compared by their elements in order, so the same ids in a different order make
        // two details unequal.
        return Objects.equals(description, other.description) &&
            Objects.equals(definedAt, other.definedAt) &&
            Objects.equals(dependencies, other.dependencies) &&
            Objects.equals(derivedDependencies, other.derivedDependencies) &&
            Objects.equals(reverseDependencies, other.reverseDependencies) &&
            Objects.equals(derivedReverseDependencies, other.derivedReverseDependencies) &&
            Objects.equals(delegates, other.delegates) &&
            Objects.equals(related, other.related);
    }

    @Override
    public int hashCode() {
        return Objects.hash(description, definedAt, dependencies, derivedDependencies, reverseDependencies, derivedReverseDependencies, delegates, related);
    }

    @Override
    public String toString() {
        return "SbtTaskDetails_1_0{" +
            "description='" + description + '\'' +
            ", definedAt=" + definedAt +
            ", dependencies=" + dependencies +
            ", derivedDependencies=" + derivedDependencies +
            ", reverseDependencies=" + reverseDependencies +
            ", derivedReverseDependencies=" + derivedReverseDependencies +
            ", delegates=" + delegates +
            ", related=" + related +
            '}';
    }

}
