/*
 * Pairs two DockerOsInfo values, the first optional and the second required, and compares pairs
 * field by field in order.
 */
package com.torronix.scan.docker;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable;
import com.torronix.scan.event.ScanMarker;

import java.util.Objects;

import static com.torronix.enterprise.java.Preconditions2.checkNotNull;

/**
 * Two operating systems; the first may be unknown, the second is always given.
 */
public class PairOfDetailEvents implements ScanMarker {

    @Nullable
    public final DockerOsInfo first;
    public final DockerOsInfo second;

    @JsonCreator
    public PairOfDetailEvents(@Nullable DockerOsInfo first, DockerOsInfo second) {
        this.first = first;
        // Only second goes through checkNotNull; first may be null, which equals and hashCode
        // handle through Objects.
        this.second = checkNotNull(second);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        PairOfDetailEvents that = (PairOfDetailEvents) o;
        return Objects.equals(first, that.first) &&
            Objects.equals(second, that.second);
    }

    @Override
    public int hashCode() {
        return Objects.hash(first, second);
    }

    @Override
    public String toString() {
        // The text begins with DockerOs_1_0, not the class name, and nests each DockerOsInfo's own
        // toString, so first prints as null when absent.
        return "DockerOs_1_0{" +
            "first=" + first +
            ", second=" + second +
            '}';
    }
}
