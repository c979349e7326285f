/*
 * Immutable description of one package version: an optional scope, a required name and version,
 * and an optional install location and tarball. All five fields, nulls included, decide equality
 * and hashing, so the same package seen with and without a known location gives two unequal
 * values.
 */
package com.torronix.scan.npm.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable2;
import com.torronix.scan.npm.SchemaVersion2;

import java.util.Objects;

import static com.torronix.enterprise.java.Preconditions2.checkNotNull;

@SchemaVersion2(since = "2.0.0")
public class ComponentIdentity {

    /**
     * {@code null} when the package is not scoped.
     */
    @Nullable2(description = "when the package is not scoped")
    public final String scope;

    public final String name;

    public final String version;

    @Nullable2(description = "when the location is not known, e.g. requested identity")
    public final String location;

    @Nullable2(description = "when tarball is not known, e.g. requested identity")
    public final String tarball;

    /**
     * The constructor's resolved argument fills the tarball field, and toString labels that field
     * resolved.
     */
    @JsonCreator
    public ComponentIdentity(@Nullable2 String scope, String name, String version, @Nullable2 String location, @Nullable2 String resolved) {
        this.scope = scope;
        // Only name and version are checked for null; scope, location and tarball may be absent.
        this.name = checkNotNull(name);
        this.version = checkNotNull(version);
        this.location = location;
        this.tarball = resolved;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ComponentIdentity other = (ComponentIdentity) o;
        return Objects.equals(scope, other.scope)
                && Objects.equals(name, other.name)
                && Objects.equals(version, other.version)
                && Objects.equals(location, other.location)
                && Objects.equals(tarball, other.tarball);
    }

    @Override
    public int hashCode() {
        // Objects.hash accepts null elements, so an unscoped identity without a location or
        // tarball still hashes without error.
        return Objects.hash(scope, name, version, location, tarball);
    }

    @Override
    public String toString() {
        // Null fields print inside the quotes, so an unscoped package shows scope='null'.
        return "NpmComponentIdentity_1_0{" +
                "scope='" + scope + '\'' +
                ", name='" + name + '\'' +
                ", version='" + version + '\'' +
                ", location='" + location + '\'' +
                ", resolved='" + tarball + '\'' +
                '}';
    }
}
