/*
 * Bundles a build's exception data as three maps keyed by long id: throwables, stack traces and
 * stack frames. Each map is checked with checkNotNullElements in the constructor and then stored.
 * equals and hashCode compare the maps as whole maps, so iteration order plays no part. toString
 * prints each map through MapFormatter rather than through the map's own toString.
 */
package com.torronix.scan.data;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.enterprise.java.Preconditions2;
import com.torronix.scan.event.MapFormatter;
import com.torronix.scan.event.ScanMarker;
import com.torronix.scan.event.ScanParameterMarker;
import com.torronix.scan.exception.StackFrame;
import com.torronix.scan.exception.StackTrace;
import com.torronix.scan.exception.ThrowableInfo;

import java.util.Map;
import java.util.Objects;

/**
 * Data describing the exceptions—and stacktraces—encountered in the build.
 *
 * <p>This class groups {@link ThrowableInfo}, {@link StackTrace} and {@link StackFrame} by id.
 */
@ModelVersion("3.3.1")
@RpcDescriptor(since = "1.0")
public class ExceptionData implements ScanMarker {

    /**
     * Map of throwable IDs to {@link ThrowableInfo}.
     */
    public final Map<Long, ? extends ThrowableInfo> exceptions;

    /**
     * Map of stacktrace IDs to {@link StackTrace}.
     */
    public final Map<Long, ? extends StackTrace> stackTraces;

    /**
     * Map of IDs to individual stackframes.
     */
    public final Map<Long, ? extends StackFrame> stackFrames;

    /**
     * The bounded wildcards accept maps of ThrowableInfo, StackTrace or StackFrame subtypes. The
     * fields return values only as those base types.
     */
    @JsonCreator
    public ExceptionData(
        @ScanParameterMarker Map<Long, ? extends ThrowableInfo> exceptions,
        @ScanParameterMarker Map<Long, ? extends StackTrace> stackTraces,
        @ScanParameterMarker Map<Long, ? extends StackFrame> stackFrames
    ) {
        this.exceptions = Preconditions2.checkNotNullElements(exceptions);
        // stackFrames is assigned before stackTraces, but no assignment reads another field, so
        // this order has no effect on the stored state.
        this.stackFrames = Preconditions2.checkNotNullElements(stackFrames);
        this.stackTraces = Preconditions2.checkNotNullElements(stackTraces);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ExceptionData other = (ExceptionData) o;

        // Map.equals compares entry sets, so a HashMap and a LinkedHashMap holding the same
        // entries compare equal.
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
        return "MvnExceptionData_1_0{" +
            "exceptions=" + MapFormatter.format(exceptions) +
            ", stackTraces=" + MapFormatter.format(stackTraces) +
            ", stackFrames=" + MapFormatter.format(stackFrames) +
            '}';
    }
}
