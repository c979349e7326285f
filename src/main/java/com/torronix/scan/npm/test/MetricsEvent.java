/*
 * Immutable record of a test's finish, keyed by a process id and the test's own id, with its
 * outcome and an optional list of failure entries. The outcome is required and checked in the
 * constructor, while failures stays absent for a test that did not fail. All four fields take part
 * in equals and hashCode, so two events differ if any one field differs.
 */
package com.torronix.scan.npm.test;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable2;
import com.torronix.enterprise.java.Preconditions2;
import com.torronix.scan.event.ScanMarker;
import com.torronix.scan.event.ScanParameterMarker;
import com.torronix.scan.npm.SchemaVersion2;
import com.torronix.scan.npm.ScanVersion;

import java.util.List;
import java.util.Objects;

/**
 * Represents test outcome at finish
 */
@ScanVersion(since = "10.8.2")
@SchemaVersion2(since = "0.10.0")
public class MetricsEvent implements ScanMarker {

    public final long processId;

    public final long id;

    public final EventOutcome outcome;

    @Nullable2(description = "when not a failing test")
    public final List<Long> failures;

    @JsonCreator
    public MetricsEvent(@ScanParameterMarker long processId, @ScanParameterMarker long id, EventOutcome outcome, @Nullable2 @ScanParameterMarker List<Long> failures) {
        this.processId = processId;
        this.id = id;
        this.outcome = Preconditions2.checkNotNull(outcome);
        // failures passes through Preconditions2.copyOrNull instead of checkNotNull, because the
        // list is absent for outcomes other than a failing test.
        this.failures = Preconditions2.copyOrNull(failures);
    }

    @Override
    public boolean equals(Object o) {
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        MetricsEvent that = (MetricsEvent) o;
        // outcome is an enum and compared by identity. failures uses Objects.equals, so a null
        // list equals only another null list, and non-null lists must match element by element.
        return processId == that.processId && id == that.id && outcome == that.outcome && Objects.equals(failures, that.failures);
    }

    @Override
    public int hashCode() {
        return Objects.hash(processId, id, outcome, failures);
    }

    @Override
    public String toString() {
        return "NpmTestFinished_1_0{" +
            "processId=" + processId +
            ", id=" + id +
            ", outcome=" + outcome +
            ", failures=" + failures +
            '}';
    }
}
