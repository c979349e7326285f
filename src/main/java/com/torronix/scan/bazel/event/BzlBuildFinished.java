/*
 * An immutable ScanMarker that holds a single boolean, compared by value and built by Jackson
 * through its constructor.
 */
package com.torronix.scan.bazel.event;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.scan.event.ScanMarker;

import java.util.Objects;

/**
 * The end of the build, with a flag.
 */
public class BzlBuildFinished implements ScanMarker {

    public final boolean flag;

    @JsonCreator
    public BzlBuildFinished(boolean flag) {
        this.flag = flag;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        BzlBuildFinished that = (BzlBuildFinished) o;
        return flag == that.flag;
    }

    @Override
    public int hashCode() {
        // Only two hash values are possible, one for true and one for false.
        return Objects.hash(flag);
    }

    @Override
    public String toString() {
        // The label printed is BzlBuildFinished_1_0.
        return "BzlBuildFinished_1_0{" +
            "flag=" + flag +
            '}';
    }
}
