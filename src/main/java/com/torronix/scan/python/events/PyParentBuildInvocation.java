/*
 * A single build invocation id string in a final field, tagged with ScanMarker, with a Jackson
 * creator constructor. The id passes through checkNotNull and is kept as given.
 */
package com.torronix.scan.python.events;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.scan.event.ScanMarker;

import java.util.Objects;

import static com.torronix.enterprise.java.Preconditions2.checkNotNull;

/**
 * The id of the build invocation that started this build.
 */
public class PyParentBuildInvocation implements ScanMarker {

    public final String buildInvocationId;

    @JsonCreator
    public PyParentBuildInvocation(String buildInvocationId) {
        this.buildInvocationId = checkNotNull(buildInvocationId);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        PyParentBuildInvocation that = (PyParentBuildInvocation) o;
        // Two records match when the exact class matches and the id strings are equal; the hash is
        // 31 plus the id's String hash.
        return Objects.equals(buildInvocationId, that.buildInvocationId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(buildInvocationId);
    }

    @Override
    public String toString() {
        return "PyParentBuildInvocation{" +
            "buildInvocationId='" + buildInvocationId + '\'' +
            '}';
    }
}
