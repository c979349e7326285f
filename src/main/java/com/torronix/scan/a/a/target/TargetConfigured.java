/*
 * Describes a configured target by its id, a configuration id, an optional kind string, an int
 * test size and a list of tags; Jackson creates it through the annotated constructor. The
 * constructor takes targetKind before configurationId, unlike the field order, so callers must
 * pass arguments in constructor order. Equality and the hand-built hash cover the same five
 * fields.
 */
package com.torronix.scan.a.a.target;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable2;
import com.torronix.enterprise.java.Preconditions2;
import com.torronix.scan.event.ScanParameterMarker;
import com.torronix.scan.event.ScanMarker;
import com.torronix.scan.meta.item.ItemDescriptor;
import com.torronix.scan.meta.item.ItemVersion;

import java.util.List;
import java.util.Objects;

@ItemDescriptor(version = "1.0")
@ItemVersion(version = "1.0")
public class TargetConfigured implements ScanMarker {
    public final long id;
    public final long configurationId;
    @Nullable2
    public final String targetKind;
    public final int testSize;
    public final List<String> tags;

    @JsonCreator
    public TargetConfigured(
        @ScanParameterMarker long id,
        @Nullable2 String targetKind,
        @ScanParameterMarker long configurationId,
        int testSize,
        List<String> tags
    ) {
        this.id = id;
        // Each non-long value passes through a Preconditions2 check and is stored as that check
        // returns it. targetKind may stay null, while equals and hashCode call tags directly.
        this.targetKind = Preconditions2.checkNullableString(targetKind, "targetKind");
        this.configurationId = configurationId;
        this.testSize = Preconditions2.checkInt(testSize, "testSize");
        this.tags = Preconditions2.checkElements(tags);
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        TargetConfigured that = (TargetConfigured) o;

        return id == that.id
               && configurationId == that.configurationId
               && testSize == that.testSize
               && Objects.equals(targetKind, that.targetKind)
               && tags.equals(that.tags);
    }

    @Override
    public int hashCode() {
        // Each long is folded by XOR of its halves, and targetKind adds 0 when null; each step
        // multiplies by 31 before adding. For id 1, configurationId 2, a null kind, testSize 0 and
        // empty tags (hash 1), the running value goes 1, 33, 1023, 31713, 983104.
        int result = (int) (id ^ (id >>> 32));
        result = 31 * result + (int) (configurationId ^ (configurationId >>> 32));
        result = 31 * result + Objects.hashCode(targetKind);
        result = 31 * result + testSize;
        result = 31 * result + tags.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "BzlTargetConfigured_1_0{" +
            "id=" + id +
            ", configurationId=" + configurationId +
            ", targetKind='" + targetKind + '\'' +
            ", testSize=" + testSize +
            ", tags=" + tags +
            '}';
    }
}
