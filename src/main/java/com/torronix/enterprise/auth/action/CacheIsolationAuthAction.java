/*
 * Defines the one action that applies a cache isolation resource, with no secondary resource.
 */
package com.torronix.enterprise.auth.action;

import com.torronix.enterprise.auth.resource.CacheIsolationAuthResource;
import com.torronix.enterprise.auth.resource.NoAuthResource;
import com.torronix.obfuscation.Keep;

@Keep
public enum CacheIsolationAuthAction implements AuthAction<CacheIsolationAuthResource, NoAuthResource> {
    APPLY
}
