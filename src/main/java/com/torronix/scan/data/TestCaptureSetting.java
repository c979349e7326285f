/*
 * Immutable record of the reasons test capture was disabled, held as a nullable list of strings.
 * Equality, hashing and the string form all come from that one list.
 */
package com.torronix.scan.data;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable2;
import com.torronix.enterprise.java.Preconditions2;
import com.torronix.scan.event.ScanMarker;

import java.util.List;
import java.util.Objects;

@ProtocolVersion(version = "3.3.1")
@ModelVersion(since = "1.2")
public class TestCaptureSetting implements ScanMarker {

    @Nullable2(description = "if tests were all captured")
    public final List<String> captureDisabledReasons;

    /**
     * The list passes through Preconditions2.copyOfNullable, so null is kept per the annotation.
     */
    @JsonCreator
    public TestCaptureSetting(@Nullable2 List<String> captureDisabledReasons) {
        this.captureDisabledReasons = Preconditions2.copyOfNullable(captureDisabledReasons);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        TestCaptureSetting that = (TestCaptureSetting) o;
        // Objects.equals treats two null lists as equal, so two settings with no reasons match. A
        // null list and an empty list do not match.
        return Objects.equals(captureDisabledReasons, that.captureDisabledReasons);
    }

    @Override
    public int hashCode() {
        // Objects.hash wraps the list in a one-element array. A null list therefore hashes to 31 *
        // 1 + 0 = 31.
        return Objects.hash(captureDisabledReasons);
    }

    @Override
    public String toString() {
        // A null list prints as captureDisabledReasons=null.
        return "MvnTestCaptureSetting_1_0{" +
                "captureDisabledReasons=" + captureDisabledReasons +
                '}';
    }
}
