/*
 * Scan event holding dependency-resolution results as four maps keyed by Long: identities,
 * components, dependencies and an optional map of failures. The first three maps pass through
 * copyOf and the failure map through copyOfNullable. All four take part in equality and hashing,
 * and each is rendered with MapFormatter.format in toString. Two subclasses in this document build
 * on these fields.
 */
package com.torronix.scan.event2;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable;
import com.torronix.scan.event.ScanMarker;
import com.torronix.scan.event.ScanParameterMarker;
import com.torronix.scan.component.model.ComponentDependency2_0;
import com.torronix.scan.component.model.ComponentIdentity;
import com.torronix.scan.component.model.Component_2_0;
import com.torronix.scan.event.cache.failure.ExceptionTree;

import java.util.Map;
import java.util.Objects;

import static com.torronix.enterprise.java.Preconditions2.copyOf;
import static com.torronix.enterprise.java.Preconditions2.copyOfNullable;
import static com.torronix.scan.event.MapFormatter.format;

@SinceVersion("2.0")
@VersionRange(since = "1.3", until = "1.13")
public class ConfigurationResolutionData implements ScanMarker {
    /**
     * Each map is keyed by a Long, and the wildcard value types let callers pass maps whose values
     * are subtypes of the bound.
     */
    public final Map<Long, ? extends ComponentIdentity> identities;
    public final Map<Long, ? extends Component_2_0> components;
    public final Map<Long, ? extends ComponentDependency2_0> dependencies;

    /**
     * The only map declared nullable; the WithFailureIds subclass always passes null here.
     */
    @Nullable
    public final Map<Long, ? extends ExceptionTree> failures;

    @JsonCreator
    public ConfigurationResolutionData(
        @ScanParameterMarker Map<Long, ? extends ComponentIdentity> identities,
        @ScanParameterMarker Map<Long, ? extends Component_2_0> components,
        @ScanParameterMarker Map<Long, ? extends ComponentDependency2_0> dependencies,
        @Nullable @ScanParameterMarker Map<Long, ? extends ExceptionTree> failures
    ) {
        // The required maps use copyOf while failures uses copyOfNullable, in line with failures
        // being the only parameter marked nullable.
        this.identities = copyOf(identities);
        this.components = copyOf(components);
        this.dependencies = copyOf(dependencies);
        this.failures = copyOfNullable(failures);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) { return true; }
        if (o == null || getClass() != o.getClass()) { return false; }

        ConfigurationResolutionData that = (ConfigurationResolutionData) o;

        // All four maps must match by Map.equals, which compares entries regardless of iteration
        // order.
        return Objects.equals(identities, that.identities)
            && Objects.equals(components, that.components)
            && Objects.equals(dependencies, that.dependencies)
            && Objects.equals(failures, that.failures);
    }

    @Override
    public int hashCode() {
        return Objects.hash(identities, components, dependencies, failures);
    }

    @Override
    public String toString() {
        // Every map, including a possibly null failures map, goes through format rather than
        // Map.toString.
        return "ConfigurationResolutionData_1_0{" +
            "identities=" + format(identities) +
            ", components=" + format(components) +
            ", dependencies=" + format(dependencies) +
            ", failures=" + format(failures) +
            '}';
    }
}
