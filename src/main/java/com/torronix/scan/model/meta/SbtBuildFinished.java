/*
 * Event holding one final flag that tells whether the finished build had failures. Jackson creates
 * it through the annotated constructor, and the flag alone decides equality, hashing and the text
 * form.
 */
package com.torronix.scan.model.meta;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.scan.event.ScanMarker;

import java.util.Objects;

/**
 * Signals that the build has finished.
 */
@JavaVersionSince(version = "1.6.0")
@ApiVersion(version = "0.9")
public class SbtBuildFinished implements ScanMarker {

    /**
     * A flag which specifies whether the build completed with failures.
     */
    public final boolean failed;

    @JsonCreator
    public SbtBuildFinished(boolean failed) {
        this.failed = failed;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SbtBuildFinished that = (SbtBuildFinished) o;
        return failed == that.failed;
    }

    @Override
    public int hashCode() {
        // Objects.hash wraps the flag and returns 31 plus Boolean.hashCode. That gives 1262 for
        // true and 1268 for false, so the two states never share a hash.
        return Objects.hash(failed);
    }

    @Override
    public String toString() {
        return "SbtBuildFinished_1_0{" +
            "failed=" + failed +
            '}';
    }
}
