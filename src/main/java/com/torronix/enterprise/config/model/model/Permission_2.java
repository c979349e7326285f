/*
 * Holds the Permission_2 constants with anonymous-use flags, the derived forbidden-for-anonymous
 * set, anonymous defaults and lowerCamelCase config conversion. fromPermissionV1 lifts a
 * Permission_1 value into this enum, and Permission_3.toPermissionSet takes the result one step
 * further. Together the two methods carry Permission_1 values into Permission_3.
 */
package com.torronix.enterprise.config.model.model;

import com.fasterxml.jackson.annotation.JsonAlias;
import com.torronix.obfuscation.KeepNameAndProperties;

import java.util.EnumSet;
import java.util.Set;

import static com.google.common.base.CaseFormat.LOWER_CAMEL;
import static com.google.common.base.CaseFormat.UPPER_UNDERSCORE;
import static com.torronix.enterprise.java.enums.Enums.getEnumName;
import static com.torronix.enterprise.java.enums.Enums.requireEnumByName;
import static java.util.stream.Collectors.toUnmodifiableSet;

@KeepNameAndProperties
public enum Permission_2 {

    VIEW_SCAN(true),
    EXPORT_DATA(true),
    /**
     * Jackson reads "ADMINISTER_GE" as this constant, so JSON that uses the Permission_1 name
     * still deserializes.
     */
    @JsonAlias("ADMINISTER_GE") ADMINISTER_APP(false),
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

    Permission_2(boolean anonymousAllowed) {
        this.anonymousAllowed = anonymousAllowed;
    }

    /**
     * Holds six constants: ADMINISTER_APP, ADMINISTER_PROJECTS, ADMINISTER_CACHE,
     * GENERATE_SUPPORT_BUNDLE, TEST_DISTRIBUTION and
     * ACCESS_ALL_DATA_WITH_OR_WITHOUT_ASSOCIATED_PROJECT.
     */
    public static final Set<Permission_2> FORBIDDEN_FOR_ANONYMOUS = EnumSet.allOf(Permission_2.class).stream()
            .filter(permission -> !permission.anonymousAllowed)
            .collect(toUnmodifiableSet());
    public static final EnumSet<Permission_2> ANONYMOUS_DEFAULTS = EnumSet.of(VIEW_SCAN, PUBLISH_SCAN);

    public static Permission_2 fromConfigValue(String configValue) {
        // "" and "  " both throw IllegalArgumentException here; null throws NullPointerException
        // from isBlank first.
        if (configValue.isBlank()) {
            throw new IllegalArgumentException("Config value is blank");
        }
        return requireEnumByName(Permission_2.class, LOWER_CAMEL.to(UPPER_UNDERSCORE, configValue));
    }

    /**
     * This must remain exhaustive on {@code Permission_1} and {@code Permission_2}.
     */
    public static Permission_2 fromPermissionV1(Permission_1 permission) {
        // Every Permission_1 constant maps to the constant of the same name except ADMINISTER_GE,
        // which becomes ADMINISTER_APP. With no default branch, a Permission_1 constant that lacks
        // a case is a compile error.
        return switch (permission) {
            case VIEW_SCAN -> VIEW_SCAN;
            case EXPORT_DATA -> EXPORT_DATA;
            case ADMINISTER_GE -> ADMINISTER_APP;
            case ADMINISTER_PROJECTS -> ADMINISTER_PROJECTS;
            case ADMINISTER_CACHE -> ADMINISTER_CACHE;
            case GENERATE_SUPPORT_BUNDLE -> GENERATE_SUPPORT_BUNDLE;
            case PUBLISH_SCAN -> PUBLISH_SCAN;
            case TEST_DISTRIBUTION -> TEST_DISTRIBUTION;
            case PREDICTIVE_TEST_SELECTION -> PREDICTIVE_TEST_SELECTION;
            case READ_CACHE -> READ_CACHE;
            case WRITE_CACHE -> WRITE_CACHE;
            case ACCESS_ALL_DATA_WITH_OR_WITHOUT_ASSOCIATED_PROJECT -> ACCESS_ALL_DATA_WITH_OR_WITHOUT_ASSOCIATED_PROJECT;
            case ACCESS_DATA_WITHOUT_ASSOCIATED_PROJECT -> ACCESS_DATA_WITHOUT_ASSOCIATED_PROJECT;
            case READ_CACHE_WRITE_CAS -> READ_CACHE_WRITE_CAS;
        };
    }

    // config values are encoded as lowerCamelCase
    public String toConfigValue() {
        // The inverse of fromConfigValue's conversion, for example ADMINISTER_APP gives
        // "administerApp".
        return UPPER_UNDERSCORE.to(LOWER_CAMEL, getEnumName(this));
    }
}
