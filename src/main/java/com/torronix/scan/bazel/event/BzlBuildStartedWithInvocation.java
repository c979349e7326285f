/*
 * An immutable ScanMarker that holds two strings plus an invocation id, built by Jackson through
 * its three-argument constructor. Equality and the hash run over all three in declaration order.
 */
package com.torronix.scan.bazel.event;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.scan.event.ScanMarker;

import java.util.Objects;

import static com.torronix.enterprise.java.Preconditions2.checkNotNull;

/**
 * The start of the build, with the id of its invocation.
 */
public class BzlBuildStartedWithInvocation implements ScanMarker {

    public final String first;
    public final String second;
    public final String invocationId;

    @JsonCreator
    public BzlBuildStartedWithInvocation(String first, String second, String invocationId) {
        // All three strings pass through checkNotNull, each before it is stored.
        this.first = checkNotNull(first);
        this.second = checkNotNull(second);
        this.invocationId = checkNotNull(invocationId);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        BzlBuildStartedWithInvocation that = (BzlBuildStartedWithInvocation) o;
        // All three fields must match by content, so events with the same first and second but
        // different invocation ids are not equal.
        return Objects.equals(first, that.first) &&
            Objects.equals(second, that.second) &&
            Objects.equals(invocationId, that.invocationId);
    }

    @Override
    public int hashCode() {
        // The hash covers the same three fields as equals, so instances that are equal hash alike.
        return Objects.hash(first, second, invocationId);
    }

    @Override
    public String toString() {
        // The label printed is BzlBuildStarted_1_1.
        return "BzlBuildStarted_1_1{" +
            "first='" + first + '\'' +
            ", second='" + second + '\'' +
            ", invocationId='" + invocationId + '\'' +
            '}';
    }
}
