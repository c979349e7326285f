package com.torronix.enterprise.config.model.migration;

import com.torronix.enterprise.config.model.model.Advanced;
import com.torronix.enterprise.config.model.model.AdvancedImpl;
import com.torronix.enterprise.config.model.model.Advanced_4;
import com.torronix.enterprise.config.model.model.EnterpriseConfig_11;
import com.torronix.enterprise.config.model.model.EnterpriseConfig_12;
import com.torronix.enterprise.builder.ImmutableValue;

/**
 * Only the advanced section changes shape; every other field is copied as it is.
 */
public final class ConfigV11ToV12Migration {

    public static EnterpriseConfig_12 migrate(EnterpriseConfig_11 config) {
        return ImmutableValue.create(EnterpriseConfig_12.class, builder -> builder
            .systemPassword(config.getSystemPassword())
            .helpContact(config.getHelpContact())
            .dailyMaintenanceTime(config.getDailyMaintenanceTime())
            .auth(config.getAuth())
            .backups(config.getBackups())
            .email(config.getEmail())
            .buildCache(config.getBuildCache())
            .buildScans(config.getBuildScans())
            .network(config.getNetwork())
            .edge(config.getEdge())
            .advanced(migrateAdvanced(config.getAdvanced()))
        );
    }

    /**
     * Only the app, background processor and distribution broker settings reach the new advanced
     * type; any other field of the old type is left out.
     */
    private static Advanced migrateAdvanced(Advanced_4 advanced) {
        return AdvancedImpl.builder()
                           .app(advanced.getApp())
                           .appBackgroundProcessor(advanced.getAppBackgroundProcessor())
                           .distributionBroker(advanced.getDistributionBroker())
                           .build();
    }
}
