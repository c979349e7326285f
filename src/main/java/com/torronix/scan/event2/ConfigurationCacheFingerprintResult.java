/*
 * Scan event reporting a configuration-cache status together with two lists of invalidation
 * reasons, one at build level and one per project. The constructor runs every argument through
 * checkNotNull, with each list first passed through copyOf. All three fields take part in
 * equality, hashing and the string form.
 */
package com.torronix.scan.event2;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.scan.event.ScanMarker;
import com.torronix.scan.event.types.configcache.ConfigurationCacheBuildInvalidationReason;
import com.torronix.scan.model.configcache.ConfigurationCacheProjectInvalidationReasons;
import com.torronix.scan.model.configcache.ConfigurationCacheState;

import java.util.List;
import java.util.Objects;

import static com.torronix.enterprise.java.Preconditions2.checkNotNull;
import static com.torronix.enterprise.java.Preconditions2.copyOf;

@SinceVersion("8.10")
@VersionRange(since = "3.18")
public class ConfigurationCacheFingerprintResult implements ScanMarker {
    /**
     * Set from the status argument after checkNotNull.
     */
    public final ConfigurationCacheState status;
    public final List<ConfigurationCacheBuildInvalidationReason> buildInvalidationReasons;
    public final List<ConfigurationCacheProjectInvalidationReasons> projectInvalidationReasons;


    @JsonCreator
    public ConfigurationCacheFingerprintResult(
            ConfigurationCacheState status,
            List<ConfigurationCacheBuildInvalidationReason> buildInvalidationReasons,
            List<ConfigurationCacheProjectInvalidationReasons> projectInvalidationReasons
    ) {
        // Fields are assigned in declaration order.
        this.status = checkNotNull(status);
        // copyOf runs before checkNotNull, so the null check applies to what copyOf returns, not
        // to the raw argument.
        this.buildInvalidationReasons = checkNotNull(copyOf(buildInvalidationReasons));
        this.projectInvalidationReasons = checkNotNull(copyOf(projectInvalidationReasons));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ConfigurationCacheFingerprintResult that = (ConfigurationCacheFingerprintResult) o;
        // status is compared with ==, meaning reference identity, while both lists go through
        // Objects.equals and so compare element by element in order.
        return status == that.status && Objects.equals(buildInvalidationReasons,
                                                       that.buildInvalidationReasons
        ) && Objects.equals(projectInvalidationReasons, that.projectInvalidationReasons);
    }

    @Override
    public int hashCode() {
        // The three inputs are hashed in field order, and status is hashed by its own hashCode.
        return Objects.hash(status, buildInvalidationReasons, projectInvalidationReasons);
    }

    @Override
    public String toString() {
        return "ConfigurationCacheFingerprintResult_1_0{" +
                "status=" + status +
                ", buildInvalidationReasons=" + buildInvalidationReasons +
                ", projectInvalidationReasons=" + projectInvalidationReasons +
                '}';
    }
}
