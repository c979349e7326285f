/*
 * Upgrades a version 16 configuration to the current EnterpriseConfig model. It converts the edge
 * section, the auth section with its roles, and the permission type. migrate copies the other
 * sections. migrateEdgeConfig rebuilds each edge with replication switched on. migrateAuth passes
 * roles and anonymous permissions through Permission.fromPermissionV3 and keeps the certificate
 * section from version 16.
 */
package com.torronix.enterprise.config.model.migration;

import com.torronix.enterprise.config.model.model.Auth;
import com.torronix.enterprise.config.model.model.AuthWithRole4Certificate;
import com.torronix.enterprise.config.model.model.Edge;
import com.torronix.enterprise.config.model.model.EdgeConfig;
import com.torronix.enterprise.config.model.model.EdgeConfig_2;
import com.torronix.enterprise.config.model.model.Edge_1;
import com.torronix.enterprise.config.model.model.EnterpriseConfig;
import com.torronix.enterprise.config.model.model.EnterpriseConfigV16;
import com.torronix.enterprise.config.model.model.Permission;
import com.torronix.enterprise.config.model.model.Permission_3;
import com.torronix.enterprise.config.model.model.Role;
import com.torronix.enterprise.config.model.model.Role_4;
import com.torronix.enterprise.builder.ImmutableValue;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

public final class ConfigV16ToCurrentMigration {
    /**
     * Private constructor; the class offers only static methods.
     */
    private ConfigV16ToCurrentMigration() {}

    public static EnterpriseConfig migrate(EnterpriseConfigV16 config) {
        return ImmutableValue.create(EnterpriseConfig.class, builder -> builder
            .systemPassword(config.getSystemPassword())
            .helpContact(config.getHelpContact())
            .dailyMaintenanceTime(config.getDailyMaintenanceTime())
            .auth(migrateAuth(config.getAuth()))
            .backups(config.getBackups())
            .email(config.getEmail())
            .buildCache(config.getBuildCache())
            .buildScans(config.getBuildScans())
            .network(config.getNetwork())
            .edge(migrateEdgeConfig(config.getEdge()))
            .advanced(config.getAdvanced())
        );
    }

    /**
     * An absent edge config stays absent. A present one keeps its registration keys and location
     * name unchanged, and only its edges are rebuilt.
     */
    private static Optional<EdgeConfig> migrateEdgeConfig(Optional<EdgeConfig_2> edgeConfigOpt) {
        return edgeConfigOpt.map(edgeConfig -> ImmutableValue.create(EdgeConfig.class, builder -> builder
            .setEdges(migrateEdges(edgeConfig.getEdges()))
            .setRegistrationKeys(edgeConfig.getRegistrationKeys())
            .setDevelocityLocationName(edgeConfig.getDevelocityLocationName())
        ));
    }

    /**
     * Each Edge_1 keeps its identifier, public address and location name, and the list keeps its
     * order.
     */
    private static List<Edge> migrateEdges(List<Edge_1> edges) {
        return edges.stream()
            .map(e -> ImmutableValue.create(Edge.class, builder -> builder
                .setIdentifier(e.getIdentifier())
                .setPublicAddress(e.getPublicAddress())
                .setLocationName(e.getLocationName())
                .setReplicationEnabled(true)
            ))
            .toList();
    }

    /**
     * External auth, timeouts, SCIM, projects and the certificate section are carried over
     * unchanged; only roles and anonymous permissions change type.
     */
    private static Auth migrateAuth(AuthWithRole4Certificate auth) {
        return ImmutableValue.create(Auth.class, builder -> builder
            .setExternal(auth.getExternal())
            .withTimeouts(auth.getTimeouts())
            .setRoles(migrateRoles(auth.getRoles()))
            .setAnonymousPermissions(migratePermissions(auth.getAnonymousPermissions()))
            .withScim(auth.getScim())
            .withProjects(auth.getProjects())
            .setCertificate(auth.getCertificate())
        );
    }

    /**
     * The LinkedHashMap keeps the source order of roles. Names are distinct because they come from
     * a map.
     */
    private static Map<String, Role> migrateRoles(Map<String, Role_4> roles) {
        return roles.entrySet().stream().collect(Collectors.toMap(
            Map.Entry::getKey,
            entry -> migrateRole(entry.getValue()),
            (x, y) -> {
                // This toMap overload requires a merge function; reaching it would abort the whole
                // migration with IllegalStateException.
                throw new IllegalStateException("Duplicate role name encountered during migration");
            },
            LinkedHashMap::new // preserve the original ordering
        ));
    }

    /**
     * Role attributes are copied one to one; only the permission set is converted.
     */
    private static Role migrateRole(Role_4 role) {
        return ImmutableValue.create(Role.class, builder -> builder
            .displayName(role.getDisplayName())
            .description(role.getDescription())
            .permissions(migratePermissions(role.getPermissions()))
            .identityProviderAttributeValue(role.getIdentityProviderAttributeValue())
            .assignToNewExternalUsers(role.isAssignToNewExternalUsers())
        );
    }

    /**
     * Each Permission_3 maps to exactly one Permission through fromPermissionV3. If two old values
     * map to the same new one, they collapse into one set entry.
     */
    private static Set<Permission> migratePermissions(Set<Permission_3> roles) {
        return roles.stream()
            .map(Permission::fromPermissionV3)
            .collect(Collectors.toSet());
    }
}
