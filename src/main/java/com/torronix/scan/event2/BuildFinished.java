/*
 * Scan event recording the outcome of a build as an optional ExceptionTree. A null failure is
 * accepted as is, and equals, hashCode and toString handle it through the null-tolerant Objects
 * helpers.
 */
package com.torronix.scan.event2;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable;
import com.torronix.scan.event.ScanMarker;
import com.torronix.scan.event.cache.failure.ExceptionTree;

import java.util.Objects;

@SinceVersion("2.0")
@VersionRange(since = "1.0", until = "1.13")
public class BuildFinished implements ScanMarker {

    @Nullable
    public final ExceptionTree failure;

    @JsonCreator
    public BuildFinished(@Nullable ExceptionTree failure) {
        this.failure = failure;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) { return true; }
        if (o == null || getClass() != o.getClass()) { return false; }

        BuildFinished that = (BuildFinished) o;

        // Two events whose failures are both null compare equal, because Objects.equals treats two
        // nulls as equal.
        return Objects.equals(failure, that.failure);
    }

    @Override
    public int hashCode() {
        return Objects.hash(failure);
    }

    @Override
    public String toString() {
        return "BuildFinished_1_0{" +
            "failure=" + failure +
            '}';
    }
}
