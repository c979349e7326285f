/*
 * Identifies who owns a piece of output as a kind plus a numeric id, built by Jackson; the kind
 * passes through checkNotNull, while the id is a primitive and so is never null.
 */
package com.torronix.scan.sbt.output;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.enterprise.java.Preconditions2;

import java.util.Objects;

/**
 * The owner of a piece of output: its kind and the id of the owning item.
 */
public class OutputOwner {
    public final OwnerKind kind;
    public final long id;

    @JsonCreator
    public OutputOwner(OwnerKind kind, long id) {
        this.kind = Preconditions2.checkNotNull(kind);
        this.id = id;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        OutputOwner that = (OutputOwner) o;
        // Both parts must match, so the same id under two kinds gives two different owners.
        return id == that.id && kind == that.kind;
    }

    @Override
    public int hashCode() {
        return Objects.hash(kind, id);
    }

    @Override
    public String toString() {
        return "OutputOwner{" +
            "kind=" + kind +
            ", id=" + id +
            '}';
    }
}
