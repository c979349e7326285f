/*
 * Carries the build's map from task key ids to scoped keys as one scan event. The map is the only
 * state and drives equality, hash and string form, so the event that owns a given id-to-key
 * mapping can be compared and logged as a whole.
 */
package com.torronix.scan.model.sbt;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.scan.event.ScanMarker;
import com.torronix.scan.event.ScanParameterMarker;
import com.torronix.scan.model.meta.ApiVersion;
import com.torronix.scan.model.meta.JavaVersionSince;

import java.util.Map;
import java.util.Objects;

import static com.torronix.enterprise.java.Preconditions2.requireNonNull;

/**
 * Scoped keys data of the build.
 */
@JavaVersionSince("1.6.0")
@ApiVersion("1.0")
public class ScopedKeys implements ScanMarker {

    /**
     * A mapping from {@link TaskKey} ids to {@link ScopedKey}s
     */
    public final Map<Long, ? extends ScopedKey> scopedKeys;

    @JsonCreator
    public ScopedKeys(@ScanParameterMarker Map<Long, ? extends ScopedKey> scopedKeys) {
        this.scopedKeys = requireNonNull(requireNonNull(scopedKeys));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ScopedKeys other = (ScopedKeys) o;
        // Equality follows the Map contract, so two maps holding the same id-to-key entries are
        // equal whatever their implementation or iteration order. hashCode stays consistent with
        // that.
        return Objects.equals(scopedKeys, other.scopedKeys);
    }

    @Override
    public int hashCode() {
        return Objects.hash(scopedKeys);
    }

    @Override
    public String toString() {
        return "SbtScopedKeysData_1_0{" +
            "scopedKeys=" + scopedKeys +
            '}';
    }

}
