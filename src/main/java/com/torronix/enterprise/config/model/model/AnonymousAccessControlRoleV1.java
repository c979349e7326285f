/*
 * Enumerates the roles an anonymous user can hold, linking each to one LegacyRole, and defines the
 * default anonymous set of viewing and publishing build scans.
 */
package com.torronix.enterprise.config.model.model;

import com.google.common.collect.ImmutableSet;
import com.torronix.enterprise.config.model.role.LegacyRole;
import com.torronix.obfuscation.Keep;

import java.util.EnumSet;
import java.util.Set;

/**
 * Roles the anonymous user can have
 */
@Keep
public enum AnonymousAccessControlRoleV1 {
    BUILD_SCAN_VIEW(LegacyRole.SCANS_VIEWING),
    BUILD_SCAN_PUBLISH(LegacyRole.SCANS_PUBLISHING),
    CACHE_ADMINISTRATION(LegacyRole.CACHE_ADMINISTRATION),
    DATA_EXPORT(LegacyRole.DATA_EXPORT);

    /**
     * Set once per constant; each of the four constants maps to a different LegacyRole.
     */
    public final LegacyRole legacyRole;

    AnonymousAccessControlRoleV1(LegacyRole legacyRole) {
        this.legacyRole = legacyRole;
    }

    /**
     * Copying the EnumSet into an ImmutableSet keeps declaration order and prevents callers that
     * share this default from changing it.
     */
    public static final Set<AnonymousAccessControlRoleV1> DEFAULTS = ImmutableSet.copyOf(EnumSet.of(BUILD_SCAN_VIEW, BUILD_SCAN_PUBLISH));
}
