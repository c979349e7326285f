/*
 * Extends ScopeIds with a required workspace id. Equality and hashing build on the superclass's
 * buildInvocationId and then add the workspace id.
 */
package com.torronix.scan.data;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.enterprise.java.Preconditions2;

import java.util.Objects;

@ProtocolVersion(version = "3.3.1")
@ModelVersion(since = "1.2")
public class WorkspaceScopeIds extends ScopeIds {

    public final String workspaceId;

    @JsonCreator
    public WorkspaceScopeIds(String buildInvocationId, String workspaceId) {
        // The superclass constructor handles buildInvocationId first, then workspaceId passes
        // through Preconditions2.checkNotNull.
        super(buildInvocationId);
        this.workspaceId = Preconditions2.checkNotNull(workspaceId);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        // super.equals compares buildInvocationId. Both ids must match for two instances to be
        // equal.
        if (!super.equals(o))
            return false;

        WorkspaceScopeIds that = (WorkspaceScopeIds) o;
        return Objects.equals(workspaceId, that.workspaceId);
    }

    @Override
    public int hashCode() {
        // With h as the superclass hash, the result is 961 + 31 * h + workspaceId.hashCode().
        return Objects.hash(super.hashCode(), workspaceId);
    }

    @Override
    public String toString() {
        // workspaceId is printed before the inherited buildInvocationId.
        return "MvnScopeIds_1_1{" +
                "workspaceId='" + workspaceId + '\'' +
                ", buildInvocationId='" + buildInvocationId + '\'' +
                '}';
    }
}
