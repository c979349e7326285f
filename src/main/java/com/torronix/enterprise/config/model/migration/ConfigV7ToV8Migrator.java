/*
 * Converts a version 7 config into version 8 by rewriting four sections and passing the rest
 * through. An S3 object storage provider becomes a legacy object storage section. Advanced params
 * whose keys start with s3. move under a legacyS3 prefix. Roles gain a permission where they hold
 * ADMINISTER_GE, and the build cache section is rebuilt with a fixed storage size.
 */
package com.torronix.enterprise.config.model.migration;

import com.google.common.collect.Maps;
import com.torronix.enterprise.config.model.model.AdvancedApp;
import com.torronix.enterprise.config.model.model.AdvancedAppBackgroundProcessor;
import com.torronix.enterprise.config.model.model.Advanced_4;
import com.torronix.enterprise.config.model.model.AuthWithoutProjects;
import com.torronix.enterprise.config.model.model.AuthWithProjects;
import com.torronix.enterprise.config.model.model.BuildCache;
import com.torronix.enterprise.config.model.model.BuildCache1;
import com.torronix.enterprise.config.model.model.ConfigParamKey;
import com.torronix.enterprise.config.model.model.EnterpriseConfig_7;
import com.torronix.enterprise.config.model.model.EnterpriseConfig_8;
import com.torronix.enterprise.config.model.model.LegacyObjectStorage;
import com.torronix.enterprise.config.model.model.LegacyObjectStorageProviderS3;
import com.torronix.enterprise.config.model.model.LegacyObjectStorageValue;
import com.torronix.enterprise.config.model.model.ObjectStorage;
import com.torronix.enterprise.config.model.model.ObjectStorageProviderS3;
import com.torronix.enterprise.config.model.model.Permission_1;
import com.torronix.enterprise.config.model.model.Role_1;
import com.torronix.enterprise.builder.ImmutableValue;

import java.util.AbstractMap;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * Migrates build cache config.
 * Changes advanced config S3 parameter keys.
 * Changes objectStorage config object.
 */
public final class ConfigV7ToV8Migrator {

    public static EnterpriseConfig_8 migrate(EnterpriseConfig_7 src) {
        return ImmutableValue.create(EnterpriseConfig_8.class, b -> b
                .withSystemPassword(src.getSystemPassword())
                .withHelpContact(src.getHelpContact())
                .withDailyMaintenanceTime(src.getDailyMaintenanceTime())
                .withAuth(migrateAuth(src.getAuth()))
                .withBackups(src.getBackups())
                .withEmail(src.getEmail())
                .withBuildCache(migrateBuildCache(src.getBuildCache()))
                .withBuildScans(src.getBuildScans())
                .withLegacyObjectStorage(migrateObjectStorage(src.getObjectStorage()))
                .withNetwork(src.getNetwork())
                .withAdvanced(migrateAdvanced(src.getAdvanced()))
        );
    }

    /**
     * Starts from a copy of the advanced section and replaces only the params of the app and the
     * background processor.
     */
    private static Advanced_4 migrateAdvanced(Advanced_4 src) {
        return ImmutableValue.create(Advanced_4.class, b -> b
                .from(src)
                .setApp(ImmutableValue.create(AdvancedApp.class, appBuilder -> appBuilder
                        .from(src.getApp())
                        .setParams(renameS3Params(src.getApp().getParams()))
                ))
                .setAppBackgroundProcessor(ImmutableValue.create(AdvancedAppBackgroundProcessor.class, bgBuilder -> bgBuilder
                        .from(src.getAppBackgroundProcessor())
                        .setParams(renameS3Params(src.getAppBackgroundProcessor().getParams()))
                ))
        );
    }

    /**
     * The dot is kept, because substring(2) drops only the leading s3, so s3.connection.endpoint
     * becomes legacyS3.connection.endpoint; other keys pass through unchanged. Collectors.toMap
     * throws IllegalStateException if a renamed key equals an existing one, and it gives no
     * guarantee about the order of the result.
     */
    private static Map<ConfigParamKey, String> renameS3Params(Map<ConfigParamKey, String> params) {
        return params.entrySet().stream()
                .map(entry -> {
                    final ConfigParamKey key = entry.getKey();
                    if (key.asString().startsWith("s3.")) {
                        // The cast gives both branches of the lambda the same Map.Entry type for
                        // the collector.
                        return (Map.Entry<ConfigParamKey, String>) new AbstractMap.SimpleImmutableEntry<>(
                                ConfigParamKey.of("legacyS3" + key
                                        .asString()
                                        .substring(2)),
                                entry.getValue());
                    }
                    return entry;
                })
                .collect(Collectors.toMap(Map.Entry::getKey, Map.Entry::getValue));
    }

    /**
     * Only an S3 provider is carried over; no provider, or a provider of another type, gives
     * LegacyObjectStorageValue.empty().
     */
    private static LegacyObjectStorage migrateObjectStorage(ObjectStorage src) {
        return src.getProvider()
                .flatMap(provider -> provider.asType(ObjectStorageProviderS3.class))
                .map(s3Params ->
                        ImmutableValue.create(LegacyObjectStorage.class, b -> b
                                .provider(ImmutableValue.create(LegacyObjectStorageProviderS3.class, s3b -> s3b
                                        .bucket(s3Params.getBucket())
                                        .region(s3Params.getRegion())
                                        .credentials(s3Params.getCredentials())
                                ))))
                .orElseGet(LegacyObjectStorageValue::empty);
    }

    private static AuthWithProjects migrateAuth(AuthWithoutProjects src) {
        // roles with ADMINISTER_GE also get ADMINISTER_PROJECTS
        return ImmutableValue.create(AuthWithProjects.class, b -> b
                .external(src.getExternal())
                .timeouts(src.getTimeouts())
                .roles(transformRoles(src.getRoles()))
                .scim(src.getScim())
                .anonymousPermissions(src.getAnonymousPermissions())
        );
    }

    /**
     * Maps.transformValues returns a view that calls migrateRole each time a value is read, rather
     * than a copied map.
     */
    private static Map<String, Role_1> transformRoles(Map<String, Role_1> roles) {
        return Maps.transformValues(roles, ConfigV7ToV8Migrator::migrateRole);
    }

    /**
     * Roles without ADMINISTER_GE are rebuilt with the same values.
     */
    private static Role_1 migrateRole(Role_1 role) {
        if (role.getPermissions().contains(Permission_1.ADMINISTER_GE)) {
            return role.newBuilder().addPermission(Permission_1.ADMINISTER_PROJECTS).build();
        }
        return role.newBuilder().build();
    }

    /**
     * Only allowUntrustedNodeSsl is read from the source, and storageSize is set to 51200 for
     * every migrated config.
     */
    private static BuildCache migrateBuildCache(BuildCache1 buildCache) {
        return ImmutableValue.newBuilderInstance(BuildCache.class)
                .allowUntrustedNodeSsl(buildCache.getAllowUntrustedNodeSsl())
                .storageSize(51200)
                .build();
    }
}
