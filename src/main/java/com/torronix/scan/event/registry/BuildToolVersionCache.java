/*
 * Memoizes BuildToolVersion.parse per version string in a named Caffeine loading cache, so
 * repeated lookups of a pattern reuse the earlier result.
 */
package com.torronix.scan.event.registry;

import com.github.benmanes.caffeine.cache.LoadingCache;
import com.torronix.enterprise.version.buildagent.BuildToolVersion;
import com.torronix.ratpack.cache.CacheRegistry;

public final class BuildToolVersionCache {

    /**
     * Capped at 1000 entries; an evicted pattern is parsed again on its next lookup.
     */
    private static final LoadingCache<String, BuildToolVersion> VERSION_CACHE = CacheRegistry.getInstance().newLoadingCache(cb -> cb.name("buildToolVersionForVersionPattern").location(BuildToolVersionCache.class).maximumSize(1000), BuildToolVersion::parse);

    public static BuildToolVersion parseVersion(String versionPattern) {
        return VERSION_CACHE.get(versionPattern);
    }

    private BuildToolVersionCache() {
    }
}
