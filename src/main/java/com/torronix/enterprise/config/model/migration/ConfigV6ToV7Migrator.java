/*
 * Converts a version 6 config into version 7, splitting the old build-scan storage settings across
 * three places. migrate reads the same BuildScans2 value three times. It takes the incoming
 * storage type for the build-scans section, and the S3 bucket, region and credentials for a
 * separate object storage section. It takes the S3 endpoint and prefix for the advanced params of
 * both the app and the background processor. Auth is carried over minus one anonymous permission,
 * with a warning logged when it was present.
 */
package com.torronix.enterprise.config.model.migration;

import com.google.common.collect.Sets;
import com.torronix.enterprise.config.model.model.AdvancedAppBase;
import com.torronix.enterprise.config.model.model.Advanced_4;
import com.torronix.enterprise.config.model.model.Auth_5;
import com.torronix.enterprise.config.model.model.AuthWithoutProjects;
import com.torronix.enterprise.config.model.model.BuildScanStorageType;
import com.torronix.enterprise.config.model.model.BuildScans;
import com.torronix.enterprise.config.model.model.BuildScansStorageType;
import com.torronix.enterprise.config.model.model.BuildScans2;
import com.torronix.enterprise.config.model.model.EnterpriseConfig_6;
import com.torronix.enterprise.config.model.model.EnterpriseConfig_7;
import com.torronix.enterprise.config.model.model.ObjectStorage;
import com.torronix.enterprise.config.model.model.ObjectStorageProvider;
import com.torronix.enterprise.config.model.model.ObjectStorageProviderS3;
import com.torronix.enterprise.config.model.model.Permission_1;
import com.torronix.enterprise.builder.ImmutableValue;

import java.util.LinkedHashMap;
import java.util.Optional;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Migrates incoming build scan S3 config to the new, generic {@link ObjectStorage}. Those parameters are merged with custom
 * params config, if such exists.
 */
public final class ConfigV6ToV7Migrator {

    private static final Logger log = LoggerFactory.getLogger(ConfigV6ToV7Migrator.class);

    public static EnterpriseConfig_7 migrate(EnterpriseConfig_6 src) {
        return ImmutableValue.create(EnterpriseConfig_7.class, b -> b
                .setSystemPassword(src.getSystemPassword())
                .setHelpContact(src.getHelpContact())
                .setDailyMaintenanceTime(src.getDailyMaintenanceTime())
                .setAuth(migrateAuth(src.getAuth()))
                .setBackups(src.getBackups())
                .setEmail(src.getEmail())
                .setBuildCache(src.getBuildCache())
                .setBuildScans(migrateBuildScans(src.getBuildScans()))
                .setObjectStorage(migrateObjectStorage(src.getBuildScans()))
                .setNetwork(src.getNetwork())
                .setAdvanced(migrateAdvanced(src.getAdvanced(), src.getBuildScans()))
        );
    }

    /**
     * A DATABASE source leaves the new incoming type empty rather than naming the database; keep
     * days and disk monitoring are copied as they are.
     */
    private static BuildScans migrateBuildScans(BuildScans2 srcConfig) {
        return ImmutableValue.create(BuildScans.class, b -> b
                .setKeepDays(srcConfig.getKeepDays())
                .setDiskSpaceMonitoring(srcConfig.getDiskSpaceMonitoring())
                // any incoming storage type other than the database maps to object storage
                .setIncomingStorageType(Optional.of(srcConfig.getStorage().getIncomingStorageType())
                        .filter(incomingTy -> incomingTy != BuildScanStorageType.DATABASE)
                        .map(x -> BuildScansStorageType.OBJECT_STORAGE))
        );
    }

    /**
     * The provider is present only when the old config had S3 settings; otherwise the object
     * storage section has no provider.
     */
    private static ObjectStorage migrateObjectStorage(BuildScans2 buildScans) {
        final Optional<ObjectStorageProvider> migratedS3Params = buildScans.getStorage().getS3().map(s3 ->
                ImmutableValue.create(ObjectStorageProviderS3.class, b -> b
                        // copying common params; endpoint and prefix go into the advanced params
                        .bucket(s3.getBucket())
                        .region(s3.getRegion())
                        .credentials(s3.getCredentials()))
        );
        return ImmutableValue.create(ObjectStorage.class, b -> b.provider(migratedS3Params));
    }

