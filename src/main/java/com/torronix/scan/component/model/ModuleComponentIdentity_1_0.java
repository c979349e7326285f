/*
 * Immutable group, module and version triple that identifies an external component. No field is
 * checked for null. Equality, hash and toString accept null parts through Objects.equals,
 * Objects.hash and string concatenation.
 */
package com.torronix.scan.component.model;

import com.fasterxml.jackson.annotation.JsonCreator;

import java.util.Objects;

/**
 * A module identity holds the group, module and version of an external component.
 */
public class ModuleComponentIdentity_1_0 implements ComponentIdentity {

    public final String group;
    public final String module;
    public final String version;

    @JsonCreator
    public ModuleComponentIdentity_1_0(String group, String module, String version) {
        // Stored without null checks, so any of the three may be null.
        this.group = group;
        this.module = module;
        this.version = version;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ModuleComponentIdentity_1_0 that = (ModuleComponentIdentity_1_0) o;
        // All three parts must match. Versions are compared as plain strings, so "1.0" and "1.0.0"
        // differ.
        return Objects.equals(group, that.group)
                && Objects.equals(module, that.module)
                && Objects.equals(version, that.version);
    }

    @Override
    public int hashCode() {
        return Objects.hash(group, module, version);
    }

    @Override
    public String toString() {
        // A null part prints inside the quotes as 'null', which reads the same as the literal
        // string "null".
        return "ModuleComponentIdentity_1_0{" +
                "group='" + group + '\'' +
                ", module='" + module + '\'' +
                ", version='" + version + '\'' +
                '}';
    }
}
