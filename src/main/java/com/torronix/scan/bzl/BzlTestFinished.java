/*
 * Immutable record of a test's finish: its own id, the attempt id it belongs to, an Outcome
 * constant and an optional failure id. Jackson builds it through the annotated constructor, and
 * equals and hashCode cover all four fields, so two records with the same values are
 * interchangeable in sets and maps.
 */
package com.torronix.scan.bzl;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable;
import com.torronix.scan.event.ScanMarker;
import com.torronix.scan.event.ScanParameterMarker;
import com.torronix.scan.meta.item.ItemDescriptor;
import com.torronix.scan.meta.item.ItemVersion;

import java.util.Objects;

@ItemDescriptor(version = "1.0")
@ItemVersion(version = "1.0")
public class BzlTestFinished implements ScanMarker {
    public final long id;
    public final long testTargetAttemptId;
    public final Outcome outcome;
    /**
     * May be null; equals compares it with Objects.equals and hashCode maps null to 0.
     */
    @Nullable
    public final Long failureId;

    @JsonCreator
    public BzlTestFinished(@ScanParameterMarker long id,
                           @ScanParameterMarker long testTargetAttemptId,
                           Outcome outcome,
                           @ScanParameterMarker
                           @Nullable Long failureId) {
        this.id = id;
        this.testTargetAttemptId = testTargetAttemptId;
        this.outcome = outcome;
        this.failureId = failureId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        BzlTestFinished that = (BzlTestFinished) o;

        return this.id == that.id &&
                this.testTargetAttemptId == that.testTargetAttemptId &&
                this.outcome == that.outcome &&
                Objects.equals(this.failureId, that.failureId);
    }

    @Override
    public int hashCode() {
        int result = (int) (id ^ (id >>> 32));
        result = 31 * result + (int) (testTargetAttemptId ^ (testTargetAttemptId >>> 32));
        // Unlike equals, this line dereferences outcome, so hashing needs a non-null outcome.
        result = 31 * result + outcome.hashCode();
        result = 31 * result + (failureId != null ? failureId.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "BzlTestFinished_1_0{" +
                "id=" + id +
                ", testTargetAttemptId=" + testTargetAttemptId +
                ", outcome=" + outcome +
                ", failureId=" + failureId +
                '}';
    }
}
