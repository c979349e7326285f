/*
 * Holds the result of one dependency resolution as four lists: component identities, graph
 * dependencies, resolved components and failure ids. Each list passes through checkNotNullElements
 * in the constructor before it is stored. equals, hashCode and toString treat the four lists as
 * the whole state and compare them element by element, in order.
 */
package com.torronix.scan.data;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.enterprise.java.Preconditions2;
import com.torronix.scan.event.ScanMarker;
import com.torronix.scan.dependency.resolution.ComponentDependency;
import com.torronix.scan.dependency.resolution.ComponentIdentity;
import com.torronix.scan.dependency.resolution.IntListEntry;

import java.util.List;
import java.util.Objects;

/**
 * Data about a resolution of dependencies.
 */
@ModelVersion("3.3.1")
@RpcDescriptor(since = "1.4")
public class DependencyResolutionData implements ScanMarker {

    /**
     * The list of identifiers for resolved components.
     */
    public final List<ComponentIdentity> identities;

    /**
     * The list of dependencies that appear in the dependency graph.
     */
    public final List<ComponentDependency> dependencies;

    /**
     * The resolved components.
     */
    public final List<IntListEntry> components;

    /**
     * Ids of the failures that occurred during resolution.
     */
    public final List<Long> failureIds;

    /**
     * Jackson builds instances through this constructor. All four lists go through the same
     * element check, and none is optional.
     */
    @JsonCreator
    public DependencyResolutionData(
        List<ComponentIdentity> identities,
        List<ComponentDependency> dependencies,
        List<IntListEntry> components,
        List<Long> failureIds
    ) {
        // No assignment reads another field, so the four checks can run in any order without
        // changing what is stored.
        this.identities = Preconditions2.checkNotNullElements(identities);
        this.dependencies = Preconditions2.checkNotNullElements(dependencies);
        this.components = Preconditions2.checkNotNullElements(components);
        this.failureIds = Preconditions2.checkNotNullElements(failureIds);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        DependencyResolutionData that = (DependencyResolutionData) o;

        // List.equals is order-sensitive, so two resolutions that list the same components in a
        // different order are unequal.
        return Objects.equals(identities, that.identities)
            && Objects.equals(dependencies, that.dependencies)
            && Objects.equals(components, that.components)
            && Objects.equals(failureIds, that.failureIds);
    }

    @Override
    public int hashCode() {
        // Each list's hashCode walks all of its elements, so hashing costs time in proportion to
        // the combined length of the four lists.
        return Objects.hash(identities, dependencies, components, failureIds);
    }

    @Override
    public String toString() {
        return "MvnDependencyResolutionData_1_0{" +
            "identities=" + identities +
            ", dependencies=" + dependencies +
            ", components=" + components +
            ", failureIds=" + failureIds +
            '}';
    }
}
