/*
 * Records the build cache setup: the local and remote connectors kept by the base class, whether
 * the build cache is enabled, and a build path. Equality and hashing fold in the base class
 * results, so the connectors and the two added fields must all match.
 */
package com.torronix.scan.event2;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.scan.event.cache.detail.BuildCacheConnector;

import java.util.Objects;

@Since("5.0")
@Versions(from = "3.10")
public class BuildCacheConfiguration extends BuildCacheConfigurationBase {
    public final boolean buildCacheEnabled;
    public final String buildPath;

    /**
     * No argument is checked here; a null buildPath is stored as is and equals another null path.
     */
    @JsonCreator
    public BuildCacheConfiguration(BuildCacheConnector local, BuildCacheConnector remote, boolean buildCacheEnabled, String buildPath) {
        super(local, remote);
        this.buildCacheEnabled = buildCacheEnabled;
        this.buildPath = buildPath;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) { return true; }
        if (o == null || getClass() != o.getClass()) { return false; }
        // The base class compares the connectors first, so a difference there returns false before
        // the flag and path are looked at.
        if (!super.equals(o)) { return false; }
        BuildCacheConfiguration buildCacheConfiguration = (BuildCacheConfiguration) o;
        return buildCacheEnabled == buildCacheConfiguration.buildCacheEnabled &&
            Objects.equals(buildPath, buildCacheConfiguration.buildPath);
    }

    @Override
    public int hashCode() {
        // Mixes the base class hash into this one, so a change to either connector changes the
        // result.
        return Objects.hash(super.hashCode(), buildCacheEnabled, buildPath);
    }

    @Override
    public String toString() {
        return "BuildCacheConfiguration_1_1{" +
            "local=" + local +
            ", remote=" + remote +
            ", buildCacheEnabled=" + buildCacheEnabled +
            ", buildPath='" + buildPath + '\'' +
            '}';
    }
}
