/*
 * Holds the Permission_1 constants with anonymous-use flags, the forbidden-for-anonymous set
 * derived from them, the anonymous defaults and lowerCamelCase config conversion, laid out as in
 * Permission; Permission_2.fromPermissionV1 maps each constant forward.
 */
package com.torronix.enterprise.config.model.model;

import com.torronix.obfuscation.KeepNameAndProperties;

import java.util.EnumSet;
import java.util.Set;

import static com.google.common.base.CaseFormat.LOWER_CAMEL;
import static com.google.common.base.CaseFormat.UPPER_UNDERSCORE;
import static com.torronix.enterprise.java.enums.Enums.getEnumName;
import static com.torronix.enterprise.java.enums.Enums.requireEnumByName;
import static java.util.stream.Collectors.toUnmodifiableSet;

@KeepNameAndProperties
public enum Permission_1 {

    VIEW_SCAN(true),
    EXPORT_DATA(true),
    /**
     * Permission_2 has no constant of this name; fromPermissionV1 maps it to ADMINISTER_APP, and
     * Permission_3.toPermissionSet then expands that into five permissions.
     */
    ADMINISTER_GE(false),
    ADMINISTER_PROJECTS(false),
    ADMINISTER_CACHE(false),
    GENERATE_SUPPORT_BUNDLE(false),

    PUBLISH_SCAN(true),
    TEST_DISTRIBUTION(false),
    PREDICTIVE_TEST_SELECTION(true),

    READ_CACHE(true),
    WRITE_CACHE(true),
    ACCESS_ALL_DATA_WITH_OR_WITHOUT_ASSOCIATED_PROJECT(false),
    ACCESS_DATA_WITHOUT_ASSOCIATED_PROJECT(true),

    READ_CACHE_WRITE_CAS(true);

    private final boolean anonymousAllowed;

    Permission_1(boolean anonymousAllowed) {
        this.anonymousAllowed = anonymousAllowed;
    }

    /**
     * With these flags it holds six: ADMINISTER_GE, ADMINISTER_PROJECTS, ADMINISTER_CACHE,
     * GENERATE_SUPPORT_BUNDLE, TEST_DISTRIBUTION and
     * ACCESS_ALL_DATA_WITH_OR_WITHOUT_ASSOCIATED_PROJECT.
     */
    public static final Set<Permission_1> FORBIDDEN_FOR_ANONYMOUS = EnumSet.allOf(Permission_1.class).stream()
            .filter(permission -> !permission.anonymousAllowed)
            .collect(toUnmodifiableSet());
    public static final EnumSet<Permission_1> ANONYMOUS_DEFAULTS = EnumSet.of(VIEW_SCAN, PUBLISH_SCAN);

    public static Permission_1 fromConfigValue(String configValue) {
        if (configValue.isBlank()) {
            throw new IllegalArgumentException("Config value is blank");
        }
        // For example, "readCacheWriteCas" becomes "READ_CACHE_WRITE_CAS" before the lookup.
        return requireEnumByName(Permission_1.class, LOWER_CAMEL.to(UPPER_UNDERSCORE, configValue));
    }

    // config values are encoded as lowerCamelCase
    public String toConfigValue() {
        return UPPER_UNDERSCORE.to(LOWER_CAMEL, getEnumName(this));
    }
}
