/*
 * Immutable reference to an output owner, pairing an OutputOwnerType with a string id, built by
 * Jackson from the JSON properties type and ownerId.
 */
package com.torronix.scan.outputowner;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.torronix.enterprise.java.Preconditions2;
import com.torronix.scan.event.ScanTypeMarker;
import com.torronix.scan.event2.VersionInfo;
import com.torronix.scan.event2.VersionRange;

import java.util.Objects;

@VersionInfo(since = "4.7")
@VersionRange(since = "1.13")
@ScanTypeMarker
public class OutputOwnerRef {

    public final OutputOwnerType type;
    public final String ownerId;

    /**
     * Both arguments pass through Preconditions2.checkNotNull before being stored; the JSON
     * property ownerId feeds the id parameter.
     */
    @JsonCreator
    public OutputOwnerRef(@JsonProperty("type") OutputOwnerType type, @JsonProperty("ownerId") String id) {
        this.type = Preconditions2.checkNotNull(type);
        this.ownerId = Preconditions2.checkNotNull(id);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        OutputOwnerRef that = (OutputOwnerRef) o;
        // Enum constants are singletons, so type is compared with == while ownerId uses
        // Objects.equals; hashCode uses the same two fields.
        return type == that.type &&
            Objects.equals(ownerId, that.ownerId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, ownerId);
    }

    @Override
    public String toString() {
        return "OutputOwnerRef_1_0{" +
            "type=" + type +
            ", id='" + ownerId + '\'' +
            '}';
    }
}
