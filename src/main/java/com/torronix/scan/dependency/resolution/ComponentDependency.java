/*
 * One dependency edge of a resolution: three nullable component ids (requested, resolved,
 * attempted), an optional flag, and required scope and type strings. Which ids are present shows
 * how resolution went, according to the field annotations. A successful resolution whose requested
 * identity matched the resolved one carries only resolvedId, e.g. (null, 12, null). A failed one
 * leaves resolvedId null and carries attemptedId. Equality and hashing cover all six fields.
 */
package com.torronix.scan.dependency.resolution;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable;
import com.torronix.enterprise.java.Preconditions2;
import com.torronix.scan.event2.VersionRange;

import java.util.Objects;

@VersionRange(since = "1.4")
public class ComponentDependency {

    /**
     * Requested dependency ID. Can be null if resolution was unsuccessful or when requested identity
     * was same as the resolved identity.
     */
    @Nullable(reason = "when resolution was unsuccessful or when requested identity was same as the resolved identity")
    public final Integer requestedId;

    /**
     * Resolved dependency ID. Can be null if resolution was unsuccessful.
     */
    @Nullable(reason = "when resolution was unsuccessful")
    public final Integer resolvedId;

    /**
     * According to its annotation, this is null when resolution succeeded, so it is filled in only
     * alongside a null resolvedId.
     */
    @Nullable(reason = "when resolution was successful")
    public final Integer attemptedId;

    public final boolean optional;

    public final String scope;

    public final String type;

    /**
     * The parameter names differ from the fields: requested goes to requestedId, to goes to
     * resolvedId and attempted goes to attemptedId, and toString prints the parameter names. The
     * constructor checks scope and type for null and stores the three ids as given.
     */
    @JsonCreator
    public ComponentDependency(@Nullable Integer requested,
                               @Nullable Integer to,
                               @Nullable Integer attempted,
                               boolean optional,
                               String scope,
                               String type) {
        this.requestedId = requested;
        this.resolvedId = to;
        this.attemptedId = attempted;
        this.optional = optional;
        this.scope = Preconditions2.notNullParameter(scope, "scope");
        this.type = Preconditions2.notNullParameter(type, "type");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ComponentDependency that = (ComponentDependency) o;
        // Scope and type are compared with equals directly, which relies on the constructor's null
        // checks. The Integer ids go through Objects.equals because any of them may be null.
        return optional == that.optional &&
            Objects.equals(requestedId, that.requestedId) &&
            Objects.equals(resolvedId, that.resolvedId) &&
            Objects.equals(attemptedId, that.attemptedId) &&
            scope.equals(that.scope) &&
            type.equals(that.type);
    }

    @Override
    public int hashCode() {
        return Objects.hash(requestedId, resolvedId, attemptedId, optional, scope, type);
    }

    @Override
    public String toString() {
        return "MvnComponentDependency_1_0{" +
            "requested=" + requestedId +
            ", to=" + resolvedId +
            ", attempted=" + attemptedId +
            ", optional=" + optional +
            ", scope='" + scope + '\'' +
            ", type='" + type + '\'' +
            '}';
    }
}
