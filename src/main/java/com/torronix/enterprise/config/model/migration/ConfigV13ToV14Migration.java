package com.torronix.enterprise.config.model.migration;

import com.torronix.enterprise.config.model.model.Auth_10;
import com.torronix.enterprise.config.model.model.Auth_9;
import com.torronix.enterprise.config.model.model.EnterpriseConfig_13;
import com.torronix.enterprise.config.model.model.EnterpriseConfig_14;
import com.torronix.enterprise.config.model.model.Permission_2;
import com.torronix.enterprise.config.model.model.Permission_3;
import com.torronix.enterprise.config.model.model.Role_3;
import com.torronix.enterprise.config.model.model.Role_4;
import com.torronix.enterprise.builder.ImmutableValue;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * Only auth changes: roles and anonymous permissions are translated into the new permission type.
 */
public final class ConfigV13ToV14Migration {
    private ConfigV13ToV14Migration() {}

    public static EnterpriseConfig_14 migrate(EnterpriseConfig_13 config) {
        return ImmutableValue.create(EnterpriseConfig_14.class, builder -> builder
            .systemPassword(config.getSystemPassword())
            .helpContact(config.getHelpContact())
            .dailyMaintenanceTime(config.getDailyMaintenanceTime())
            .auth(migrateAuth(config.getAuth()))
            .backups(config.getBackups())
            .email(config.getEmail())
            .buildCache(config.getBuildCache())
            .buildScans(config.getBuildScans())
            .network(config.getNetwork())
            .edge(config.getEdge())
            .advanced(config.getAdvanced())
        );
    }

    private static Auth_10 migrateAuth(Auth_9 auth) {
        return ImmutableValue.create(Auth_10.class, builder -> builder
            .external(auth.getExternal())
            .timeouts(auth.getTimeouts())
            .roles(migrateRoles(auth.getRoles()))
            .anonymousPermissions(migrateAnonymousPermissions(auth.getAnonymousPermissions()))
            .scim(auth.getScim())
            .projects(auth.getProjects())
        );
    }

    /**
     * Keys come from a map, so the merge function never runs. LinkedHashMap keeps the roles in
     * their original order.
     */
    private static Map<String, Role_4> migrateRoles(Map<String, Role_3> roles) {
        return roles.entrySet().stream().collect(Collectors.toMap(
            Map.Entry::getKey,
            entry -> migrateRole(entry.getValue()),
            (oldVal, newVal) -> oldVal,
            LinkedHashMap::new
        ));
    }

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
     * One old permission can expand to several new ones; when two expansions overlap, the set
     * keeps one copy.
     */
    private static Set<Permission_3> migratePermissions(Set<Permission_2> permissions) {
        return permissions.stream()
            .flatMap(p -> Permission_3.toPermissionSet(p).stream())
            .collect(Collectors.toSet());
    }

    private static Set<Permission_3> migrateAnonymousPermissions(Set<Permission_2> permissions) {
        return permissions.stream()
            .flatMap(p -> Permission_3.toPermissionSet(p).stream())
            .collect(Collectors.toSet());
    }
}
