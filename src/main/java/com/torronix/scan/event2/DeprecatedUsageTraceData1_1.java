/*
 * Stores a required map of stack-trace fragments alongside the stack-frame map kept in
 * DeprecatedUsageTraceData1_0. The constructor takes only fragments and frames, so the inherited
 * stackTraces is always built from null. Equality, hashing and printing add the fragments to the
 * parent's results.
 */
package com.torronix.scan.event2;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.enterprise.java.Preconditions2;
import com.torronix.scan.event.MapFormatter;
import com.torronix.scan.event.ScanParameterMarker;
import com.torronix.scan.event.cache.failure.StackFrameWithFileRef;
import com.torronix.scan.event.cache.failure.StackTrace;

import java.util.Map;
import java.util.Objects;

@SinceVersion(version = "4.10")
@SinceRange(since = "2.2")
public class DeprecatedUsageTraceData1_1 extends DeprecatedUsageTraceData1_0 {

    public final Map<Long, ? extends StackTrace> stackTraceFragments;


    /**
     * Passes null for stackTraces, so the inherited field always comes from copyOfNullable(null).
     * The fragments go through copyOf.
     */
    @JsonCreator
    public DeprecatedUsageTraceData1_1(
            @ScanParameterMarker Map<Long, ? extends StackTrace> stackTraceFragments,
            @ScanParameterMarker Map<Long, ? extends StackFrameWithFileRef> stackFrames
    ) {
        super(null, stackFrames);
        this.stackTraceFragments = Preconditions2.copyOf(stackTraceFragments);
    }

    /**
     * super.equals checks the class, stackTraces and stackFrames, leaving only the fragment maps
     * to compare.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        DeprecatedUsageTraceData1_1 that = (DeprecatedUsageTraceData1_1) o;
        return Objects.equals(stackTraceFragments, that.stackTraceFragments);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), stackTraceFragments);
    }

    /**
     * Prints the fragments first, then the inherited stackTraces and stackFrames, each through
     * MapFormatter.format.
     */
    @Override
    public String toString() {
        return "DeprecatedUsageTraceData_1_1{" + "stackTraceFragments=" + MapFormatter.format(stackTraceFragments)
                + ", stackTraces=" + MapFormatter.format(stackTraces) + ", stackFrames="
                + MapFormatter.format(stackFrames) + '}';
    }
}
