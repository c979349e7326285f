/*
 * Upgrades a version 14 configuration to version 15, in which the network section gains an
 * additionalAgentTrust setting. migrate copies all other sections and passes the optional network
 * through migrateNetwork.
 */
package com.torronix.enterprise.config.model.migration;

import com.torronix.enterprise.config.model.model.EnterpriseConfigV14;
import com.torronix.enterprise.config.model.model.EnterpriseConfigV15;
import com.torronix.enterprise.config.model.model.Network_1;
import com.torronix.enterprise.config.model.model.Network_2;
import com.torronix.enterprise.builder.ImmutableValue;

import java.util.Optional;

public final class ConfigV14ToV15Migration {
    private ConfigV14ToV15Migration() {}

    public static EnterpriseConfigV15 migrate(EnterpriseConfigV14 config) {
        return ImmutableValue.create(EnterpriseConfigV15.class, builder -> builder
            .setSystemPassword(config.getSystemPassword())
            .setHelpContact(config.getHelpContact())
            .setDailyMaintenanceTime(config.getDailyMaintenanceTime())
            .setAuth(config.getAuth())
            .setBackups(config.getBackups())
            .setEmail(config.getEmail())
            .setBuildCache(config.getBuildCache())
            .setBuildScans(config.getBuildScans())
            .setNetwork(migrateNetwork(config.getNetwork()))
            .setEdge(config.getEdge())
            .setAdvanced(config.getAdvanced())
        );
    }

    /**
     * An absent network stays absent. A present one keeps its additional trust and proxy, and its
     * new agent trust is set to empty.
     */
    private static Optional<Network_2> migrateNetwork(Optional<Network_1> network) {
        return network.map(n -> ImmutableValue.create(Network_2.class, builder -> builder
            .additionalTrust(n.getAdditionalTrust())
            .additionalAgentTrust(Optional.empty())
            .proxy(n.getProxy())
        ));
    }
}
