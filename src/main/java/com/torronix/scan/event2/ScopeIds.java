/*
 * Immutable value holding three identifier strings for a build invocation, a workspace and a user,
 * built by Jackson through the annotated constructor. Equality, hashing and the text form all
 * cover the same three fields, so two instances with the same strings, nulls included, are equal.
 */
package com.torronix.scan.event2;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.scan.event.ScanMarker;

import java.util.Objects;

@GradleVersion(from = "4.0")
@PluginVersion(from = "1.8")
public class ScopeIds implements ScanMarker {
    public final String buildInvocationId;
    public final String workspaceId;
    public final String userId;

    /**
     * No field is checked, so any of the three may be null; equals and hashCode use Objects
     * methods that treat two nulls as equal.
     */
    @JsonCreator
    public ScopeIds(final String buildInvocationId, final String workspaceId, final String userId) {
        this.buildInvocationId = buildInvocationId;
        this.workspaceId = workspaceId;
        this.userId = userId;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        final ScopeIds other = (ScopeIds) o;
        return Objects.equals(buildInvocationId, other.buildInvocationId) &&
                Objects.equals(workspaceId, other.workspaceId) &&
                Objects.equals(userId, other.userId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(buildInvocationId, workspaceId, userId);
    }

    @Override
    public String toString() {
        return "ScopeIds_1_0{" +
                "buildInvocationId='" + buildInvocationId + '\'' +
                ", workspaceId='" + workspaceId + '\'' +
                ", userId='" + userId + '\'' +
                '}';
    }
}
