/*
 * Holds the permission constants that roles carry, each flagged with whether an anonymous user may
 * hold it, and builds from those flags the set refused to anonymous users. Constants convert to
 * and from lowerCamelCase config strings through Guava's CaseFormat. Jackson's JsonAlias lets a
 * name spelled as in Permission_3 still deserialize here. fromPermissionV3 is the last step of a
 * chain: Permission_2.fromPermissionV1 and Permission_3.toPermissionSet carry Permission_1 and
 * Permission_2 values forward, and it maps each Permission_3 value onto one constant here.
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
public enum Permission {

    VIEW_SCAN(true),
    /**
     * When reading JSON, Jackson accepts the alias as well as the constant name, so "EXPORT_DATA"
     * becomes ACCESS_BUILD_DATA_VIA_API; each aliased constant below works the same way.
     */
    @JsonAlias("EXPORT_DATA") ACCESS_BUILD_DATA_VIA_API(true),
    @JsonAlias("USE_MCP") ACCESS_BUILD_DATA_VIA_API_AND_MCP(true),
    @JsonAlias("ADMINISTER_ACCESS_CONTROL") CONFIGURE_ACCESS_CONTROL(false),
    @JsonAlias("ADMINISTER_EDGES") CONFIGURE_EDGE_NODES(false),
    @JsonAlias("ADMINISTER_TEST_DISTRIBUTION") CONFIGURE_TEST_DISTRIBUTION(false),
    @JsonAlias("ADMINISTER_OPERATIONAL_SETTINGS") CONFIGURE_OPERATIONAL_SETTINGS(false),
    @JsonAlias("ADMINISTER_PROJECTS") CONFIGURE_PROJECTS(false),
    @JsonAlias("ADMINISTER_CACHE") CONFIGURE_BUILD_CACHING(false),
    GENERATE_SUPPORT_BUNDLE(false),
    DELETE_SCAN(false),


    PUBLISH_SCAN(true),
    TEST_DISTRIBUTION(false),
    PREDICTIVE_TEST_SELECTION(true),

    @JsonAlias("READ_CACHE") READ_BUILD_CACHE_DATA(true),
    @JsonAlias("WRITE_CACHE") READ_AND_WRITE_BUILD_CACHE_DATA(true),
    ACCESS_ALL_DATA_WITH_OR_WITHOUT_ASSOCIATED_PROJECT(false),

    @JsonAlias("READ_ALL_BUILD_DATA") READ_ACCESS_ALL_BUILD_DATA_WITH_OR_WITHOUT_ASSOCIATED_PROJECT(false),
    ACCESS_DATA_WITHOUT_ASSOCIATED_PROJECT(true),

    @JsonAlias("READ_CACHE_WRITE_CAS") READ_BUILD_CACHE_DATA_AND_WRITE_BAZEL_CAS_DATA(true);

    /**
     * Private, so only the FORBIDDEN_FOR_ANONYMOUS filter reads it.
     */
    private final boolean anonymousAllowed;

    Permission(boolean anonymousAllowed) {
        this.anonymousAllowed = anonymousAllowed;
    }

    /**
     * Enum constants are constructed before this static field runs, so every flag is already set.
     * With the flags above it holds 11 unmodifiable entries: all CONFIGURE_ constants,
     * GENERATE_SUPPORT_BUNDLE, DELETE_SCAN, TEST_DISTRIBUTION and the two all-data access
     * constants.
     */
    public static final Set<Permission> FORBIDDEN_FOR_ANONYMOUS = EnumSet.allOf(Permission.class).stream()
            .filter(permission -> !permission.anonymousAllowed)
            .collect(toUnmodifiableSet());

    /**
     * Both defaults have anonymousAllowed true, so this set never overlaps
     * FORBIDDEN_FOR_ANONYMOUS.
     */
    public static final EnumSet<Permission> ANONYMOUS_DEFAULTS = EnumSet.of(VIEW_SCAN, PUBLISH_SCAN);

    public static Permission fromConfigValue(String configValue) {
        // A null argument throws NullPointerException on isBlank; an empty or whitespace-only one
        // is rejected before any name conversion.
        if (configValue.isBlank()) {
            throw new IllegalArgumentException("Config value is blank");
        }
        // "readBuildCacheData" becomes "READ_BUILD_CACHE_DATA" before requireEnumByName looks it
        // up in this enum.
        return requireEnumByName(Permission.class, LOWER_CAMEL.to(UPPER_UNDERSCORE, configValue));
    }

    /**
     * This must remain exhaustive on {@code Permission_3} and {@code Permission}.
     */
    public static Permission fromPermissionV3(Permission_3 permission) {
        // A switch expression over an enum with no default must cover every Permission_3 constant,
        // so a new one there fails compilation until it gets a case; the renamed pairs match the
        // JsonAlias values above.
        return switch (permission) {
            case VIEW_SCAN -> VIEW_SCAN;
            case EXPORT_DATA -> ACCESS_BUILD_DATA_VIA_API;
            case USE_MCP -> ACCESS_BUILD_DATA_VIA_API_AND_MCP;
            case ADMINISTER_ACCESS_CONTROL -> CONFIGURE_ACCESS_CONTROL;
            case ADMINISTER_EDGES -> CONFIGURE_EDGE_NODES;
            case ADMINISTER_TEST_DISTRIBUTION -> CONFIGURE_TEST_DISTRIBUTION;
            case ADMINISTER_OPERATIONAL_SETTINGS -> CONFIGURE_OPERATIONAL_SETTINGS;
            case ADMINISTER_PROJECTS -> CONFIGURE_PROJECTS;
            case ADMINISTER_CACHE -> CONFIGURE_BUILD_CACHING;
            case GENERATE_SUPPORT_BUNDLE -> GENERATE_SUPPORT_BUNDLE;
            case DELETE_SCAN -> DELETE_SCAN;
            case PUBLISH_SCAN -> PUBLISH_SCAN;
            case TEST_DISTRIBUTION -> TEST_DISTRIBUTION;
            case PREDICTIVE_TEST_SELECTION -> PREDICTIVE_TEST_SELECTION;
            case READ_CACHE -> READ_BUILD_CACHE_DATA;
            case WRITE_CACHE -> READ_AND_WRITE_BUILD_CACHE_DATA;
            case ACCESS_ALL_DATA_WITH_OR_WITHOUT_ASSOCIATED_PROJECT -> ACCESS_ALL_DATA_WITH_OR_WITHOUT_ASSOCIATED_PROJECT;
            case READ_ALL_BUILD_DATA -> READ_ACCESS_ALL_BUILD_DATA_WITH_OR_WITHOUT_ASSOCIATED_PROJECT;
            case ACCESS_DATA_WITHOUT_ASSOCIATED_PROJECT -> ACCESS_DATA_WITHOUT_ASSOCIATED_PROJECT;
            case READ_CACHE_WRITE_CAS -> READ_BUILD_CACHE_DATA_AND_WRITE_BAZEL_CAS_DATA;
        };
    }

    // config values are encoded as lowerCamelCase
    public String toConfigValue() {
        // Reverses fromConfigValue's conversion: READ_AND_WRITE_BUILD_CACHE_DATA yields
        // "readAndWriteBuildCacheData".
        return UPPER_UNDERSCORE.to(LOWER_CAMEL, getEnumName(this));
    }
}
