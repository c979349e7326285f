package com.torronix.enterprise.auth.resource;

import com.torronix.obfuscation.Keep;

/**
 * The resource of the per-project user actions.
 */
@Keep
public non-sealed interface ProjectAuthResource extends AuthResource {
}
