package com.torronix.enterprise.config.model.migration;

import com.torronix.enterprise.config.model.model.EnterpriseConfig_10;
import com.torronix.enterprise.config.model.model.EnterpriseConfig_11;
import com.torronix.enterprise.builder.ImmutableValue;

import java.util.Optional;

/**
 * Version 11 adds the edge setting, and every migrated config starts with it empty.
 */
public final class ConfigV10ToV11Migration {

    public static EnterpriseConfig_11 migrate(EnterpriseConfig_10 config) {
        return ImmutableValue.create(EnterpriseConfig_11.class, builder ->
            builder
                .systemPassword(config.getSystemPassword())
                .helpContact(config.getHelpContact())
                .dailyMaintenanceTime(config.getDailyMaintenanceTime())
                .auth(config.getAuth())
                .backups(config.getBackups())
                .email(config.getEmail())
                .buildCache(config.getBuildCache())
                .buildScans(config.getBuildScans())
                .network(config.getNetwork())
                .advanced(config.getAdvanced())
                .edge(Optional.empty())
        );
    }
}
