/*
 * Adds a timeout in seconds to TargetCompleted and passes the other six arguments straight to the
 * parent constructor. equals defers to the parent for the class and shared fields and then
 * compares the timeout, and hashCode folds the parent hash with it.
 */
package com.torronix.scan.a.a.target;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable2;
import com.torronix.scan.event.ScanParameterMarker;
import com.torronix.scan.meta.item.ItemDescriptor;
import com.torronix.scan.meta.item.ItemVersion;

import java.util.List;
import java.util.Objects;

@ItemDescriptor(version = "1.0")
@ItemVersion(version = "1.2")
public class TargetCompletedWithTimeout extends TargetCompleted {
    public final long testTimeoutSeconds;

    @JsonCreator
    public TargetCompletedWithTimeout(
        @ScanParameterMarker long id,
        boolean success,
        List<OutputGroup> outputGroups,
        @ScanParameterMarker List<Long> actions,
        @Nullable2 Long failureId,
        @Nullable2 String aspect,
        long testTimeoutSeconds
    ) {
        super(id, success, outputGroups, actions, failureId, aspect);
        // The timeout is stored as given, so zero or negative values are kept.
        this.testTimeoutSeconds = testTimeoutSeconds;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        // The parent's getClass check still applies, so a plain TargetCompleted never equals this
        // subclass, even when the shared fields match.
        if (!super.equals(o)) {
            return false;
        }

        TargetCompletedWithTimeout that = (TargetCompletedWithTimeout) o;

        return testTimeoutSeconds == that.testTimeoutSeconds;
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), testTimeoutSeconds);
    }

    @Override
    public String toString() {
        // Lists every field, aspect included, then appends the parent's text, which repeats the
        // shared fields.
        return "BzlTargetCompleted_1_1{" +
            "testTimeoutSeconds=" + testTimeoutSeconds +
            ", id=" + id +
            ", success=" + success +
            ", outputGroups=" + outputGroups +
            ", actions=" + actions +
            ", failureId=" + failureId +
            ", aspect='" + aspect + '\'' +
            "} " + super.toString();
    }
}
