/*
 * Bundles deprecated-usage stack traces and stack frames as two Long-keyed maps, with the traces
 * map optional. Jackson builds it through the annotated constructor, and equals, hashCode and
 * toString each cover both maps.
 */
package com.torronix.scan.event2;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable2;
import com.torronix.enterprise.java.Preconditions2;
import com.torronix.scan.event.MapFormatter;
import com.torronix.scan.event.ScanMarker;
import com.torronix.scan.event.ScanParameterMarker;
import com.torronix.scan.event.cache.failure.StackFrameWithFileRef;
import com.torronix.scan.event.cache.failure.StackTrace;

import java.util.Map;
import java.util.Objects;

@SinceVersion(version = "4.10")
@SinceRange(since = "1.16", until = "2.1")
public class DeprecatedUsageTraceData1_0 implements ScanMarker {

    /**
     * Marked Nullable2 and stored through copyOfNullable. stackFrames has no such marker and goes
     * through copyOf.
     */
    @Nullable2(description = "when build scan plugin >= 2.2")
    public final Map<Long, ? extends StackTrace> stackTraces;
    public final Map<Long, ? extends StackFrameWithFileRef> stackFrames;

    @JsonCreator
    public DeprecatedUsageTraceData1_0(
            @Nullable2 @ScanParameterMarker Map<Long, ? extends StackTrace> stackTraces,
            @ScanParameterMarker Map<Long, ? extends StackFrameWithFileRef> stackFrames
    ) {
        this.stackTraces = Preconditions2.copyOfNullable(stackTraces);
        this.stackFrames = Preconditions2.copyOf(stackFrames);
    }

    /**
     * An exact class match is required, so a DeprecatedUsageTraceData1_1 never equals an instance
     * of this class. Both maps go through Objects.equals, where map equality compares key-value
     * pairs and ignores iteration order.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        DeprecatedUsageTraceData1_0 that = (DeprecatedUsageTraceData1_0) o;
        return Objects.equals(stackTraces, that.stackTraces) && Objects.equals(stackFrames, that.stackFrames);
    }

    @Override
    public int hashCode() {
        return Objects.hash(stackTraces, stackFrames);
    }

    /**
     * Both maps, including a stackTraces that may be null, are handed to MapFormatter.format for
     * their text.
     */
    @Override
    public String toString() {
        return "DeprecatedUsageTraceData_1_0{" + "stackTraces=" + MapFormatter.format(stackTraces)
                + ", stackFrames=" + MapFormatter.format(stackFrames) + '}';
    }

}
