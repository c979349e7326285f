/*
 * Defines a fixed set of legacy roles, each with an external "ge-" role name, a display
 * description and the V1 permissions it grants. The constructor derives each constant's current
 * permission set once. Static helpers find a constant by its role name and add the "ge-" prefix to
 * default role names, either for one name or for every key of a role map, rebuilding each role
 * value around the prefixed name. No state is kept beyond the constants themselves.
 */
package com.torronix.enterprise.config.model.role;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Maps;
import com.torronix.enterprise.config.model.model.Permission;
import com.torronix.enterprise.config.model.model.Permission_1;
import com.torronix.enterprise.config.model.model.Permission_2;
import com.torronix.enterprise.config.model.model.Permission_3;
import com.torronix.enterprise.config.model.model.Role;
import com.torronix.enterprise.config.model.model.Role_1;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

public enum LegacyRole {

    /**
     * Each constant passes its external role name, a human-readable description and the V1
     * permissions it grants; view access here carries two of them.
     */
    SCANS_VIEWING("ge-scans-viewing", "Build scan view", EnumSet.of(Permission_1.VIEW_SCAN, Permission_1.PREDICTIVE_TEST_SELECTION)),
    SCANS_PUBLISHING("ge-scans-publishing", "Build scan publish", EnumSet.of(Permission_1.PUBLISH_SCAN)),
    DISTRIBUTED_TESTING("ge-distributed-testing", "Test Distribution", EnumSet.of(Permission_1.TEST_DISTRIBUTION)),
    CACHE_READ("ge-cache-read", "Build cache read", EnumSet.of(Permission_1.READ_CACHE)),
    CACHE_WRITE("ge-cache-write", "Build cache read and write", EnumSet.of(Permission_1.WRITE_CACHE)),
    DATA_EXPORT("ge-data-export", "Build data export", EnumSet.of(Permission_1.EXPORT_DATA)),
    CACHE_ADMINISTRATION("ge-cache-administration", "Build cache admin", EnumSet.of(Permission_1.ADMINISTER_CACHE)),
    GE_ADMINISTRATION("ge-administration", "Administrator without build cache", EnumSet.of(Permission_1.ADMINISTER_GE, Permission_1.ADMINISTER_PROJECTS, Permission_1.GENERATE_SUPPORT_BUNDLE));

    public final String roleName;
    public final String description;
    /**
     * The V1 permissions exactly as passed to the constructor; modernPermissions is computed from
     * this set once, when the constant is created.
     */
    public final Set<Permission_1> permissions;
    public final Set<Permission> modernPermissions;

    LegacyRole(String roleName, String description, Set<Permission_1> permissions) {
        this.roleName = roleName;
        this.description = description;
        this.permissions = permissions;
        // Converts each V1 permission to V2, expands it to a V3 permission set and maps that to
        // current permissions. The result is immutable and removes duplicates when several permissions
        // expand to the same value.
        this.modernPermissions = permissions.stream()
                .map(Permission_2::fromPermissionV1)
                .flatMap(p -> Permission_3.toPermissionSet(p).stream())
                .map(Permission::fromPermissionV3)
                .collect(ImmutableSet.toImmutableSet());
    }

    /**
     * Prefixes the name of a default role with "ge-".
     * Other role names are returned unchanged.
     */
    public static String prefixRoleName(String roleName) {
        // The map value is used only to test whether the name is a default role: a missing key or
        // a null value leaves the name unchanged, and otherwise a name "x" becomes "ge-x".
        return Optional.ofNullable(Role.DEFAULT_ROLES.get(roleName))
                .map(ignore -> "ge-" + roleName)
                .orElse(roleName);
    }

    /**
     * Works on a LinkedHashMap copy, so the caller's map is not modified and the result keeps the
     * input's iteration order; keys come from a map, so the collector never sees a duplicate key.
     */
    public static Map<String, Role_1> prefixRoles(Map<String, Role_1> roles) {
        return Maps.newLinkedHashMap(roles).entrySet().stream().peek(entry -> {
            // peek replaces each entry's value in the copy before the collector reads it, so the
            // collected value is the rebuilt role whose external value is the prefixed key.
            entry.setValue(entry.getValue().newBuilder().externalValue(LegacyRole.prefixRoleName(entry.getKey())).build());
        }).collect(ImmutableMap.toImmutableMap(Map.Entry::getKey, Map.Entry::getValue));
    }

    /**
     * Same as prefixRoles, for current Role values, whose external name is the identity provider
     * attribute value.
     */
    public static Map<String, Role> prefixModernRoles(Map<String, Role> roles) {
        return Maps.newLinkedHashMap(roles).entrySet().stream().peek(entry -> {
            entry.setValue(entry.getValue().newBuilder().identityProviderAttributeValue(LegacyRole.prefixRoleName(entry.getKey())).build());
        }).collect(ImmutableMap.toImmutableMap(Map.Entry::getKey, Map.Entry::getValue));
    }

    public String getRoleName() {
        return roleName;
    }

    /**
     * A linear search over every constant that compares the full prefixed name, such as
     * "ge-cache-read"; an unknown or null name matches nothing and throws
     * IllegalArgumentException.
     */
    public static LegacyRole fromRoleName(String roleName) {
        return Arrays.stream(values())
                .filter(role -> role.roleName.equals(roleName))
                .findFirst()
                .orElseThrow(() ->
                        new IllegalArgumentException("No known legacy role named \"" + roleName + "\""));
    }

}
