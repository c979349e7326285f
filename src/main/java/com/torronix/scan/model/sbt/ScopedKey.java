/*
 * Pairs a label with an optional scope to name an SBT key, as an immutable value whose equality,
 * hash and string form cover both fields.
 */
package com.torronix.scan.model.sbt;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable;
import com.torronix.scan.model.meta.ApiVersion;

import java.util.Objects;

import static com.torronix.enterprise.java.Preconditions2.requireNonNull;

/**
 * An SBT scoped key.
 */
@ApiVersion("1.0")
public class ScopedKey {

    /**
     * The scope of the key
     */
    @Nullable("the Global scope is represented as null")
    public final Scope2 scope;

    /**
     * The label of the key
     */
    public final String label;

    @JsonCreator
    public ScopedKey(@Nullable Scope2 scope, String label) {
        this.scope = scope;
        // Only the label goes through requireNonNull. The scope is kept as given so that null can
        // stand for the Global scope.
        this.label = requireNonNull(label);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ScopedKey other = (ScopedKey) o;
        // Two keys with null scopes and the same label are equal. Non-null scopes compare through
        // Scope2.equals over reference type, id, configuration and task.
        return Objects.equals(scope, other.scope) && Objects.equals(label, other.label);
    }

    @Override
    public int hashCode() {
        return Objects.hash(scope, label);
    }

    @Override
    public String toString() {
        return "SbtScopedKey_1_0{" +
            "scope=" + scope +
            ", label='" + label + '\'' +
            '}';
    }

}
