/*
 * Immutable value holding a capability's group, name and optional version. Jackson builds it
 * through the annotated constructor, and equality, hashing and the text form all cover the same
 * three fields.
 */
package com.torronix.scan.component.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable2;
import com.torronix.scan.event2.VersionInfo;
import com.torronix.scan.event2.VersionRange;

import java.util.Objects;

import static com.torronix.enterprise.java.Preconditions2.checkNotNull;

@VersionRange(since = "2.4")
@VersionInfo(since = "5.6")
public class Capability {
    public final String group;
    public final String name;
    @Nullable2
    public final String version;

    @JsonCreator
    public Capability(String group, String name, @Nullable2 String version) {
        // group and name go through checkNotNull, while version is stored as given, so only
        // version may be null. equals and hashCode use the Objects helpers, so a null version
        // matches only another null version.
        this.group = checkNotNull(group);
        this.name = checkNotNull(name);
        this.version = version;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Capability that = (Capability) o;
        return Objects.equals(group, that.group) &&
            Objects.equals(name, that.name) &&
            Objects.equals(version, that.version);
    }

    @Override
    public int hashCode() {
        return Objects.hash(group, name, version);
    }

    @Override
    public String toString() {
        return "Capability_1_0" + "{" +
            "group=" + group +
            ", name=" + name +
            ", version=" + version +
            '}';
    }
}
