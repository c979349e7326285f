/*
 * Defines the single administration action, which targets an admin resource and has no secondary
 * resource.
 */
package com.torronix.enterprise.auth.action;

import com.torronix.enterprise.auth.resource.AdminAuthResource;
import com.torronix.enterprise.auth.resource.NoAuthResource;
import com.torronix.obfuscation.Keep;

@Keep
public enum AdminAuthAction implements AuthAction<AdminAuthResource, NoAuthResource> {
    ADMINISTRATE
}
