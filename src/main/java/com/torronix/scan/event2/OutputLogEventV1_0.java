/*
 * Log output event made of a required LogEventCommon, a required message and an optional
 * ExceptionTree failure. It heads a chain: OutputLogEventV1_1 adds an owner and OutputLogEventV1_2
 * adds a failure id, and each reuses these fields and this equals.
 */
package com.torronix.scan.event2;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable2;
import com.torronix.enterprise.java.Preconditions2;
import com.torronix.scan.event.cache.failure.ExceptionTree;
import com.torronix.scan.event.ScanMarker;
import com.torronix.scan.outputowner.LogEventCommon;

import java.util.Objects;

@GradleVersionRange(since = "2.0")
@PluginVersionRange(since = "1.0", until = "1.12")
public class OutputLogEventV1_0 implements ScanMarker {

    public final LogEventCommon common;

    public final String message;

    /**
     * Nullable; OutputLogEventV1_2 always passes null here, so only V1_0 and V1_1 instances can
     * carry a tree.
     */
    @Nullable2
    public final ExceptionTree failure;

    @JsonCreator
    public OutputLogEventV1_0(
        LogEventCommon common,
        String message,
        @Nullable2
        ExceptionTree failure
    ) {
        this.common = Preconditions2.checkNotNull(common);
        this.message = Preconditions2.checkNotNull(message);
        // Stored with no check, unlike common and message, because the field is declared nullable.
        this.failure = failure;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        OutputLogEventV1_0 that = (OutputLogEventV1_0) o;
        return Objects.equals(common, that.common) &&
            Objects.equals(message, that.message) &&
            Objects.equals(failure, that.failure);
    }

    @Override
    public int hashCode() {
        return Objects.hash(common, message, failure);
    }

    @Override
    public String toString() {
        return "OutputLogEvent_1_0{" +
            "common=" + common +
            ", message='" + message + '\'' +
            ", failure=" + failure +
            '}';
    }

}
