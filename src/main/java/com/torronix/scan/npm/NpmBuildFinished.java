/*
 * Immutable record of how an npm build ended: an exit code for a normal finish or a signal name
 * for a termination, both nullable and stored without checks. Equality, hashing and the text form
 * are all derived from those two fields.
 */
package com.torronix.scan.npm;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable;
import com.torronix.scan.event.ScanMarker;

import java.util.Objects;

@ScanVersion(since = "10.8.2")
@SchemaVersion(since = "0.9.0")
public class NpmBuildFinished implements ScanMarker {

    // exit code, set when the build finished normally
    @Nullable(description = "when the build was terminated")
    public final Integer exitCode;
    // signal, set when the build was terminated
    @Nullable(description = "when the build finished normally")
    public final String signal;

    @JsonCreator
    public NpmBuildFinished(
            @Nullable Integer exitCode,
            @Nullable String signal) {
        this.exitCode = exitCode;
        this.signal = signal;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        NpmBuildFinished other = (NpmBuildFinished) o;
        // Objects.equals compares the boxed exit codes by value, so two separately boxed codes of
        // 1 are equal.
        return Objects.equals(exitCode, other.exitCode) && Objects.equals(signal, other.signal);
    }

    @Override
    public int hashCode() {
        return Objects.hash(exitCode, signal);
    }

    @Override
    public String toString() {
        // A null field is appended as the word null, so a normal finish with code 0 renders as
        // NpmBuildFinished_1_0{exitCode=0, signal='null'}.
        return new StringBuilder()
                .append("NpmBuildFinished_1_0{")
                .append("exitCode=").append(exitCode)
                .append(", signal='").append(signal).append('\'')
                .append('}')
                .toString();
    }
}
