/*
 * Immutable pair of a build logic kind and a name, compared and hashed on both fields.
 */
package com.torronix.scan.buildlogic;

import com.fasterxml.jackson.annotation.JsonCreator;

import java.util.Objects;

import static com.torronix.enterprise.java.Preconditions2.checkNotNull;

/**
 * The build logic that owns something: its kind and its name.
 */
public class LogicalOwner {

    public final BuildLogicKind kind;

    public final String name;

    @JsonCreator
    public LogicalOwner(BuildLogicKind kind, String name) {
        this.kind = checkNotNull(kind);
        this.name = checkNotNull(name);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        LogicalOwner other = (LogicalOwner) o;
        // Owners with the same name but different kinds are unequal, and the name comparison is
        // case-sensitive.
        return kind == other.kind && Objects.equals(name, other.name);
    }

    @Override
    public int hashCode() {
        // Both fields feed the hash, so it stays consistent with equals.
        return Objects.hash(kind, name);
    }

    @Override
    public String toString() {
        return "LogicalOwner{kind=" + kind + ", name='" + name + '\'' + '}';
    }
}
