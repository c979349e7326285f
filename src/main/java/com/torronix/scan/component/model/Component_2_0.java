/*
 * Dependency-graph node for the 1.3 to 1.15 range. It refers to its identity and its dependencies
 * by long values instead of embedding objects, and it holds its selection reason as a nullable
 * Integer. Component_2_1 and Component_2_2 extend it, and because equals requires an exact class
 * match, an instance never equals an instance of a subclass.
 */
package com.torronix.scan.component.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable2;
import com.torronix.enterprise.java.Preconditions2;
import com.torronix.scan.event.ScanParameterMarker;
import com.torronix.scan.event2.VersionRange;

import java.util.List;
import java.util.Objects;

@VersionRange(since = "1.3", until = "1.15")
public class Component_2_0 {

    public final long identity;
    /**
     * if reason is EXPECTED or in Build Scan plugin 2.4+
     */
    public final @Nullable2(reason = "if reason is EXPECTED or in Build Scan plugin 2.4+") Integer selectionReason;
    public final List<Long> dependencies;

    @JsonCreator
    public Component_2_0(@ScanParameterMarker long identity, @Nullable2 Integer selectionReason, @ScanParameterMarker List<Long> dependencies) {
        // identity is a primitive long, so it cannot be null and is not checked; only dependencies
        // goes through Preconditions2.checkNotNull.
        this.identity = identity;
        this.selectionReason = selectionReason;
        this.dependencies = Preconditions2.checkNotNull(dependencies);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Component_2_0 that = (Component_2_0) o;
        // selectionReason is a boxed Integer, so Objects.equals compares values; == would compare
        // references, and these can differ for equal numbers outside the small-value cache.
        return identity == that.identity &&
                Objects.equals(selectionReason, that.selectionReason) &&
                Objects.equals(dependencies, that.dependencies);
    }

    @Override
    public int hashCode() {
        // identity is boxed to a Long for Objects.hash, and a null selectionReason counts as 0.
        return Objects.hash(identity, selectionReason, dependencies);
    }

    @Override
    public String toString() {
        return "Component_2_0{" + "identity=" + identity + ", selectionReason=" + selectionReason + ", dependencies=" + dependencies + '}';
    }
}
