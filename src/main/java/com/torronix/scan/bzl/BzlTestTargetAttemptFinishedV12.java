/*
 * Version 1.2 of the finished-attempt record, adding an optional processing error message to the
 * 1.1 fields. The constructor hands the first eight values to BzlTestTargetAttemptFinishedV11,
 * which in turn passes seven to the base class, so construction, equality and hashing each run as
 * a three-level chain.
 */
package com.torronix.scan.bzl;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable;
import com.torronix.scan.event.ScanParameterMarker;
import com.torronix.scan.meta.item.ItemDescriptor;
import com.torronix.scan.meta.item.ItemVersion;
import com.torronix.scan.meta.abort.AbortedEvent;
import com.torronix.scan.bazel.file.BzlFile;

import java.util.List;
import java.util.Objects;

@ItemDescriptor(version = "1.0")
@ItemVersion(version = "1.2")
public class BzlTestTargetAttemptFinishedV12 extends BzlTestTargetAttemptFinishedV11 {

    /**
     * Nullable; compared with Objects.equals, so two null messages are equal.
     */
    @Nullable
    public final String processingErrorMessage;

    @JsonCreator
    public BzlTestTargetAttemptFinishedV12(@ScanParameterMarker long id,
                                           int outcome,
                                           ProcessingOutcomeType detailsProcessingOutcomeType,
                                           List<BzlFile> outputs,
                                           List<String> warnings,
                                           boolean cachedLocally,
                                           @Nullable BzlTestTargetAttemptExecutionInfo executionInfo,
                                           @Nullable AbortedEvent testAbortedReason,
                                           @Nullable String processingErrorMessage) {
        super(id, outcome, detailsProcessingOutcomeType, outputs, warnings, cachedLocally, executionInfo, testAbortedReason);
        this.processingErrorMessage = processingErrorMessage;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        BzlTestTargetAttemptFinishedV12 that = (BzlTestTargetAttemptFinishedV12) o;

        // This class's own field is compared first, so mismatched messages short-circuit before
        // the inherited chain of V11 then base runs.
        return Objects.equals(processingErrorMessage, that.processingErrorMessage) && super.equals(that);
    }

    @Override
    public int hashCode() {
        // Each level wraps the one below, giving 31 * (31 + v11Hash) + messageHash, where v11Hash
        // itself already wraps the base hash the same way.
        return Objects.hash(super.hashCode(), processingErrorMessage);
    }

    @Override
    public String toString() {
        // Written out in full because the inherited toString would print the 1_1 label instead of
        // 1_2.
        return "BzlTestTargetAttemptFinished_1_2{" +
                "id=" + id +
                ", outcome=" + outcome +
                ", detailsProcessingOutcomeType=" + detailsProcessingOutcomeType +
                ", outputs=" + outputs +
                ", warnings=" + warnings +
                ", cachedLocally=" + cachedLocally +
                ", executionInfo=" + executionInfo +
                ", testAbortedReason=" + testAbortedReason +
                ", processingErrorMessage=" + processingErrorMessage +
                "}";
    }
}
