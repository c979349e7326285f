/*
 * Converts a V9 configuration into a V10 one. Every top-level section is copied unchanged except
 * auth, which is rebuilt through migrateAuth. migrateAuth upgrades roles, anonymous permissions
 * and access timeouts, and passes external, scim and projects through as they are. Role and
 * permission conversion share migratePermissions, which maps each permission through
 * Permission_2.fromPermissionV1. Values are built with ImmutableValue.create, or with a builder
 * from ImmutableValue.newBuilderInstance when fields are set conditionally.
 */
package com.torronix.enterprise.config.model.migration;

import com.torronix.enterprise.builder.ImmutableValue;
import com.torronix.enterprise.config.model.model.AccessTimeouts;
import com.torronix.enterprise.config.model.model.AccessTimeouts_1;
import com.torronix.enterprise.config.model.model.AuthWithProjectsAndIdp;
import com.torronix.enterprise.config.model.model.Auth9;
import com.torronix.enterprise.config.model.model.EnterpriseConfigV10;
import com.torronix.enterprise.config.model.model.EnterpriseConfig_9;
import com.torronix.enterprise.config.model.model.ImmutableAccessTimeouts;
import com.torronix.enterprise.config.model.model.ImmutableAccessTimeouts2;
import com.torronix.enterprise.config.model.model.Permission_1;
import com.torronix.enterprise.config.model.model.Permission_2;
import com.torronix.enterprise.config.model.model.Role_2;
import com.torronix.enterprise.config.model.model.Role_3;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

// V9 -> V10
public final class MigrationToV10 {
    public static EnterpriseConfigV10 migrate(EnterpriseConfig_9 prev) {
        return ImmutableValue.create(EnterpriseConfigV10.class, builder -> builder
                .setSystemPassword(prev.getSystemPassword())
                .setHelpContact(prev.getHelpContact())
                .setDailyMaintenanceTime(prev.getDailyMaintenanceTime())
                .setAuth(migrateAuth(prev.getAuth()))
                .setBackups(prev.getBackups())
                .setEmail(prev.getEmail())
                .setBuildCache(prev.getBuildCache())
                .setBuildScans(prev.getBuildScans())
                .setLegacyObjectStorage(prev.getLegacyObjectStorage())
                .setNetwork(prev.getNetwork())
                .setAdvanced(prev.getAdvanced()));
    }

    /**
     * The V9 anonymousPermissions set becomes the V10 permissions field and is converted the same
     * way as each role's permissions.
     */
    private static Auth9 migrateAuth(AuthWithProjectsAndIdp auth) {
        return ImmutableValue.create(Auth9.class, builder -> builder
                .setExternal(auth.getExternal())
                .setTimeouts(migrateAccessTimeouts(auth.getTimeouts()))
                .setRoles(migrateRoles(auth.getRoles()))
                .setScim(auth.getScim())
                .setProjects(auth.getProjects())
                .setPermissions(migratePermissions(auth.getAnonymousPermissions())));
    }

    /**
     * Iterating the input into a LinkedHashMap keeps the input map's iteration order for the
     * migrated roles, and the default role is appended at the end.
     */
    private static Map<String, Role_3> migrateRoles(Map<String, Role_2> roles) {
        Map<String, Role_3> migratedRoles = new LinkedHashMap<>();

        roles.forEach((name, role) -> migratedRoles.put(name, migrateRole(role)));

        // For example, input roles {admin, viewer} yield {admin, viewer, api-client}. An input
        // that already has an api-client entry keeps its own migrated role, and the default is not
        // added.
        if (!migratedRoles.containsKey("api-client")) {
            migratedRoles.put("api-client", Role_3.DEFAULT_API_CLIENT_ROLE);
        }

        // Wrapped read-only so the map handed to the builder cannot be changed through this
        // result.
        return Collections.unmodifiableMap(migratedRoles);
    }

    /**
     * Each role field is copied one to one, and only the permission set changes type.
     */
    private static Role_3 migrateRole(Role_2 role) {
        return ImmutableValue.create(Role_3.class, builder -> builder
                .displayName(role.getDisplayName())
                .description(role.getDescription())
                .identityProviderAttributeValue(role.getIdentityProviderAttributeValue())
                .assignToNewExternalUsers(role.isAssignToNewExternalUsers())
                .permissions(migratePermissions(role.getPermissions())));
    }

    /**
     * An empty set yields an empty set. If two old permissions map to the same new value, they
     * collapse into one element. The collector throws NullPointerException if any mapped element
     * is null.
     */
    private static Set<Permission_2> migratePermissions(Set<Permission_1> permissions) {
        return permissions.stream()
                .map(Permission_2::fromPermissionV1)
                .collect(Collectors.toUnmodifiableSet());
    }

    // Only timeouts that differ from the old defaults are carried over; the rest take the new defaults
    private static AccessTimeouts migrateAccessTimeouts(AccessTimeouts_1 timeouts) {
        // ImmutableAccessTimeouts2 implements the old AccessTimeouts_1 schema, so its default
        // instance holds the old defaults of 10, 5760 and 43200 minutes to compare against.
        ImmutableAccessTimeouts2 defaults = ImmutableAccessTimeouts2.defaultInstance();
        // The cast relies on newBuilderInstance for AccessTimeouts returning the generated
        // ImmutableAccessTimeouts builder.
        ImmutableAccessTimeouts.AccessTimeoutsBuilder builder =
                (ImmutableAccessTimeouts.AccessTimeoutsBuilder) ImmutableValue.newBuilderInstance(AccessTimeouts.class);

        if (!timeouts.getAccessTokenLifespan().equals(defaults.getAccessTokenLifespan())) {
            builder.accessTokenLifespan(timeouts.getAccessTokenLifespan());
        }

        // For example, a stored idle timeout of 5760 equals the old default and is not set, so V10
        // uses 60. A stored 120 differs and is kept as 120.
        if (!timeouts.getSsoSessionIdleTimeout().equals(defaults.getSsoSessionIdleTimeout())) {
            builder.ssoSessionIdleTimeout(timeouts.getSsoSessionIdleTimeout());
        }

        if (!timeouts.getSsoSessionMaxLifespan().equals(defaults.getSsoSessionMaxLifespan())) {
            builder.ssoSessionMaxLifespan(timeouts.getSsoSessionMaxLifespan());
        }

        return builder.build();
    }
}
