package com.torronix.enterprise.auth.resource;

import com.torronix.obfuscation.Keep;

/**
 * The resource of the global actions: the installation as a whole.
 */
@Keep
public non-sealed interface DevelocityAuthResource extends AuthResource {
}
