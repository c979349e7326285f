/*
 * Immutable holder for a single build invocation id, with equality and hashing based on that id.
 * WorkspaceScopeIds extends it with a workspace id.
 */
package com.torronix.scan.data;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.enterprise.java.Preconditions2;
import com.torronix.scan.event.ScanMarker;

import java.util.Objects;

@ProtocolVersion(version = "3.3.1")
@ModelVersion(since = "1.0", until = "1.1")
public class ScopeIds implements ScanMarker {

    public final String buildInvocationId;

    @JsonCreator
    public ScopeIds(String buildInvocationId) {
        this.buildInvocationId = Preconditions2.checkNotNull(buildInvocationId);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        // Uses getClass rather than instanceof, so a ScopeIds never equals a WorkspaceScopeIds,
        // even when both have the same buildInvocationId. This keeps equals symmetric with the
        // subclass's override.
        if (o == null || getClass() != o.getClass())
            return false;
        ScopeIds that = (ScopeIds) o;
        return Objects.equals(buildInvocationId, that.buildInvocationId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(buildInvocationId);
    }

    @Override
    public String toString() {
        return "MvnScopeIds_1_0{" +
                "buildInvocationId='" + buildInvocationId + '\'' +
                '}';
    }
}
