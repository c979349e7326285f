package com.torronix.enterprise.config.model.migration;

import com.torronix.enterprise.config.model.model.EnterpriseConfig_14;
import com.torronix.enterprise.config.model.model.EnterpriseConfig_15;
import com.torronix.enterprise.config.model.model.Network_1;
import com.torronix.enterprise.config.model.model.Network_2;
import com.torronix.enterprise.builder.ImmutableValue;

import java.util.Optional;

/**
 * Network gains agent trust, which starts empty for every migrated config.
 */
public final class ConfigV14ToV15Migration {
    private ConfigV14ToV15Migration() {}

    public static EnterpriseConfig_15 migrate(EnterpriseConfig_14 config) {
        return ImmutableValue.create(EnterpriseConfig_15.class, builder -> builder
            .systemPassword(config.getSystemPassword())
            .helpContact(config.getHelpContact())
            .dailyMaintenanceTime(config.getDailyMaintenanceTime())
            .auth(config.getAuth())
            .backups(config.getBackups())
            .email(config.getEmail())
            .buildCache(config.getBuildCache())
            .buildScans(config.getBuildScans())
            .network(migrateNetwork(config.getNetwork()))
            .edge(config.getEdge())
            .advanced(config.getAdvanced())
        );
    }

    private static Optional<Network_2> migrateNetwork(Optional<Network_1> network) {
        return network.map(n -> ImmutableValue.create(Network_2.class, builder -> builder
            .additionalTrust(n.getAdditionalTrust())
            .additionalAgentTrust(Optional.empty())
            .proxy(n.getProxy())
        ));
    }
}
