package com.torronix.enterprise.auth.resource;

import com.torronix.enterprise.auth.model.Labeled;
import com.torronix.obfuscation.Keep;

/**
 * Describes a resource that can be protected by permissions.
 */

@Keep
public sealed interface AuthResource extends Labeled permits
        AdminAuthResource, CacheIsolationAuthResource, DevelocityAuthResource, ProjectAuthResource, NoAuthResource {

}
