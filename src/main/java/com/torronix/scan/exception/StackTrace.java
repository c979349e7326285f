/*
 * A stack trace held as an ordered, required list of long ids rather than inline frame objects.
 * Equality compares the lists element by element in order, so the same ids in a different order
 * form a different trace.
 */
package com.torronix.scan.exception;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.enterprise.java.Preconditions2;
import com.torronix.scan.event.ScanParameterMarker;
import com.torronix.scan.event2.VersionRange;

import java.util.List;
import java.util.Objects;

@VersionRange(since = "1.0")
public class StackTrace {

    public final List<Long> stackFrames;

    @JsonCreator
    public StackTrace(@ScanParameterMarker List<Long> stackFrames) {
        this.stackFrames = Preconditions2.notNull(stackFrames);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        StackTrace that = (StackTrace) o;
        return Objects.equals(stackFrames, that.stackFrames);
    }

    @Override
    public int hashCode() {
        // Calls hashCode on the list directly, which relies on the constructor's null check. Equal
        // lists give equal hashes, consistent with equals.
        return stackFrames.hashCode();
    }

    @Override
    public String toString() {
        return "MvnStackTrace_1_0{" +
            "stackFrames=" + stackFrames +
            '}';
    }
}
