/*
 * Exception data whose stack frames must be StackFrameWithFileRef values; storage and equality
 * come unchanged from ExceptionData.
 */
package com.torronix.scan.event2;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.scan.event.MapFormatter;
import com.torronix.scan.event.ScanParameterMarker;
import com.torronix.scan.event.cache.failure.ExceptionStackRef;
import com.torronix.scan.event.cache.failure.StackFrameWithFileRef;
import com.torronix.scan.event.cache.failure.StackTrace;

import java.util.Map;

/**
 * Same as {@link ExceptionData} but with another stack frame type.
 */
@VersionInfo(since = "2.0")
@SchemaVersion(added = "1.16")
public class ExceptionDataWithFrames extends ExceptionData {

    @JsonCreator
    public ExceptionDataWithFrames(
            @ScanParameterMarker Map<Long, ? extends ExceptionStackRef> exceptions,
            @ScanParameterMarker Map<Long, ? extends StackTrace> stackTraces,
            @ScanParameterMarker Map<Long, ? extends StackFrameWithFileRef> stackFrames
    ) {
        // Passing the narrower frame map up compiles only because StackFrameWithFileRef is a
        // StackFrame; the stored field keeps the parent's wider type.
        super(exceptions, stackTraces, stackFrames);
    }

    /**
     * Equality is inherited, and its getClass check means an instance never equals a plain
     * ExceptionData; in printed output only this label differs.
     */
    @Override
    public String toString() {
        return "ExceptionData_1_1{" +
                "exceptions=" + MapFormatter.format(exceptions) +
                ", stackTraces=" + MapFormatter.format(stackTraces) +
                ", stackFrames=" + MapFormatter.format(stackFrames) +
                '}';
    }
}
