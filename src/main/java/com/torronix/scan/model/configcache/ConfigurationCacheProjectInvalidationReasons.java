/*
 * Immutable record pairing a build path and a project path with the list of reasons its
 * configuration cache entry was invalidated. Jackson builds it through the constructor, and
 * equals, hashCode and toString each cover all three fields.
 */
package com.torronix.scan.model.configcache;

import com.fasterxml.jackson.annotation.JsonCreator;

import java.util.List;
import java.util.Objects;

import static com.torronix.enterprise.java.Preconditions2.checkNotNull;

public class ConfigurationCacheProjectInvalidationReasons {
    public final String buildPath;
    public final String projectPath;
    public final List<String> invalidationReasons;

    @JsonCreator
    public ConfigurationCacheProjectInvalidationReasons(String buildPath, String projectPath, List<String> invalidationReasons) {
        // Every argument goes through checkNotNull, and the list is stored as passed with no copy
        // made here.
        this.buildPath = checkNotNull(buildPath);
        this.projectPath = checkNotNull(projectPath);
        this.invalidationReasons = checkNotNull(invalidationReasons);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ConfigurationCacheProjectInvalidationReasons that = (ConfigurationCacheProjectInvalidationReasons) o;
        // Objects.equals is used here even though the constructor checks every field for null. The
        // reason list matches only when it holds the same strings in the same order.
        return Objects.equals(buildPath, that.buildPath) && Objects.equals(projectPath, that.projectPath) && Objects.equals(invalidationReasons, that.invalidationReasons);
    }

    @Override
    public int hashCode() {
        return Objects.hash(buildPath, projectPath, invalidationReasons);
    }

    @Override
    public String toString() {
        return "ConfigurationCacheProjectInvalidationReasons_1_0" + "{" +
            "buildPath='" + buildPath + '\'' +
            ", projectPath='" + projectPath + '\'' +
            ", invalidationReasons=" + invalidationReasons +
            '}';
    }
}
