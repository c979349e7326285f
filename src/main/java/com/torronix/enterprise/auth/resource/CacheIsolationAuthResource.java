/*
 * Enumerates the cache-isolation permission resources: trusted and untrusted write and read modes,
 * plus conflict.
 */
package com.torronix.enterprise.auth.resource;

import com.torronix.obfuscation.Keep;

@Keep
public enum CacheIsolationAuthResource implements AuthResource {
    WRITE_UNTRUSTED,
    WRITE_TRUSTED,
    READ_PREFER_TRUSTED,
    READ_REQUIRE_TRUSTED,
    CONFLICT,
}
