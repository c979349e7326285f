/*
 * Resolution outcome for the 1.3 to 3.1 range. It records a failed flag, a long root, a
 * long-to-long map named identityToComponent, and an optional nested map of dependency failures.
 * Nodes are identified by long values instead of embedded objects. Equality covers all four
 * fields, and toString sends both maps through MapFormatter.format.
 */
package com.torronix.scan.component.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable2;
import com.torronix.enterprise.java.Preconditions2;
import com.torronix.scan.event.MapFormatter;
import com.torronix.scan.event.ScanParameterMarker;
import com.torronix.scan.event2.VersionRange;

import java.util.Map;
import java.util.Objects;

@VersionRange(since = "1.3", until = "3.1")
public class ConfigurationResolutionResult_2_0 {

    /**
     * Opposite sense to ConfigurationResolutionResult_1_0.successful: true here marks a failed
     * resolution.
     */
    public final boolean failed;
    public final long root;
    /**
     * Keyed and valued by long references; Map equality ignores entry order, unlike the lists in
     * the 1.0 result.
     */
    public final Map<Long, Long> identityToComponent;
    /**
     * if there are no failed dependencies
     */
    public final @Nullable2(reason = "if there are no failed dependencies") Map<Long, ? extends Map<Long, Long>> dependencyToFailure;

    @JsonCreator
    public ConfigurationResolutionResult_2_0(boolean failed, @ScanParameterMarker long root, @ScanParameterMarker Map<Long, Long> identityToComponent, @Nullable2 @ScanParameterMarker Map<Long, ? extends Map<Long, Long>> dependencyToFailure) {
        this.failed = failed;
        this.root = root;
        // identityToComponent goes through Preconditions2.checkContents rather than checkNotNull,
        // and dependencyToFailure gets no check at all.
        this.identityToComponent = Preconditions2.checkContents(identityToComponent);
        // Stored as given; may be null when there are no failed dependencies.
        this.dependencyToFailure = dependencyToFailure;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ConfigurationResolutionResult_2_0 that = (ConfigurationResolutionResult_2_0) o;
        // The two primitives are compared before the maps, so most mismatches exit without walking
        // any map entries.
        return failed == that.failed &&
                root == that.root &&
                Objects.equals(identityToComponent, that.identityToComponent) &&
                Objects.equals(dependencyToFailure, that.dependencyToFailure);
    }

    @Override
    public int hashCode() {
        // Objects.hash accepts a null dependencyToFailure and counts it as 0.
        return Objects.hash(failed, root, identityToComponent, dependencyToFailure);
    }

    @Override
    public String toString() {
        // Both maps are formatted through MapFormatter.format, including dependencyToFailure,
        // which may be null.
        return "ConfigurationResolutionResult_2_0{" +
                "failed=" + failed +
                ", identityToComponent=" + MapFormatter.format(identityToComponent) +
                ", root=" + root +
                ", dependencyToFailure=" + MapFormatter.format(dependencyToFailure) +
                '}';
    }
}
