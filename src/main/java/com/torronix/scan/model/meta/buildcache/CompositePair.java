/*
 * A local and a remote build cache connector held in final fields, tagged with ScanMarker, with
 * the annotated constructor as the Jackson creator. Both references are stored as given, so either
 * may be null. Equality and hashing defer to the connector types' own equals and hashCode.
 */
package com.torronix.scan.model.meta.buildcache;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.scan.event.ScanMarker;
import com.torronix.scan.sbt.buildcache.BuildCacheLocalConnector;
import com.torronix.scan.sbt.buildcache.BuildCacheRemoteConnector;

import java.util.Objects;

/**
 * The local and the remote build cache connector, written one after the other.
 */
public class CompositePair implements ScanMarker {

    public final BuildCacheLocalConnector localConnector;

    public final BuildCacheRemoteConnector remoteConnector;

    @JsonCreator
    public CompositePair(BuildCacheLocalConnector localConnector, BuildCacheRemoteConnector remoteConnector) {
        this.localConnector = localConnector;
        this.remoteConnector = remoteConnector;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        CompositePair other = (CompositePair) o;
        // Objects.equals makes this null-safe: two pairs whose local connectors are both null
        // still compare on their remote ones.
        return Objects.equals(localConnector, other.localConnector) && Objects.equals(remoteConnector, other.remoteConnector);
    }

    @Override
    public int hashCode() {
        return Objects.hash(localConnector, remoteConnector);
    }

    @Override
    public String toString() {
        return "CompositePair{localConnector=" + localConnector + ", remoteConnector=" + remoteConnector + '}';
    }
}
