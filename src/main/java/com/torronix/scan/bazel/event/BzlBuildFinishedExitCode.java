/*
 * An immutable code and text pair that BzlBuildFinishedWithDetails carries as its exit code.
 * Unlike its neighbours it is not a ScanMarker. Jackson builds it through its constructor.
 */
package com.torronix.scan.bazel.event;

import com.fasterxml.jackson.annotation.JsonCreator;

import java.util.Objects;

import static com.torronix.enterprise.java.Preconditions2.checkNotNull;

/**
 * The exit code of the build and its name.
 */
public class BzlBuildFinishedExitCode {

    public final int code;
    public final String text;

    @JsonCreator
    public BzlBuildFinishedExitCode(int code, String text) {
        this.code = code;
        // The text passes through checkNotNull before it is stored, while the code is kept as
        // given.
        this.text = checkNotNull(text);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        BzlBuildFinishedExitCode that = (BzlBuildFinishedExitCode) o;
        // Both the code and the text must match, so the same code with different texts counts as
        // different.
        return code == that.code &&
            Objects.equals(text, that.text);
    }

    @Override
    public int hashCode() {
        return Objects.hash(code, text);
    }

    @Override
    public String toString() {
        return "BzlBuildFinishedExitCode{" +
            "code=" + code +
            ", text='" + text + '\'' +
            '}';
    }
}
