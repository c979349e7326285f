package com.torronix.enterprise.config.model.migration;

import com.torronix.enterprise.config.model.model.EdgeConfig_1;
import com.torronix.enterprise.config.model.model.EdgeConfig_2;
import com.torronix.enterprise.config.model.model.EdgeRegistrationKey;
import com.torronix.enterprise.config.model.model.EnterpriseConfig_12;
import com.torronix.enterprise.config.model.model.EnterpriseConfig_13;
import com.torronix.enterprise.config.model.model.HashedSecret;
import com.torronix.enterprise.builder.ImmutableValue;

import java.util.List;
import java.util.Optional;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Only the edge section changes: each registration key becomes a titled key object.
 */
public final class ConfigV12ToV13Migration {

    public static EnterpriseConfig_13 migrate(EnterpriseConfig_12 config) {
        return ImmutableValue.create(EnterpriseConfig_13.class, builder ->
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
                .edge(migrateEdgeConfig(config.getEdge()))
                .advanced(config.getAdvanced())
        );
    }

    private static Optional<EdgeConfig_2> migrateEdgeConfig(Optional<EdgeConfig_1> edgeConfigOpt) {
        return edgeConfigOpt.map(edgeConfig -> ImmutableValue.create(EdgeConfig_2.class, builder -> builder
            .edges(edgeConfig.getEdges())
            .develocityLocationName(edgeConfig.getDevelocityLocationName())
            .registrationKeys(migrateRegistrationKeys(edgeConfig.getRegistrationKeys()))
        ));
    }

    /**
     * The counter gives each key a title numbered from 1 in list order, e.g. three keys get titles
     * ending in 1, 2 and 3. An empty list gives an empty list. The counter is the only state kept
     * between elements of the stream.
     */
    private static List<EdgeRegistrationKey> migrateRegistrationKeys(List<HashedSecret> registrationKeys) {
        AtomicInteger counter = new AtomicInteger(0);
        return registrationKeys.stream()
            .map(hs -> ImmutableValue.create(EdgeRegistrationKey.class, builder -> builder
                .hashedKey(hs)
                .keyPrefix(Optional.empty())
                .title("Key from unattended configuration " + counter.incrementAndGet())
            ))
            .toList();
    }
}
