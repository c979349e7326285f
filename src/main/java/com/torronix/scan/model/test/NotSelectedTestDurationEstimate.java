/*
 * Minimal event carrying one long id, available since 1.14 and built by Jackson through the
 * annotated constructor; equality, hashing and the string form depend on that id alone.
 */
package com.torronix.scan.model.test;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.scan.data.SchemaVersion2;
import com.torronix.scan.event2.VersionRange;
import com.torronix.scan.event.ScanMarker;
import com.torronix.scan.event.ScanParameterMarker;

import java.util.Objects;

@SchemaVersion2(version = "3.3.1")
@VersionRange(since = "1.14")
public class NotSelectedTestDurationEstimate implements ScanMarker {
    public final long id;

    @JsonCreator
    public NotSelectedTestDurationEstimate(@ScanParameterMarker long id) {
        this.id = id;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        NotSelectedTestDurationEstimate that = (NotSelectedTestDurationEstimate) o;
        // Instances with the same id are equal, and an instance of any other class, including a
        // subclass, never is because of the getClass check.
        return id == that.id;
    }

    @Override
    public int hashCode() {
        // Objects.hash wraps the id in a one-element array, giving 31 + Long.hashCode(id); for id
        // 5 that is 36.
        return Objects.hash(id);
    }

    @Override
    public String toString() {
        return "MvnNotSelectedTestDurationEstimate_1_0{" +
            "id=" + id +
            '}';
    }
}
