/*
 * Immutable value that carries only a test id, built by Jackson through the single-argument
 * constructor.
 */
package com.torronix.scan.testselection;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.scan.event.ScanMarker;
import com.torronix.scan.event2.VersionInfo;
import com.torronix.scan.event2.VersionRange;
import com.torronix.scan.event.ScanParameterMarker;

import java.util.Objects;

@VersionInfo(since = "5.4")
@VersionRange(since = "3.10")
public class TestDurationEstimate implements ScanMarker {

    public final long testId;

    @JsonCreator
    public TestDurationEstimate(@ScanParameterMarker long id) {
        this.testId = id;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TestDurationEstimate that = (TestDurationEstimate) o;
        // Equality and the hash depend on testId alone, so two estimates with the same test id are
        // interchangeable as map keys or set entries.
        return testId == that.testId;
    }

    @Override
    public int hashCode() {
        return Objects.hash(testId);
    }

    @Override
    public String toString() {
        return "NotSelectedTestDurationEstimate_1_0{" +
            "id=" + testId +
            '}';
    }
}
