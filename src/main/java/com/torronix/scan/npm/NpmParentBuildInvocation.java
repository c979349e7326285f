/*
 * Immutable reference to a parent build invocation, held as an id string. The id passes through
 * checkNotNull together with its parameter name, and it is the only value used for equality,
 * hashing and the text form.
 */
package com.torronix.scan.npm;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.scan.event.ScanMarker;

import java.util.Objects;

import static com.torronix.enterprise.java.Preconditions2.checkNotNull;

@ScanVersion(since = "10.8.2")
@SchemaVersion(since = "0.10.0")
public class NpmParentBuildInvocation implements ScanMarker {

    public final String buildInvocationId;

    @JsonCreator
    public NpmParentBuildInvocation(String buildInvocationId) {
        // This call also hands the label buildInvocationId to checkNotNull, unlike the
        // single-argument calls in the other types here.
        this.buildInvocationId = checkNotNull(buildInvocationId, "buildInvocationId");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        NpmParentBuildInvocation other = (NpmParentBuildInvocation) o;
        return Objects.equals(buildInvocationId, other.buildInvocationId);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(buildInvocationId);
    }

    @Override
    public String toString() {
        return new StringBuilder()
                .append("NpmParentBuildInvocation_1_0{")
                .append("buildInvocationId='").append(buildInvocationId).append('\'')
                .append('}')
                .toString();
    }
}
