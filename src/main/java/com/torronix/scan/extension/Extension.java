/*
 * Record of one loaded extension, a ScanMarker with schema version 3.3.1 available since 1.15. It
 * holds a numeric id, group id, artifact id and version, an optional FilePath location and realm
 * name, the ExtensionLocation kind, and a list of NestedEvent listeners. Only id, type and
 * listeners are required. Every coordinate and location field may be null, so an extension known
 * only by its location kind can still be recorded. Equality and hashing cover all eight fields.
 */
package com.torronix.scan.extension;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable;
import com.torronix.enterprise.java.Preconditions2;
import com.torronix.scan.event.ScanMarker;
import com.torronix.scan.event.ScanParameterMarker;
import com.torronix.scan.event.data.SchemaVersion;
import com.torronix.scan.event2.VersionRange;
import com.torronix.scan.model.pathroot.FilePath;

import java.util.List;
import java.util.Objects;

@SchemaVersion(version = "3.3.1")
@VersionRange(since = "1.15")
public class Extension implements ScanMarker {

    public final long id;

    @Nullable
    public final String groupId;

    @Nullable
    public final String artifactId;

    @Nullable
    public final String version;

    @Nullable
    public final FilePath location;

    @Nullable
    public final String realmName;

    public final ExtensionLocation type;

    public final List<NestedEvent> listeners;

    @JsonCreator
    public Extension(@ScanParameterMarker long id,
                     @Nullable String groupId,
                     @Nullable String artifactId,
                     @Nullable String version,
                     @Nullable FilePath location,
                     @Nullable String realmName,
                     ExtensionLocation type,
                     List<NestedEvent> listeners) {
        this.id = id;
        this.groupId = groupId;
        this.artifactId = artifactId;
        this.version = version;
        this.location = location;
        this.realmName = realmName;
        // Only type and listeners are checked, so an extension with no listeners must pass an
        // empty list.
        this.type = Preconditions2.notNull(type);
        this.listeners = Preconditions2.notNull(listeners);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        Extension extension = (Extension) o;
        // The enum type is compared with ==. The listeners are compared by list equality, so the
        // same listeners in a different order make two extensions unequal.
        return id == extension.id &&
            Objects.equals(groupId, extension.groupId) &&
            Objects.equals(artifactId, extension.artifactId) &&
            Objects.equals(version, extension.version) &&
            Objects.equals(location, extension.location) &&
            Objects.equals(realmName, extension.realmName) &&
            type == extension.type &&
            Objects.equals(listeners, extension.listeners);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, groupId, artifactId, version, location, realmName, type, listeners);
    }

    @Override
    public String toString() {
        return "MvnExtension_1_0{" +
            "id=" + id +
            ", groupId='" + groupId + '\'' +
            ", artifactId='" + artifactId + '\'' +
            ", version='" + version + '\'' +
            ", location=" + location +
            ", realmName='" + realmName + '\'' +
            ", type=" + type +
            ", listeners=" + listeners +
            '}';
    }
}
