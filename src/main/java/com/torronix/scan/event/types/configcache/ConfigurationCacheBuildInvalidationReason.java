/*
 * Holds one build path and its list of reason strings; Jackson builds it, and both fields define
 * equality and hashing.
 */
package com.torronix.scan.event.types.configcache;

import com.fasterxml.jackson.annotation.JsonCreator;

import java.util.List;
import java.util.Objects;

import static com.torronix.enterprise.java.Preconditions2.checkNotNull;

/**
 * Why the configuration cache entry of one build was invalidated. Both fields are required.
 */
public class ConfigurationCacheBuildInvalidationReason {
    public final String buildPath;
    public final List<String> invalidationReasons;

    @JsonCreator
    public ConfigurationCacheBuildInvalidationReason(String buildPath, List<String> invalidationReasons) {
        this.buildPath = checkNotNull(buildPath);
        // Both arguments go through checkNotNull before they are stored; the list may still be
        // empty, since nothing here checks its size.
        this.invalidationReasons = checkNotNull(invalidationReasons);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ConfigurationCacheBuildInvalidationReason that = (ConfigurationCacheBuildInvalidationReason) o;
        // Reasons compare as ordered lists, so the same reasons in a different order make two
        // values unequal.
        return Objects.equals(buildPath, that.buildPath) && Objects.equals(invalidationReasons, that.invalidationReasons);
    }

    @Override
    public int hashCode() {
        return Objects.hash(buildPath, invalidationReasons);
    }

    @Override
    public String toString() {
        // Unlike many event types here, the text uses the plain class name with no suffix.
        return "ConfigurationCacheBuildInvalidationReason{" +
            "buildPath='" + buildPath + '\'' +
            ", invalidationReasons=" + invalidationReasons +
            '}';
    }
}
