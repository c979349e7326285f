package com.torronix.scan.model.sbt;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable;
import com.torronix.scan.model.meta.ApiVersion;

import java.util.Objects;

import static com.torronix.enterprise.java.Preconditions2.requireNonNull;

/**
 * An SBT scope. The null value is used to represent the "Zero" value for
 * {@link Scope2#refId}, {@link Scope2#configuration} and {@link Scope2#task}.
 */
@ApiVersion("0.9")
public class Scope2 {

    /**
     * The project axis
     */
    public final RefType refType;

    /**
     * The id of the project reference, if any
     */
    @Nullable("the Zero value for the project axis is represented as null.")
    public final Long refId;

    /**
     * The configuration, if any
     */
    @Nullable("the Zero value for the configuration axis is represented as null.")
    public final String configuration;

    /**
     * The task, if any
     */
    @Nullable("the Zero value for the task axis is represented as null.")
    public final String task;

    /**
     * Only refType is required; each null in the other three stands for the Zero value of its
     * axis.
     */
    @JsonCreator
    public Scope2(
        RefType refType,
        @Nullable Long refId,
        @Nullable String configuration,
        @Nullable String task
    ) {
        // A null refType fails here, so the project axis is always present even when refId is the
        // Zero value.
        this.refType = requireNonNull(refType);
        this.refId = refId;
        this.configuration = configuration;
        this.task = task;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Scope2 other = (Scope2) o;
        // Comparing enums with == is enough because each constant is a single instance;
        // Objects.equals treats two Zero values (both null) as equal.
        return refType == other.refType &&
            Objects.equals(refId, other.refId) &&
            Objects.equals(configuration, other.configuration) &&
            Objects.equals(task, other.task);
    }

    @Override
    public int hashCode() {
        // The hash covers the same four fields that equals compares.
        return Objects.hash(refType, refId, configuration, task);
    }

    @Override
    public String toString() {
        return "SbtScope_1_0{" +
            "refType=" + refType +
            ", refId=" + refId +
            ", configuration='" + configuration + '\'' +
            ", task='" + task + '\'' +
            '}';
    }

}
