/*
 * Converts a version 10 enterprise configuration into version 11. It copies every top-level
 * section unchanged and gives the new edge section an empty value. The result is built through
 * ImmutableValue.create, which hands a builder to the lambda.
 */
package com.torronix.enterprise.config.model.migration;

import com.torronix.enterprise.config.model.model.EnterpriseConfigV10;
import com.torronix.enterprise.config.model.model.EnterpriseConfigV11;
import com.torronix.enterprise.builder.ImmutableValue;

import java.util.Optional;

public final class ConfigV10ToV11Migration {

    /**
     * Every field is a straight copy except edge, which is set to Optional.empty(), so a config
     * coming out of this step never carries edge settings.
     */
    public static EnterpriseConfigV11 migrate(EnterpriseConfigV10 config) {
        return ImmutableValue.create(EnterpriseConfigV11.class, builder ->
            builder
                .setSystemPassword(config.getSystemPassword())
                .setHelpContact(config.getHelpContact())
                .setDailyMaintenanceTime(config.getDailyMaintenanceTime())
                .setAuth(config.getAuth())
                .setBackups(config.getBackups())
                .setEmail(config.getEmail())
                .setBuildCache(config.getBuildCache())
                .setBuildScans(config.getBuildScans())
                .setNetwork(config.getNetwork())
                .setAdvanced(config.getAdvanced())
                .setEdge(Optional.empty())
        );
    }
}
