/*
 * Immutable, Jackson-built wrapper around the list of long values held in stackFrames, kept by
 * reference after Preconditions2.checkNotNull.
 */
package com.torronix.scan.event.cache.failure;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.enterprise.java.Preconditions2;
import com.torronix.scan.event.ScanParameterMarker;
import com.torronix.scan.event2.VersionRange;

import java.util.List;

@VersionRange(since = "1.14")
public class StackTrace {

    public final List<Long> stackFrames;

    @JsonCreator
    public StackTrace(@ScanParameterMarker List<Long> stackFrames) {
        this.stackFrames = Preconditions2.checkNotNull(stackFrames);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        StackTrace other = (StackTrace) o;
        // Order matters: [1, 2] and [2, 1] give unequal traces, and an empty list equals only
        // another empty list.
        return stackFrames.equals(other.stackFrames);
    }

    @Override
    public int hashCode() {
        return stackFrames.hashCode();
    }

    @Override
    public String toString() {
        return "StackTrace_1_0{" +
            "stackFrames=" + stackFrames +
            '}';
    }
}
