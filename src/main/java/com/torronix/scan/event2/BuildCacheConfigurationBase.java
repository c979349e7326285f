/*
 * Immutable marker value pairing a local and a remote BuildCacheConnector, built by Jackson
 * through the annotated constructor and compared on both connectors.
 */
package com.torronix.scan.event2;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.scan.event.ScanMarker;
import com.torronix.scan.event.cache.detail.BuildCacheConnector;

import java.util.Objects;

/**
 * Build cache configuration: the local and the remote connector.
 */
public class BuildCacheConfigurationBase implements ScanMarker {
    public final BuildCacheConnector local;
    public final BuildCacheConnector remote;

    @JsonCreator
    public BuildCacheConfigurationBase(BuildCacheConnector local, BuildCacheConnector remote) {
        // Neither connector is checked, so either may be null; equals, hashCode and toString cope
        // with that through Objects and string concatenation.
        this.local = local;
        this.remote = remote;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) { return true; }
        if (o == null || getClass() != o.getClass()) { return false; }
        BuildCacheConfigurationBase that = (BuildCacheConfigurationBase) o;
        // Equality delegates to the connectors' own equals, and the getClass() test keeps
        // subclasses from matching.
        return Objects.equals(local, that.local) && Objects.equals(remote, that.remote);
    }

    @Override
    public int hashCode() {
        return Objects.hash(local, remote);
    }

    @Override
    public String toString() {
        return "BuildCacheConfiguration_1_0{" +
            "local=" + local +
            ", remote=" + remote +
            '}';
    }
}
