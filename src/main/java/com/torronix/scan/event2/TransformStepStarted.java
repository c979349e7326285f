/*
 * Records the start of a transform step as a primitive id plus the transform action class name,
 * which the constructor passes through checkNotNull. Equality, hashing and text all use both
 * fields.
 */
package com.torronix.scan.event2;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.scan.event.ScanMarker;
import com.torronix.scan.event.ScanParameterMarker;

import java.util.Objects;

import static com.torronix.enterprise.java.Preconditions2.checkNotNull;

@EventSchema(since = "8.1")
@VersionRange(since = "3.13")
public class TransformStepStarted implements ScanMarker {

    public final long id;
    public final String transformActionClassName;

    @JsonCreator
    public TransformStepStarted(
        @ScanParameterMarker long id, // not nullable
        String transformActionClassName
    ) {
        this.id = id;
        this.transformActionClassName = checkNotNull(transformActionClassName);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        final TransformStepStarted other = (TransformStepStarted) o;
        // The same class name under two different ids gives two unequal events, because id is
        // compared first with ==.
        return id == other.id && Objects.equals(transformActionClassName, other.transformActionClassName);
    }

    @Override
    public int hashCode() {
        // Hashes id and the class name together, in the same order equals checks them.
        return Objects.hash(id, transformActionClassName);
    }

    @Override
    public String toString() {
        // Prints under the fixed label PlannedTransformStepStarted_1_0, which differs from the
        // class name.
        return "PlannedTransformStepStarted_1_0{" +
            "id=" + id +
            ", transformActionClassName='" + transformActionClassName + '\'' +
            '}';
    }
}
