/*
 * Immutable record of a finished test-target attempt: attempt id, an integer outcome, how its
 * details were processed, output files, warnings, a local-cache flag and optional execution info.
 * Jackson builds it through the annotated constructor; the V11 and V12 subclasses pass these seven
 * values to super before adding their own fields.
 */
package com.torronix.scan.bzl;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable;
import com.torronix.enterprise.java.Preconditions2;
import com.torronix.scan.event.ScanMarker;
import com.torronix.scan.event.ScanParameterMarker;
import com.torronix.scan.meta.item.ItemDescriptor;
import com.torronix.scan.meta.item.ItemVersion;
import com.torronix.scan.bazel.file.BzlFile;

import java.util.List;
import java.util.Objects;

@ItemDescriptor(version = "1.0")
@ItemVersion(version = "1.0", label = "1.0")
public class BzlTestTargetAttemptFinished implements ScanMarker {
    public final long id;
    public final int outcome;
    public final ProcessingOutcomeType detailsProcessingOutcomeType;
    public final List<BzlFile> outputs;
    public final List<String> warnings;
    public final boolean cachedLocally;
    @Nullable
    public final BzlTestTargetAttemptExecutionInfo executionInfo;

    @JsonCreator
    public BzlTestTargetAttemptFinished(@ScanParameterMarker long id,
                                        int outcome,
                                        ProcessingOutcomeType detailsProcessingOutcomeType,
                                        List<BzlFile> outputs,
                                        List<String> warnings,
                                        boolean cachedLocally,
                                        @Nullable BzlTestTargetAttemptExecutionInfo executionInfo
                                        ) {
        this.id = id;
        this.outcome = outcome;
        this.detailsProcessingOutcomeType = detailsProcessingOutcomeType;
        // Only the two lists are checked; the other reference fields, detailsProcessingOutcomeType
        // and executionInfo, are stored even if null.
        this.outputs = Preconditions2.checkNotNull(outputs);
        this.warnings = Preconditions2.checkNotNull(warnings);
        this.cachedLocally = cachedLocally;
        this.executionInfo = executionInfo;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass rather than instanceof, so a base record never equals a V11 or V12 record even
        // if every shared field matches.
        if (o == null || getClass() != o.getClass()) return false;

        BzlTestTargetAttemptFinished that = (BzlTestTargetAttemptFinished) o;

        // Objects.equals autoboxes the primitive fields, so this compares values; the lists
        // compare element by element in order, per the List contract.
        return Objects.equals(id, that.id) &&
                Objects.equals(outcome, that.outcome) &&
                Objects.equals(cachedLocally, that.cachedLocally) &&
                Objects.equals(detailsProcessingOutcomeType, that.detailsProcessingOutcomeType) &&
                Objects.equals(outputs, that.outputs) &&
                Objects.equals(warnings, that.warnings) &&
                Objects.equals(executionInfo, that.executionInfo);
    }

    @Override
    public int hashCode() {
        // id is pre-folded and cachedLocally mapped to 1 or 0 before Objects.hash boxes
        // everything, keeping the hash consistent with the field-wise equals above.
        return Objects.hash(id ^ (id >>> 32), outcome, detailsProcessingOutcomeType, outputs, warnings, cachedLocally? 1 :0, executionInfo);
    }

    @Override
    public String toString() {
        return "BzlTestTargetAttemptFinished_1_0{" +
                "id=" + id +
                ", outcome=" + outcome +
                ", detailsProcessingOutcomeType=" + detailsProcessingOutcomeType +
                ", outputs=" + outputs +
                ", warnings=" + warnings +
                ", cachedLocally=" + cachedLocally +
                ", executionInfo=" + executionInfo +
                "}";
    }
}
