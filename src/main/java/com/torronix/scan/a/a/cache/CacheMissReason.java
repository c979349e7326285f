/*
 * Seven constants, with no fields or methods of their own.
 */
package com.torronix.scan.a.a.cache;

public enum CacheMissReason {
    DIFFERENT_ACTION_KEY,
    DIFFERENT_DEPS,
    DIFFERENT_ENVIRONMENT,
    DIFFERENT_FILES,
    CORRUPTED_CACHE_ENTRY,
    NOT_CACHED,
    UNCONDITIONAL_EXECUTION
}