    /**
     * The app and the background processor get the same param migration; other advanced fields are
     * kept through newBuilder.
     */
    private static Advanced_4 migrateAdvanced(Advanced_4 srcConfig, BuildScans2 oldBuildScans) {
        return srcConfig.newBuilder()
                .setApp(migrateAppStorageParams(srcConfig.getApp(), oldBuildScans))
                .setAppBackgroundProcessor(migrateAppStorageParams(srcConfig.getAppBackgroundProcessor(), oldBuildScans))
                .build();
    }

    /**
     * Merges the build scan S3 storage config with custom advanced params.
     */
    private static <T extends AdvancedAppBase & ImmutableValue<T, ?, ? extends AdvancedAppBase.Builder<T, ?>>> T migrateAppStorageParams(
            T src,
            BuildScans2 oldBuildScans
    ) {
        // This first pass runs only when S3 settings exist; without them, src goes unchanged to
        // the rename pass below.
        final T s3Migrated = oldBuildScans.getStorage().getS3().map(s3 ->
                src.newBuilder().configure(b -> {
                    final LinkedHashMap<String, String> newParams = new LinkedHashMap<>(src.getParamsStrings());
                    // An explicit s3.endpoint param wins over the endpoint in the S3 settings, and
                    // either one ends up under s3.connection.endpoint. With neither, no endpoint
                    // key is written.
                    final String oldS3Endpoint = newParams.remove("s3.endpoint");
                    if (oldS3Endpoint != null) {
                        newParams.put("s3.connection.endpoint", oldS3Endpoint);
                    } else if (s3.getEndpoint().isPresent()) {
                        newParams.put("s3.connection.endpoint", s3.getEndpoint().get());
                    }

                    // An explicit s3.prefix param wins and the S3 settings prefix is the fallback,
                    // but the value build-scans is never written. For example, a param of
                    // build-scans is removed and the settings prefix is then ignored, while a
                    // param of scans2 becomes buildScanStorage.prefix=scans2.
                    final String oldS3Prefix = newParams.remove("s3.prefix");
                    if (oldS3Prefix != null && !"build-scans".equals(oldS3Prefix)) {
                        newParams.put("buildScanStorage.prefix", oldS3Prefix);
                    } else if (oldS3Prefix == null && !"build-scans".equals(s3.getPrefix())) {
                        newParams.put("buildScanStorage.prefix", s3.getPrefix());
                    }

                    b.setParamsStrings(newParams);
                }).build()
        ).orElse(src);

        // rename params to new names
        final LinkedHashMap<String, String> newParams = new LinkedHashMap<>(s3Migrated.getParamsStrings());
        // The rename pass runs in every case. s3.endpoint can still be present here only when
        // there were no S3 settings, since otherwise the first pass removed it. Removing and
        // re-adding moves each renamed key to the end of the LinkedHashMap order.
        final String oldS3Endpoint = newParams.remove("s3.endpoint");
        if (oldS3Endpoint != null) {
            newParams.put("s3.connection.endpoint", oldS3Endpoint);
        }
        final String oldDeleteObjectsSupported = newParams.remove("s3.deleteObjectsSupported");
        if (oldDeleteObjectsSupported != null) {
            newParams.put("s3.implementation.deleteObjectsSupported", oldDeleteObjectsSupported);
        }
        // Any value other than exactly Database, including other casings, becomes ObjectStorage;
        // the key keeps its name.
        final String oldIncomingStorageType = newParams.remove("buildScanStorage.incomingStorageType");
        if (oldIncomingStorageType != null) {
            newParams.put(
                    "buildScanStorage.incomingStorageType",
                    oldIncomingStorageType.equals("Database") ? oldIncomingStorageType : "ObjectStorage"
            );
        }

        return s3Migrated.newBuilder()
                .setParamsStrings(newParams)
                .build();
    }

    /**
     * Sets.difference keeps every other anonymous permission, and the warning is the only trace of
     * the removal.
     */
    private static AuthWithoutProjects migrateAuth(Auth_5 src) {
        // anonymous users may no longer hold ADMINISTER_CACHE
        if (src.getAnonymousPermissions().contains(Permission_1.ADMINISTER_CACHE)) {
            log.warn("Anonymous access to ADMINISTER_CACHE allowed by pre-migration config. This is no longer permitted - removing permission.");
        }
        return ImmutableValue.create(AuthWithoutProjects.class, b -> b
                .external(src.getExternal())
                .timeouts(src.getTimeouts())
                .roles(src.getRoles())
                .scim(src.getScim())
                .anonymousPermissions(Sets.difference(src.getAnonymousPermissions(), Set.of(Permission_1.ADMINISTER_CACHE)))
        );
    }
}
