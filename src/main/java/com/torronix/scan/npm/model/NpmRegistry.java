/*
 * Immutable description of a registry: a numeric id, an optional scope, a required URL and a flag
 * for whether it came from publish configuration. All four fields, id included, take part in
 * equality and hashing.
 */
package com.torronix.scan.npm.model;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable2;
import com.torronix.scan.event.ScanMarker;
import com.torronix.scan.event.ScanParameterMarker;
import com.torronix.scan.npm.ScanVersion;
import com.torronix.scan.npm.SchemaVersion2;

import java.util.Objects;

import static com.torronix.enterprise.java.Preconditions2.checkNotNull;

@ScanVersion(since = "10.8.2")
@SchemaVersion2(since = "2.0.0")
public class NpmRegistry implements ScanMarker {

    public final long id;

    /**
     * {@code null} when it is a primary registry.
     */
    @Nullable2(description = "when it is a primary registry")
    public final String scope;

    public final String url;

    /**
     * Compared and hashed like the other fields, so the same registry seen with and without
     * publish configuration yields two unequal values.
     */
    public final boolean fromPublishConfig;

    @JsonCreator
    public NpmRegistry(@ScanParameterMarker long id, @Nullable2 String scope, String url, boolean fromPublishConfig) {
        this.id = id;
        this.scope = scope;
        // Only url is checked; scope may be null, as the javadoc above allows.
        this.url = checkNotNull(url);
        this.fromPublishConfig = fromPublishConfig;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        NpmRegistry other = (NpmRegistry) o;
        // Because id is compared, two registries with the same scope, url and flag but ids 1 and 2
        // are unequal.
        return id == other.id
                && Objects.equals(scope, other.scope)
                && Objects.equals(url, other.url)
                && fromPublishConfig == other.fromPublishConfig;
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, scope, url, fromPublishConfig);
    }

    @Override
    public String toString() {
        return "NpmRegistry_1_0{" +
                "id=" + id +
                ", scope='" + scope + '\'' +
                ", url='" + url + '\'' +
                ", fromPublishConfig=" + fromPublishConfig +
                '}';
    }
}
