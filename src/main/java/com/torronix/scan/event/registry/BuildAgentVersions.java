/*
 * Parses build agent version strings through one shared loading cache, so a repeated string reuses
 * the BuildAgentVersion already parsed for it.
 */
package com.torronix.scan.event.registry;

import com.github.benmanes.caffeine.cache.LoadingCache;
import com.torronix.enterprise.version.buildagent.BuildAgentVersion;
import com.torronix.ratpack.cache.CacheRegistry;

public final class BuildAgentVersions {

    /**
     * On a miss, the loader calls BuildAgentVersion.parse. The cache is bounded to 1,000 entries,
     * so a string is parsed again only after it has been evicted.
     */
    private static final LoadingCache<String, BuildAgentVersion> versionCache = CacheRegistry
        .getInstance()
        .newLoadingCache(cfg -> cfg
            .name("buildAgentVersionForVersionPattern")
            .location(BuildAgentVersions.class)
            .maximumSize(1_000L),
                BuildAgentVersion::parse
            );

    public static BuildAgentVersion parse(String version) {
        return versionCache.get(version);
    }

    // static-only usage
    private BuildAgentVersions() {}
}
