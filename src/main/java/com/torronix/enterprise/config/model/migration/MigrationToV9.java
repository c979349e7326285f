/*
 * Converts a V8 configuration into V9 by copying every top-level section as is and rebuilding only
 * auth. Within auth, roles move to the Role_2 type. Both roles and anonymous permissions may gain
 * new permissions derived from ones they already hold, while the permission type itself stays
 * Permission_1. Timeouts, external, scim and projects pass through unchanged.
 */
package com.torronix.enterprise.config.model.migration;

import com.google.common.collect.Maps;
import com.google.common.collect.Sets;
import com.torronix.enterprise.builder.ImmutableValue;
import com.torronix.enterprise.config.model.model.AuthWithProjects;
import com.torronix.enterprise.config.model.model.AuthWithProjectsAndIdp;
import com.torronix.enterprise.config.model.model.EnterpriseConfig_8;
import com.torronix.enterprise.config.model.model.EnterpriseConfig_9;
import com.torronix.enterprise.config.model.model.Permission_1;
import com.torronix.enterprise.config.model.model.Role_1;
import com.torronix.enterprise.config.model.model.Role_2;

import java.util.Map;
import java.util.Set;

// V8 -> V9
public final class MigrationToV9 {
    public static EnterpriseConfig_9 migrate(EnterpriseConfig_8 prev) {
        return ImmutableValue.create(EnterpriseConfig_9.class, builder -> builder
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

    private static AuthWithProjectsAndIdp migrateAuth(AuthWithProjects auth) {
        return ImmutableValue.create(AuthWithProjectsAndIdp.class, builder -> builder
                .external(auth.getExternal())
                .timeouts(auth.getTimeouts())
                .roles(migrateRoles(auth.getRoles()))
                .scim(auth.getScim())
                .projects(auth.getProjects())
                .anonymousPermissions(migratePermissions(auth.getAnonymousPermissions())));
    }

    /**
     * Maps.transformValues returns a lazy view rather than a copy. migrateRole therefore runs on
     * each value read, and the view reflects the input map's contents at read time.
     */
    private static Map<String, Role_2> migrateRoles(Map<String, Role_1> roles) {
        return Maps.transformValues(roles, MigrationToV9::migrateRole);
    }

    /**
     * The old external value is carried over as identityProviderAttributeValue.
     */
    private static Role_2 migrateRole(Role_1 role) {
        return ImmutableValue.create(Role_2.class, builder -> {
            builder.permissions(role.getPermissions())
                    .assignToNewExternalUsers(role.isAssignToNewExternalUsers())
                    .description(role.getDescription())
                    .identityProviderAttributeValue(role.getExternalValue())
                    .displayName(role.getDisplayName());
            // These additions come after permissions(...) so they extend the copied set. For
            // example, {VIEW_SCAN} becomes {VIEW_SCAN, PREDICTIVE_TEST_SELECTION}.
            if (role.getPermissions().contains(Permission_1.VIEW_SCAN)) {
                builder.addPermission(Permission_1.PREDICTIVE_TEST_SELECTION);
            }
            // This check is independent of the one above, so a role holding both VIEW_SCAN and
            // ADMINISTER_GE gains both new permissions.
            if (role.getPermissions().contains(Permission_1.ADMINISTER_GE)) {
                builder.addPermission(Permission_1.GENERATE_SUPPORT_BUNDLE);
            }
        });
    }

    /**
     * Anonymous users can only gain PREDICTIVE_TEST_SELECTION here. GENERATE_SUPPORT_BUNDLE is
     * never added to this set, even when ADMINISTER_GE is present.
     */
    private static Set<Permission_1> migratePermissions(Set<Permission_1> anonymousPermission) {
        if (anonymousPermission.contains(Permission_1.VIEW_SCAN)) {
            // Sets.union returns an unmodifiable view over both sets, not a copy. If the set
            // already contains PREDICTIVE_TEST_SELECTION, its contents are the same as before.
            return Sets.union(anonymousPermission, Set.of(Permission_1.PREDICTIVE_TEST_SELECTION));
        }
        return anonymousPermission;
    }
}
