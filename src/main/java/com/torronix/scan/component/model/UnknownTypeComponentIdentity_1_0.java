/*
 * Immutable identity for a component whose type is not known, holding only a display name and a
 * class name. Neither is null-checked. Equality needs both strings to match, so one class under
 * two display names gives two identities.
 */
package com.torronix.scan.component.model;

import com.fasterxml.jackson.annotation.JsonCreator;

import java.util.Objects;

/**
 * An identity of a component whose type is not known: its display name and class name.
 */
public class UnknownTypeComponentIdentity_1_0 implements ComponentIdentity {

    public final String displayName;
    public final String className;

    @JsonCreator
    public UnknownTypeComponentIdentity_1_0(String displayName, String className) {
        this.displayName = displayName;
        this.className = className;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        UnknownTypeComponentIdentity_1_0 that = (UnknownTypeComponentIdentity_1_0) o;
        // With Objects.equals, two identities that both have null in the same field still compare
        // equal there.
        return Objects.equals(displayName, that.displayName)
                && Objects.equals(className, that.className);
    }

    @Override
    public int hashCode() {
        // Hashing both fields with Objects.hash keeps the hash consistent with equals and accepts
        // nulls.
        return Objects.hash(displayName, className);
    }

    @Override
    public String toString() {
        return "UnknownTypeComponentIdentity_1_0{" +
                "displayName='" + displayName + '\'' +
                ", className='" + className + '\'' +
                '}';
    }
}
