/*
 * Immutable edge of a resolved dependency graph: an optional requested identity, an optional
 * resolved identity and a required DependencyType. Each identity is held as an Integer number
 * rather than as an object, and all three fields take part in equality and hashing.
 */
package com.torronix.scan.npm.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable2;
import com.torronix.scan.npm.SchemaVersion2;

import java.util.Objects;

import static com.torronix.enterprise.java.Preconditions2.checkNotNull;

@SchemaVersion2(since = "2.0.0")
public class ComponentDependency {

    /**
     * Null means the requested identity equals the resolved one, so a reader needs
     * resolvedIdentity to recover it.
     */
    @Nullable2(description = "when requested identity is the same as the resolved identity")
    public final Integer requestedIdentity;

    @Nullable2(description = "when resolved dependency was not installed, e.g. optional peer dependency")
    public final Integer resolvedIdentity;

    public final DependencyType type;

    @JsonCreator
    public ComponentDependency(@Nullable2 Integer requested, @Nullable2 Integer to, DependencyType type) {
        this.requestedIdentity = requested;
        this.resolvedIdentity = to;
        // Only type is mandatory; the two identities may be null.
        this.type = checkNotNull(type);
    }

    @Override
    public boolean equals(Object o) {
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ComponentDependency other = (ComponentDependency) o;
        // Objects.equals treats two nulls as equal, so edges with no requested identity and the
        // same resolved identity and type match.
        return Objects.equals(requestedIdentity, other.requestedIdentity)
                && Objects.equals(resolvedIdentity, other.resolvedIdentity)
                && type == other.type;
    }

    @Override
    public int hashCode() {
        return Objects.hash(requestedIdentity, resolvedIdentity, type);
    }

    @Override
    public String toString() {
        return "NpmComponentDependency_1_0{" +
                "requested=" + requestedIdentity +
                ", to=" + resolvedIdentity +
                ", type=" + type +
                '}';
    }
}
