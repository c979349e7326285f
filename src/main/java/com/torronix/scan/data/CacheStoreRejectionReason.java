/*
 * Enum holding a single reason why a cache store was rejected; TimedFlagEvent stores it.
 */
package com.torronix.scan.data;

@SchemaVersion(since = "1.18")
public enum CacheStoreRejectionReason {
    @SchemaVersion(since = "1.18")
    ARTIFACT_SIZE_TOO_LARGE
}
