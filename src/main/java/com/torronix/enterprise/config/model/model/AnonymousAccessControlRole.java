/*
 * Lists the legacy roles that anonymous users can hold, each tied to one LegacyRole, and looks up
 * the constant for a given LegacyRole. DEFAULTS grants scan viewing and publishing.
 */
package com.torronix.enterprise.config.model.model;

import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Maps;
import com.torronix.enterprise.config.model.role.LegacyRole;
import com.torronix.obfuscation.Keep;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

@Keep
public enum AnonymousAccessControlRole {
    BUILD_SCAN_VIEW(LegacyRole.SCANS_VIEWING),
    BUILD_SCAN_PUBLISH(LegacyRole.SCANS_PUBLISHING),
    CACHE_ADMINISTRATION(LegacyRole.CACHE_ADMINISTRATION),
    DATA_EXPORT(LegacyRole.DATA_EXPORT),
    CACHE_READ(LegacyRole.CACHE_READ),
    CACHE_WRITE(LegacyRole.CACHE_WRITE);

    /**
     * An immutable copy, so callers cannot change the default grant.
     */
    public static final Set<AnonymousAccessControlRole> DEFAULTS = ImmutableSet.copyOf(EnumSet.of(BUILD_SCAN_VIEW, BUILD_SCAN_PUBLISH));

    /**
     * Maps.uniqueIndex throws during class initialization if two constants share a LegacyRole, so
     * each legacy role maps to at most one constant.
     */
    private static final Map<LegacyRole, AnonymousAccessControlRole> BY_ROLE = Maps.uniqueIndex(Arrays.asList(values()), role -> role.legacyRole);

    public final LegacyRole legacyRole;

    AnonymousAccessControlRole(LegacyRole legacyRole) {
        this.legacyRole = legacyRole;
    }

    /**
     * Returns empty for a legacy role with no matching constant, and for null, because the
     * immutable map's get returns null for a null key.
     */
    public static Optional<AnonymousAccessControlRole> forRole(LegacyRole role) {
        return Optional.ofNullable(BY_ROLE.get(role));
    }
}
