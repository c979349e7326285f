package com.torronix.enterprise.config.model.migration;

import com.torronix.enterprise.config.model.model.EnterpriseConfig;
import com.torronix.enterprise.config.model.model.EnterpriseConfig_1;
import com.torronix.enterprise.config.model.model.EnterpriseConfig_10;
import com.torronix.enterprise.config.model.model.EnterpriseConfig_11;
import com.torronix.enterprise.config.model.model.EnterpriseConfig_12;
import com.torronix.enterprise.config.model.model.EnterpriseConfig_13;
import com.torronix.enterprise.config.model.model.EnterpriseConfig_14;
import com.torronix.enterprise.config.model.model.EnterpriseConfig_15;
import com.torronix.enterprise.config.model.model.EnterpriseConfig_16;
import com.torronix.enterprise.config.model.model.EnterpriseConfig_2;
import com.torronix.enterprise.config.model.model.EnterpriseConfig_3;
import com.torronix.enterprise.config.model.model.EnterpriseConfig_4;
import com.torronix.enterprise.config.model.model.EnterpriseConfig_5;
import com.torronix.enterprise.config.model.model.EnterpriseConfig_6;
import com.torronix.enterprise.config.model.model.EnterpriseConfig_7;
import com.torronix.enterprise.config.model.model.EnterpriseConfig_8;
import com.torronix.enterprise.config.model.model.EnterpriseConfig_9;
import com.torronix.enterprise.config.model.model.VersionedEnterpriseConfig;
import com.torronix.enterprise.versioning.migration.VersionRegistry;

/**
 * Defines the one ordered chain from the first config version to the current model.
 */
public final class MigrationRegistry {
    public static VersionRegistry<VersionedEnterpriseConfig, EnterpriseConfig> createMigrationChain() {
        // Each step takes the previous version's type to the next; order must match version
        // numbers, and a new version goes just before the final current step.
        return VersionRegistry.start(VersionedEnterpriseConfig.class, EnterpriseConfig_1.class)
                .then(EnterpriseConfig_2.class, ConfigV1ToV2Migration::migrate)
                .then(EnterpriseConfig_3.class, ConfigV2ToV3Migration::migrate)
                .then(EnterpriseConfig_4.class, ConfigV3ToV4Migration::migrate)
                .then(EnterpriseConfig_5.class, ConfigV4ToV5Migration::migrate)
                .then(EnterpriseConfig_6.class, ConfigV5ToV6Migration::migrate)
                .then(EnterpriseConfig_7.class, ConfigV6ToV7Migration::migrate)
                .then(EnterpriseConfig_8.class, ConfigV7ToV8Migrator::migrate)
                .then(EnterpriseConfig_9.class, MigrationToV9::migrate)
                .then(EnterpriseConfig_10.class, MigrationToV10::migrate)
                .then(EnterpriseConfig_11.class, ConfigV10ToV11Migration::migrate)
                .then(EnterpriseConfig_12.class, ConfigV11ToV12Migration::migrate)
                .then(EnterpriseConfig_13.class, ConfigV12ToV13Migration::migrate)
                .then(EnterpriseConfig_14.class, ConfigV13ToV14Migration::migrate)
                .then(EnterpriseConfig_15.class, ConfigV14ToV15Migration::migrate)
                .then(EnterpriseConfig_16.class, ConfigV15ToV16Migration::migrate)
                .then(EnterpriseConfig.class, ConfigV16ToCurrentMigration::migrate)
                .build();
    }

    private MigrationRegistry() {
    }
}
