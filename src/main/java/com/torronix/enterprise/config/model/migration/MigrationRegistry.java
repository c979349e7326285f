/*
 * Builds the ordered chain that upgrades a stored enterprise configuration from schema version 0,
 * through each numbered schema, up to the current EnterpriseConfig type. Each step pairs a target
 * type with a static function that turns the previous step's value into that type. So every
 * function's input type must match the type named in the step before it. The first step names only
 * the V0 and V1 types and gives no conversion function here. Each call to createMigrationChain
 * assembles and builds a new registry.
 */
package com.torronix.enterprise.config.model.migration;

import com.torronix.enterprise.config.model.model.EnterpriseConfig;
import com.torronix.enterprise.config.model.model.EnterpriseConfigV1;
import com.torronix.enterprise.config.model.model.EnterpriseConfigV10;
import com.torronix.enterprise.config.model.model.EnterpriseConfigV11;
import com.torronix.enterprise.config.model.model.EnterpriseConfigV12;
import com.torronix.enterprise.config.model.model.EnterpriseConfigV13;
import com.torronix.enterprise.config.model.model.EnterpriseConfigV14;
import com.torronix.enterprise.config.model.model.EnterpriseConfigV15;
import com.torronix.enterprise.config.model.model.EnterpriseConfigV16;
import com.torronix.enterprise.config.model.model.EnterpriseConfigV2;
import com.torronix.enterprise.config.model.model.EnterpriseConfigV3;
import com.torronix.enterprise.config.model.model.EnterpriseConfigV4;
import com.torronix.enterprise.config.model.model.EnterpriseConfig_5;
import com.torronix.enterprise.config.model.model.EnterpriseConfig_6;
import com.torronix.enterprise.config.model.model.EnterpriseConfig_7;
import com.torronix.enterprise.config.model.model.EnterpriseConfig_8;
import com.torronix.enterprise.config.model.model.EnterpriseConfig_9;
import com.torronix.enterprise.config.model.model.EnterpriseConfigV0;
import com.torronix.enterprise.versioning.model.VersionRegistry;

public final class MigrationRegistry {
    /**
     * Returns a registry typed from EnterpriseConfigV0 to EnterpriseConfig. The order of the then
     * calls is the upgrade order. Moving a step out of place would break the type match between
     * neighbouring functions, so a new schema belongs just before the final EnterpriseConfig step,
     * with its function taking the type before it.
     */
    public static VersionRegistry<EnterpriseConfigV0, EnterpriseConfig> createMigrationChain() {
        return VersionRegistry.start(EnterpriseConfigV0.class, EnterpriseConfigV1.class)
                .then(EnterpriseConfigV2.class, ConfigV1ToV2Migration::migrate)
                .then(EnterpriseConfigV3.class, JvmOptionsConverter::toV3)
                .then(EnterpriseConfigV4.class, EnterpriseConfigUpgrader::toV4)
                .then(EnterpriseConfig_5.class, ConfigUpgrader::convertConfig)
                .then(EnterpriseConfig_6.class, ConfigV5ToV6Migrator::migrate)
                .then(EnterpriseConfig_7.class, ConfigV6ToV7Migrator::migrate)
                .then(EnterpriseConfig_8.class, ConfigV7ToV8Migrator::migrate)
                .then(EnterpriseConfig_9.class, MigrationToV9::migrate)
                .then(EnterpriseConfigV10.class, MigrationToV10::migrate)
                .then(EnterpriseConfigV11.class, ConfigV10ToV11Migration::migrate)
                .then(EnterpriseConfigV12.class, ConfigV11ToV12Migration::migrate)
                .then(EnterpriseConfigV13.class, ConfigV12ToV13Migration::migrate)
                .then(EnterpriseConfigV14.class, ConfigV13ToV14Migration::migrate)
                .then(EnterpriseConfigV15.class, ConfigV14ToV15Migration::migrate)
                .then(EnterpriseConfigV16.class, ConfigV15ToV16Migration::migrate)
                .then(EnterpriseConfig.class, ConfigV16ToCurrentMigration::migrate)
                .build();
    }

    /**
     * The private constructor keeps this holder of a static method from being instantiated.
     */
    private MigrationRegistry() {
    }
}
