/*
 * Immutable record of a test-target attempt starting: its id, the target id, and the run, attempt
 * and shard numbers. Jackson builds it through the annotated constructor, and equals and hashCode
 * cover all five values, all primitives, so no field can be null.
 */
package com.torronix.scan.bzl;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.scan.event.ScanMarker;
import com.torronix.scan.event.ScanParameterMarker;
import com.torronix.scan.meta.item.ItemDescriptor;
import com.torronix.scan.meta.item.ItemVersion;

import java.util.Objects;

@ItemDescriptor(version = "1.0")
@ItemVersion(version = "1.0")
public class BzlTestTargetAttemptStarted implements ScanMarker {
    public final long id;
    public final long targetId;
    /**
     * run, attempt and shard are stored as given; the constructor checks no range, so zero or
     * negative values pass through.
     */
    public final int run;
    public final int attempt;
    public final int shard;

    @JsonCreator
    public BzlTestTargetAttemptStarted(@ScanParameterMarker long id,
                                       @ScanParameterMarker long targetId,
                                       int run,
                                       int attempt,
                                       int shard) {
        this.targetId = targetId;
        this.id = id;
        this.run = run;
        this.attempt = attempt;
        this.shard = shard;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        BzlTestTargetAttemptStarted that = (BzlTestTargetAttemptStarted) o;
        return id == that.id && targetId == that.targetId && run == that.run && attempt == that.attempt && shard == that.shard;
    }

    @Override
    public int hashCode() {
        // Objects.hash boxes the two longs and three ints into an array, so each call allocates;
        // the result agrees with the == checks in equals.
        return Objects.hash(id, targetId, run, attempt, shard);
    }

    @Override
    public String toString() {
        return "BzlTestTargetAttemptStarted_1_0{" +
                "id=" + id +
                ", targetId=" + targetId +
                ", run=" + run +
                ", attempt=" + attempt +
                ", shard=" + shard +
                '}';
    }
}
