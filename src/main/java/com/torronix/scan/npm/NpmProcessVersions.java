/*
 * Immutable pair of version strings named node and v8, recorded for the process running the npm
 * build. Both pass through checkNotNull, and equals, hashCode and toString all use the pair.
 */
package com.torronix.scan.npm;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.scan.event.ScanMarker;

import java.util.Objects;

import static com.torronix.enterprise.java.Preconditions2.checkNotNull;

@ScanVersion(since = "10.8.2")
@SchemaVersion(since = "0.9.0")
public class NpmProcessVersions implements ScanMarker {

    public final String node;
    public final String v8;

    @JsonCreator
    public NpmProcessVersions(String node, String v8) {
        this.node = checkNotNull(node);
        this.v8 = checkNotNull(v8);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        NpmProcessVersions other = (NpmProcessVersions) o;
        // The two strings are compared as exact text, so the pair matches only when both versions
        // are spelled identically.
        return Objects.equals(node, other.node) && Objects.equals(v8, other.v8);
    }

    @Override
    public int hashCode() {
        return Objects.hash(node, v8);
    }

    @Override
    public String toString() {
        // Each value is quoted, e.g. NpmProcessVersions_1_0{node='x', v8='y'}.
        return new StringBuilder()
                .append("NpmProcessVersions_1_0{")
                .append("node='").append(node).append('\'')
                .append(", v8='").append(v8).append('\'')
                .append('}')
                .toString();
    }
}
