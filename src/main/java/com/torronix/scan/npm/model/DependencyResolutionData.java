/*
 * Immutable bundle of three lists describing a resolution result: package identities, dependency
 * edges and component nodes. Edges and nodes refer to identities by Integer number rather than by
 * object. Equality compares the lists in order, so the same content in a different order gives
 * unequal values.
 */
package com.torronix.scan.npm.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.scan.event.ScanMarker;
import com.torronix.scan.npm.ScanVersion;
import com.torronix.scan.npm.SchemaVersion2;

import java.util.List;
import java.util.Objects;

import static com.torronix.enterprise.java.Preconditions2.checkNotNull;

@ScanVersion(since = "10.8.2")
@SchemaVersion2(since = "2.0.0")
public class DependencyResolutionData implements ScanMarker {

    public final List<ComponentIdentity> identities;

    public final List<ComponentDependency> dependencies;

    public final List<ComponentNode> components;

    @JsonCreator
    public DependencyResolutionData(List<ComponentIdentity> identities, List<ComponentDependency> dependencies, List<ComponentNode> components) {
        // Each list must be non-null but may be empty; no check ties the numbers in edges and
        // nodes to the size of the identities list.
        this.identities = checkNotNull(identities);
        this.dependencies = checkNotNull(dependencies);
        this.components = checkNotNull(components);
    }

    @Override
    public boolean equals(Object o) {
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        DependencyResolutionData other = (DependencyResolutionData) o;
        return Objects.equals(identities, other.identities)
                && Objects.equals(dependencies, other.dependencies)
                && Objects.equals(components, other.components);
    }

    @Override
    public int hashCode() {
        return Objects.hash(identities, dependencies, components);
    }

    @Override
    public String toString() {
        return "NpmDependencyResolutionData_1_0{" +
                "identities=" + identities +
                ", dependencies=" + dependencies +
                ", components=" + components +
                '}';
    }
}
