/*
 * Immutable value holding a build id and a report string, both required and checked with
 * Preconditions2.notNull at construction. It is a ScanMarker with schema version 3.9.0, available
 * since 1.17. Its equals, hashCode and toString are built from these two fields alone, so two
 * instances with the same build id and report text act as the same key in a map or set.
 */
package com.torronix.scan.cache.report;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.enterprise.java.Preconditions2;
import com.torronix.scan.event.ScanMarker;
import com.torronix.scan.event.data.SchemaVersion;
import com.torronix.scan.event2.VersionRange;

import java.util.Objects;

@SchemaVersion(version = "3.9.0")
@VersionRange(since = "1.17")
public class BuiltInCacheReport implements ScanMarker {
    public final String buildId;
    public final String report;

    @JsonCreator
    public BuiltInCacheReport(String buildId, String report) {
        this.buildId = Preconditions2.notNull(buildId);
        this.report = Preconditions2.notNull(report);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        BuiltInCacheReport that = (BuiltInCacheReport) o;
        // Comparison is field by field. Because of the getClass() check above, an instance of a
        // subclass never equals a BuiltInCacheReport, even when every field matches.
        return Objects.equals(buildId, that.buildId) &&
            Objects.equals(report, that.report);
    }

    @Override
    public int hashCode() {
        return Objects.hash(buildId, report);
    }

    @Override
    public String toString() {
        return "MvnBuiltInCacheReport_1_0{" +
            "buildId='" + buildId + '\'' +
            ", report='" + report + '\'' +
            '}';
    }
}
