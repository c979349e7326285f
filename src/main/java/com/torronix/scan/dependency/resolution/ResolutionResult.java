package com.torronix.scan.dependency.resolution;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable;
import com.torronix.enterprise.java.Preconditions2;
import com.torronix.scan.event.MapFormatter;
import com.torronix.scan.event.ScanParameterMarker;
import com.torronix.scan.event2.VersionRange;

import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Outcome of one dependency resolution. Components, repositories and failures are all given as
 * IDs.
 */
@VersionRange(since = "1.4")
public class ResolutionResult {

    /**
     * Whether the resolution failed
     */
    public final boolean failed;

    /**
     * The root component id
     */
    public final int root;

    /**
     * A list of all known components
     */
    public final List<Integer> components;

    /**
     * A list of repository ids.
     * <p>
     * Can be null when no repositories can be captured (e.g. for Maven < 3.5)
     */
    @Nullable(reason = "when no repositories can be captured (e.g. for Maven < 3.5)")
    public final List<Long> repositories;

    /**
     * Map dependency IDs to component identity IDs to failure IDs.
     * <p>
     * Can be null if there are no failed dependencies.
     */
    @Nullable(reason = "if there are no failed dependencies")
    public final Map<Integer, Map<Integer, List<Integer>>> failures;

    /**
     * The last parameter fills the failures field; its name gives the nesting: dependency ID, then
     * component identity ID, then a list of failure IDs.
     */
    @JsonCreator
    public ResolutionResult(boolean failed,
                            int root,
                            List<Integer> components,
                            @ScanParameterMarker @Nullable List<Long> repositories,
                            @Nullable Map<Integer, Map<Integer, List<Integer>>> dependencyToIdentityToFailure) {
        this.failed = failed;
        this.root = root;
        // Must be non-null; an empty list is accepted.
        this.components = Preconditions2.notNull(components);
        // Passed through nullableList, so null is kept, and equality compares this field
        // null-safely.
        this.repositories = Preconditions2.nullableList(repositories);
        this.failures = dependencyToIdentityToFailure;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ResolutionResult that = (ResolutionResult) o;
        // Components is compared directly because the constructor rejects null. List order counts.
        return failed == that.failed &&
            root == that.root &&
            components.equals(that.components) &&
            Objects.equals(repositories, that.repositories) &&
            Objects.equals(failures, that.failures);
    }

    @Override
    public int hashCode() {
        return Objects.hash(failed, root, components, repositories, failures);
    }

    @Override
    public String toString() {
        return "MvnDependencyResolutionResult_1_0{" +
            "failed=" + failed +
            ", root=" + root +
            ", components=" + components +
            ", repositories=" + repositories +
            ", dependencyToIdentityToFailure=" + MapFormatter.format(failures) +
            '}';
    }
}
