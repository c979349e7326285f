/*
 * Immutable result of storing a configuration cache entry, holding only its size.
 */
package com.torronix.scan.model.configcache;

import com.fasterxml.jackson.annotation.JsonCreator;

import java.util.Objects;

public class ConfigurationCacheStoreResult {
    public final long cacheEntrySize;

    @JsonCreator
    public ConfigurationCacheStoreResult(long cacheEntrySize) {
        this.cacheEntrySize = cacheEntrySize;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ConfigurationCacheStoreResult that = (ConfigurationCacheStoreResult) o;
        // Objects.equals boxes both longs and compares their values, which gives the same answer
        // as ==.
        return Objects.equals(cacheEntrySize, that.cacheEntrySize);
    }

    @Override
    public int hashCode() {
        // Objects.hash of one value is 31 plus that value's hash, so a size of 100 hashes to 131.
        return Objects.hash(cacheEntrySize);
    }

    @Override
    public String toString() {
        return "ConfigurationCacheStoreResult_1_0" + "{" +
            "cacheEntrySize=" + cacheEntrySize +
            '}';
    }
}
