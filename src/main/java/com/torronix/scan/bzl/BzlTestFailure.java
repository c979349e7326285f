/*
 * Immutable record pairing a numeric id with a failure text, built by Jackson through the
 * annotated constructor; equality, hashing and printing all use both fields.
 */
package com.torronix.scan.bzl;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.enterprise.java.Preconditions2;
import com.torronix.scan.event.ScanMarker;
import com.torronix.scan.event.ScanParameterMarker;
import com.torronix.scan.meta.item.ItemDescriptor;
import com.torronix.scan.meta.item.ItemVersion;

@ItemDescriptor(version = "1.0")
@ItemVersion(version = "1.0")
public class BzlTestFailure implements ScanMarker {
    public final long id;
    public final String failure;

    @JsonCreator
    public BzlTestFailure(@ScanParameterMarker long id,
                          String failure) {
        this.id = id;
        // Routed through Preconditions2.checkNotNull because equals and hashCode call methods on
        // failure directly.
        this.failure = Preconditions2.checkNotNull(failure);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        BzlTestFailure that = (BzlTestFailure) o;

        return id == that.id &&
                failure.equals(that.failure);
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into an int by XORing its high and low halves, e.g. id 0x100000001
        // gives 1 ^ 1 = 0.
        int result = (int) (id ^ (id >>> 32));
        result = 31 * result + failure.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "BzlTestFailure_1_0{" +
                "id=" + id +
                ", failure='" + failure + '\'' +
                '}';
    }
}
