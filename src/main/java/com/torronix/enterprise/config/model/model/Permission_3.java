/*
 * Holds the Permission_3 constants with anonymous-use flags, the derived forbidden-for-anonymous
 * set, anonymous defaults and lowerCamelCase config conversion. It also turns Permission_2 and
 * Permission_1 values into sets of these constants. Most Permission_2 values map to a one-element
 * set of the same name, while ADMINISTER_APP expands into ADMINISTRATIVE_PERMISSIONS.
 * Permission.fromPermissionV3 then maps each constant here onward.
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
public enum Permission_3 {

    VIEW_SCAN(true),
    EXPORT_DATA(true),
    USE_MCP(true),
    ADMINISTER_ACCESS_CONTROL(false),
    ADMINISTER_EDGES(false),
    ADMINISTER_TEST_DISTRIBUTION(false),
    ADMINISTER_OPERATIONAL_SETTINGS(false),
    ADMINISTER_PROJECTS(false),
    ADMINISTER_CACHE(false),
    GENERATE_SUPPORT_BUNDLE(false),
    DELETE_SCAN(false),

    PUBLISH_SCAN(true),
    TEST_DISTRIBUTION(false),
    PREDICTIVE_TEST_SELECTION(true),

    READ_CACHE(true),
    WRITE_CACHE(true),
    ACCESS_ALL_DATA_WITH_OR_WITHOUT_ASSOCIATED_PROJECT(false),
    READ_ALL_BUILD_DATA(false),
    ACCESS_DATA_WITHOUT_ASSOCIATED_PROJECT(true),

    READ_CACHE_WRITE_CAS(true);

    private final boolean anonymousAllowed;

    Permission_3(boolean anonymousAllowed) {
        this.anonymousAllowed = anonymousAllowed;
    }

    /**
     * Holds 11 entries: the six ADMINISTER_ constants, GENERATE_SUPPORT_BUNDLE, DELETE_SCAN,
     * TEST_DISTRIBUTION, ACCESS_ALL_DATA_WITH_OR_WITHOUT_ASSOCIATED_PROJECT and
     * READ_ALL_BUILD_DATA.
     */
    public static final Set<Permission_3> FORBIDDEN_FOR_ANONYMOUS = EnumSet.allOf(Permission_3.class).stream()
            .filter(permission -> !permission.anonymousAllowed)
            .collect(toUnmodifiableSet());
    public static final EnumSet<Permission_3> ANONYMOUS_DEFAULTS = EnumSet.of(VIEW_SCAN, PUBLISH_SCAN);

    /**
     * The five constants that ADMINISTER_APP expands into; ADMINISTER_PROJECTS, ADMINISTER_CACHE
     * and GENERATE_SUPPORT_BUNDLE are not among them. Set.of makes it unmodifiable, and
     * toPermissionSet returns this same instance.
     */
    private static final Set<Permission_3> ADMINISTRATIVE_PERMISSIONS = Set.of(
            ADMINISTER_ACCESS_CONTROL,
            ADMINISTER_EDGES,
            ADMINISTER_TEST_DISTRIBUTION,
            ADMINISTER_OPERATIONAL_SETTINGS,
            DELETE_SCAN
    );

    public static Permission_3 fromConfigValue(String configValue) {
        if (configValue.isBlank()) {
            throw new IllegalArgumentException("Config value is blank");
        }
        return requireEnumByName(Permission_3.class, LOWER_CAMEL.to(UPPER_UNDERSCORE, configValue));
    }

    /**
     * Chains both steps: Permission_1.ADMINISTER_GE becomes Permission_2.ADMINISTER_APP and then
     * the five administrative permissions, while Permission_1.READ_CACHE becomes a set holding
     * only READ_CACHE.
     */
    public static Set<Permission_3> toPermissionSetFromV1(Permission_1 permission) {
        return toPermissionSet(Permission_2.fromPermissionV1(permission));
    }

    /**
     * This switch must remain exhaustive on {@code Permission_2} and {@code Permission_3}.
     */
    public static Set<Permission_3> toPermissionSet(Permission_2 permission) {
        // Handled first because this is the only input that yields more than one permission. A
        // null argument fails this test and then throws NullPointerException in the switch.
        if (permission == Permission_2.ADMINISTER_APP) {
            return ADMINISTRATIVE_PERMISSIONS;
        }

        var newPermission = switch (permission) {
            case VIEW_SCAN -> VIEW_SCAN;
            case EXPORT_DATA -> EXPORT_DATA;
            // Unreachable after the early return, but this case keeps the switch expression
            // exhaustive, so a new Permission_2 constant without a case still fails compilation.
            case ADMINISTER_APP -> {
                throw new IllegalStateException("Permission_2.ADMINISTER_APP should have been handled above");
            }
            case ADMINISTER_PROJECTS -> ADMINISTER_PROJECTS;
            case ADMINISTER_CACHE -> ADMINISTER_CACHE;
            case GENERATE_SUPPORT_BUNDLE -> GENERATE_SUPPORT_BUNDLE;
            case PUBLISH_SCAN -> PUBLISH_SCAN;
            case TEST_DISTRIBUTION -> TEST_DISTRIBUTION;
            case PREDICTIVE_TEST_SELECTION -> PREDICTIVE_TEST_SELECTION;
            case READ_CACHE -> READ_CACHE;
            case WRITE_CACHE -> WRITE_CACHE;
            case ACCESS_ALL_DATA_WITH_OR_WITHOUT_ASSOCIATED_PROJECT ->
                    ACCESS_ALL_DATA_WITH_OR_WITHOUT_ASSOCIATED_PROJECT;
            case ACCESS_DATA_WITHOUT_ASSOCIATED_PROJECT -> ACCESS_DATA_WITHOUT_ASSOCIATED_PROJECT;
            case READ_CACHE_WRITE_CAS -> READ_CACHE_WRITE_CAS;
        };

        // Wraps the single mapped constant in an unmodifiable one-element set.
        return Set.of(newPermission);
    }

    // config values are encoded as lowerCamelCase
    public String toConfigValue() {
        return UPPER_UNDERSCORE.to(LOWER_CAMEL, getEnumName(this));
    }

}
