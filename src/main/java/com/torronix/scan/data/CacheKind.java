/*
 * Defines three enum constants: local cache, remote repository and artifact cache.
 */
package com.torronix.scan.data;

@ModelVersion(since = "2.4")
public enum CacheKind {
    @ModelVersion(since = "2.4")
    LOCAL_CACHE,

    @ModelVersion(since = "2.4")
    REMOTE_REPOSITORY,

    @ModelVersion(since = "2.6")
    ARTIFACT_CACHE
}
