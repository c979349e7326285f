/*
 * Immutable result of loading a configuration cache entry: the entry size and, when known, the
 * origin build invocation id. Jackson builds it through the two-argument constructor, and equals,
 * hashCode and toString cover both fields.
 */
package com.torronix.scan.model.configcache;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.torronix.annotations.Nullable2;

import java.util.Objects;

public class ConfigurationCacheLoadResult {
    public final long cacheEntrySize;

    @Nullable2(description = "when unknown, e.g. when loading models and not a task graph")
    public final String originBuildInvocationId;

    @JsonCreator
    public ConfigurationCacheLoadResult(long cacheEntrySize, @Nullable2 String originBuildInvocationId) {
        this.cacheEntrySize = cacheEntrySize;
        this.originBuildInvocationId = originBuildInvocationId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ConfigurationCacheLoadResult that = (ConfigurationCacheLoadResult) o;
        // The size is a primitive long compared with ==, while the id goes through Objects.equals,
        // so two unknown origins match.
        return cacheEntrySize == that.cacheEntrySize && Objects.equals(originBuildInvocationId, that.originBuildInvocationId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(cacheEntrySize, originBuildInvocationId);
    }

    @Override
    public String toString() {
        return "ConfigurationCacheLoadResult_1_0" + "{" +
            "cacheEntrySize=" + cacheEntrySize +
            ", originBuildInvocationId='" + originBuildInvocationId + '\'' +
            '}';
    }
}
