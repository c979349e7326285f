/*
 * Subclass of BuildFinished that passes null to the parent constructor and adds a nullable boxed
 * duration, which equals, hashCode and toString all use.
 */
package com.torronix.scan.event2;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable;

import java.util.Objects;

/**
 * Build end that carries only a duration, which may be absent; no failure tree is recorded here.
 */
public class BuildFinishedV1_1 extends BuildFinished {

    @Nullable
    public final Long duration;

    @JsonCreator
    public BuildFinishedV1_1(@Nullable Long duration) {
        super(null);
        this.duration = duration;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) { return true; }
        if (o == null || getClass() != o.getClass()) { return false; }
        // After the exact-class check, the parent's equals must also hold before the durations are
        // compared; Objects.equals treats two null durations as equal.
        if (!super.equals(o)) { return false; }

        BuildFinishedV1_1 that = (BuildFinishedV1_1) o;

        return Objects.equals(duration, that.duration);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), duration);
    }

    @Override
    public String toString() {
        // Only the duration is printed, and it shows as null when absent.
        return "BuildFinished_1_1{" +
            "duration=" + duration +
            '}';
    }
}
