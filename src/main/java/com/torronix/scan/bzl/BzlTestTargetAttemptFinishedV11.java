/*
 * Version 1.1 of the finished-attempt record, adding an optional aborted-event reason on top of
 * the base fields. Its constructor forwards the seven base values to BzlTestTargetAttemptFinished
 * unchanged, so the base class's null checks on outputs and warnings still apply. equals and
 * hashCode layer the new field over the base implementations rather than repeating them.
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
@ItemVersion(version = "1.1", label = "1.1")
public class BzlTestTargetAttemptFinishedV11 extends BzlTestTargetAttemptFinished {

    /**
     * Nullable; null matches null in equals and contributes 0 to the hash.
     */
    @Nullable
    public final AbortedEvent testAbortedReason;

    @JsonCreator
    public BzlTestTargetAttemptFinishedV11(@ScanParameterMarker long id,
                                           int outcome,
                                           ProcessingOutcomeType detailsProcessingOutcomeType,
                                           List<BzlFile> outputs,
                                           List<String> warnings,
                                           boolean cachedLocally,
                                           @Nullable BzlTestTargetAttemptExecutionInfo executionInfo,
                                           @Nullable AbortedEvent testAbortedReason) {
        super(id, outcome, detailsProcessingOutcomeType, outputs, warnings, cachedLocally, executionInfo);
        this.testAbortedReason = testAbortedReason;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        BzlTestTargetAttemptFinishedV11 that = (BzlTestTargetAttemptFinishedV11) o;

        // super.equals repeats the getClass check, which passes because both objects share this
        // runtime class, then compares the seven inherited fields.
        return Objects.equals(testAbortedReason, that.testAbortedReason) && super.equals(that);
    }

    @Override
    public int hashCode() {
        // Nests the base hash as one element, so the result is 31 * (31 + baseHash) + reasonHash,
        // with reasonHash 0 for null.
        return Objects.hash(super.hashCode(), testAbortedReason);
    }

    @Override
    public String toString() {
        return "BzlTestTargetAttemptFinished_1_1{" +
                "id=" + id +
                ", outcome=" + outcome +
                ", detailsProcessingOutcomeType=" + detailsProcessingOutcomeType +
                ", outputs=" + outputs +
                ", warnings=" + warnings +
                ", cachedLocally=" + cachedLocally +
                ", executionInfo=" + executionInfo +
                ", testAbortedReason=" + testAbortedReason +
                "}";
    }
}
