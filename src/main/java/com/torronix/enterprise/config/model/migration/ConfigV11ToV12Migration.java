/*
 * Converts a version 11 configuration into version 12. Every section is copied as it is, except
 * advanced, which changes from the Advanced_4 shape to Advanced. migrate fills the builder given
 * by ImmutableValue.create and hands the advanced section to migrateAdvanced.
 */
package com.torronix.enterprise.config.model.migration;

import com.torronix.enterprise.config.model.model.Advanced;
import com.torronix.enterprise.config.model.model.AdvancedImpl;
import com.torronix.enterprise.config.model.model.Advanced_4;
import com.torronix.enterprise.config.model.model.EnterpriseConfigV11;
import com.torronix.enterprise.config.model.model.EnterpriseConfigV12;
import com.torronix.enterprise.builder.ImmutableValue;

public final class ConfigV11ToV12Migration {

    public static EnterpriseConfigV12 migrate(EnterpriseConfigV11 config) {
        return ImmutableValue.create(EnterpriseConfigV12.class, builder -> builder
            .setSystemPassword(config.getSystemPassword())
            .setHelpContact(config.getHelpContact())
            .setDailyMaintenanceTime(config.getDailyMaintenanceTime())
            .setAuth(config.getAuth())
            .setBackups(config.getBackups())
            .setEmail(config.getEmail())
            .setBuildCache(config.getBuildCache())
            .setBuildScans(config.getBuildScans())
            .setNetwork(config.getNetwork())
            .setEdge(config.getEdge())
            .setAdvanced(migrateAdvanced(config.getAdvanced()))
        );
    }

    /**
     * The new Advanced is filled from exactly three getters of the old value: app, app background
     * processor and distribution broker. These values are passed through as they are.
     */
    private static Advanced migrateAdvanced(Advanced_4 advanced) {
        return AdvancedImpl.builder()
                           .app(advanced.getApp())
                           .appBackgroundProcessor(advanced.getAppBackgroundProcessor())
                           .distributionBroker(advanced.getDistributionBroker())
                           .build();
    }
}
