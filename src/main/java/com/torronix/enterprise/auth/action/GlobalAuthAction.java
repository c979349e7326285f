/*
 * Lists actions that take no primary resource and are checked only against their secondary
 * resource type, through Authorizer's authorizeSecondary overloads.
 */
package com.torronix.enterprise.auth.action;

import com.torronix.enterprise.auth.resource.DevelocityAuthResource;
import com.torronix.enterprise.auth.resource.NoAuthResource;
import com.torronix.obfuscation.Keep;

@Keep
public enum GlobalAuthAction implements AuthAction<NoAuthResource, DevelocityAuthResource> {
    READ_VERSION,
    MY_SETTINGS,
    LIST_SCANS,
    UPLOAD_SCANS,
    LIST_EXPORT_BUILDS,
    READ_TEST_DISTRIBUTION_STATUS,
    LEGACY_READ_CACHE,
    LEGACY_WRITE_CACHE,
    LEGACY_BAZEL_WRITE_CACHE
}
