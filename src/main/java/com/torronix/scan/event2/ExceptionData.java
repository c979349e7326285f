/*
 * Holds three maps keyed by long ids: exception references, stack traces and stack frames. Each
 * map goes through copyOf before being stored. Equality and hashing compare the three maps as
 * wholes, and toString formats each one with MapFormatter.
 */
package com.torronix.scan.event2;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.scan.event.MapFormatter;
import com.torronix.scan.event.ScanMarker;
import com.torronix.scan.event.ScanParameterMarker;
import com.torronix.scan.event.cache.failure.ExceptionStackRef;
import com.torronix.scan.event.cache.failure.StackFrame;
import com.torronix.scan.event.cache.failure.StackTrace;

import java.util.Map;
import java.util.Objects;

import static com.torronix.enterprise.java.Preconditions2.copyOf;

@VersionInfo(since = "2.0")
@SchemaVersion(added = "1.14", changed = "1.15")
public class ExceptionData implements ScanMarker {

    /**
     * The wildcard value types let subclasses pass maps of narrower element types, as
     * ExceptionDataWithFrames does for frames.
     */
    public final Map<Long, ? extends ExceptionStackRef> exceptions;
    public final Map<Long, ? extends StackTrace> stackTraces;
    public final Map<Long, ? extends StackFrame> stackFrames;

    @JsonCreator
    public ExceptionData(
            @ScanParameterMarker Map<Long, ? extends ExceptionStackRef> exceptions,
            @ScanParameterMarker Map<Long, ? extends StackTrace> stackTraces,
            @ScanParameterMarker Map<Long, ? extends StackFrame> stackFrames
    ) {
        // Each field is set from its own matching argument, so the order of these three lines has
        // no effect.
        this.exceptions = copyOf(exceptions);
        this.stackFrames = copyOf(stackFrames);
        this.stackTraces = copyOf(stackTraces);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        ExceptionData other = (ExceptionData) o;
        // Map equality compares entries rather than insertion order, so instances built from maps
        // that hold the same entries in different orders are equal.
        return Objects.equals(exceptions, other.exceptions)
                && Objects.equals(stackTraces, other.stackTraces)
                && Objects.equals(stackFrames, other.stackFrames);
    }

    @Override
    public int hashCode() {
        return Objects.hash(exceptions, stackTraces, stackFrames);
    }

    @Override
    public String toString() {
        return "ExceptionData_1_0{" +
                "exceptions=" + MapFormatter.format(exceptions) +
                ", stackTraces=" + MapFormatter.format(stackTraces) +
                ", stackFrames=" + MapFormatter.format(stackFrames) +
                '}';
    }
}
