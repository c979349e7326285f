/*
 * Upgrades a version 13 configuration to version 14 by converting the auth section's permissions
 * from Permission_2 to Permission_3. migrate copies every other section, and migrateAuth rebuilds
 * auth. Each role goes through migrateRole. Role permissions and anonymous permissions are
 * expanded the same way, through Permission_3.toPermissionSet.
 */
package com.torronix.enterprise.config.model.migration;

import com.torronix.enterprise.config.model.model.AuthWithRole4;
import com.torronix.enterprise.config.model.model.Auth9;
import com.torronix.enterprise.config.model.model.EnterpriseConfigV13;
import com.torronix.enterprise.config.model.model.EnterpriseConfigV14;
import com.torronix.enterprise.config.model.model.Permission_2;
import com.torronix.enterprise.config.model.model.Permission_3;
import com.torronix.enterprise.config.model.model.Role_3;
import com.torronix.enterprise.config.model.model.Role_4;
import com.torronix.enterprise.builder.ImmutableValue;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

public final class ConfigV13ToV14Migration {
    /**
     * Private constructor; the class offers only static methods.
     */
    private ConfigV13ToV14Migration() {}

    public static EnterpriseConfigV14 migrate(EnterpriseConfigV13 config) {
        return ImmutableValue.create(EnterpriseConfigV14.class, builder -> builder
            .setSystemPassword(config.getSystemPassword())
            .setHelpContact(config.getHelpContact())
            .setDailyMaintenanceTime(config.getDailyMaintenanceTime())
            .setAuth(migrateAuth(config.getAuth()))
            .setBackups(config.getBackups())
            .setEmail(config.getEmail())
            .setBuildCache(config.getBuildCache())
            .setBuildScans(config.getBuildScans())
            .setNetwork(config.getNetwork())
            .setEdge(config.getEdge())
            .setAdvanced(config.getAdvanced())
        );
    }

    /**
     * External auth, timeouts, SCIM and projects are copied unchanged; only roles and anonymous
     * permissions are converted.
     */
    private static AuthWithRole4 migrateAuth(Auth9 auth) {
        return ImmutableValue.create(AuthWithRole4.class, builder -> builder
            .setExternal(auth.getExternal())
            .setTimeouts(auth.getTimeouts())
            .setRoles(migrateRoles(auth.getRoles()))
            .setAnonymousPermissions(migrateAnonymousPermissions(auth.getAnonymousPermissions()))
            .setScim(auth.getScim())
            .setProjects(auth.getProjects())
        );
    }

    /**
     * The role map is rebuilt into a LinkedHashMap, so roles keep the iteration order of the
     * source map, and each value is converted by migrateRole.
     */
    private static Map<String, Role_4> migrateRoles(Map<String, Role_3> roles) {
        return roles.entrySet().stream().collect(Collectors.toMap(
            Map.Entry::getKey,
            entry -> migrateRole(entry.getValue()),
            (oldVal, newVal) -> oldVal,
            LinkedHashMap::new
        ));
    }

    /**
     * Display name, description, identity provider attribute value and the new-external-user flag
     * are copied; only the permission set changes type.
     */
    private static Role_4 migrateRole(Role_3 role) {
        return ImmutableValue.create(Role_4.class, builder -> builder
            .displayName(role.getDisplayName())
            .description(role.getDescription())
            .permissions(migratePermissions(role.getPermissions()))
            .identityProviderAttributeValue(role.getIdentityProviderAttributeValue())
            .assignToNewExternalUsers(role.isAssignToNewExternalUsers())
        );
    }

    /**
     * One old permission may expand into several new ones through toPermissionSet. All results go
     * into a single set, so a permission produced by two sources appears once. An empty input
     * gives an empty set.
     */
    private static Set<Permission_3> migratePermissions(Set<Permission_2> permissions) {
        return permissions.stream()
            .flatMap(p -> Permission_3.toPermissionSet(p).stream())
            .collect(Collectors.toSet());
    }

    /**
     * Applies the same expansion as migratePermissions to the permissions granted to anonymous
     * users.
     */
    private static Set<Permission_3> migrateAnonymousPermissions(Set<Permission_2> permissions) {
        return permissions.stream()
            .flatMap(p -> Permission_3.toPermissionSet(p).stream())
            .collect(Collectors.toSet());
    }
}
