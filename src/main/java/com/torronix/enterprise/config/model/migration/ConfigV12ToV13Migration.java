/*
 * Upgrades a version 12 configuration to version 13 by converting the optional edge section. Its
 * registration keys change from bare hashed secrets to titled EdgeRegistrationKey records. migrate
 * copies the other sections; migrateEdgeConfig maps the optional value and calls
 * migrateRegistrationKeys for the key list.
 */
package com.torronix.enterprise.config.model.migration;

import com.torronix.enterprise.config.model.model.EdgeConfig_1;
import com.torronix.enterprise.config.model.model.EdgeConfig_2;
import com.torronix.enterprise.config.model.model.EdgeRegistrationKey;
import com.torronix.enterprise.config.model.model.EnterpriseConfigV12;
import com.torronix.enterprise.config.model.model.EnterpriseConfigV13;
import com.torronix.enterprise.config.model.model.HashedSecret;
import com.torronix.enterprise.builder.ImmutableValue;

import java.util.List;
import java.util.Optional;
import java.util.concurrent.atomic.AtomicInteger;

public final class ConfigV12ToV13Migration {

    public static EnterpriseConfigV13 migrate(EnterpriseConfigV12 config) {
        return ImmutableValue.create(EnterpriseConfigV13.class, builder ->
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
                .setEdge(migrateEdgeConfig(config.getEdge()))
                .setAdvanced(config.getAdvanced())
        );
    }

    /**
     * An absent edge section stays absent. A present one keeps its edges and location name, and
     * only its registration keys are converted.
     */
    private static Optional<EdgeConfig_2> migrateEdgeConfig(Optional<EdgeConfig_1> edgeConfigOpt) {
        return edgeConfigOpt.map(edgeConfig -> ImmutableValue.create(EdgeConfig_2.class, builder -> builder
            .setEdges(edgeConfig.getEdges())
            .setDevelocityLocationName(edgeConfig.getDevelocityLocationName())
            .setRegistrationKeys(migrateRegistrationKeys(edgeConfig.getRegistrationKeys()))
        ));
    }

    private static List<EdgeRegistrationKey> migrateRegistrationKeys(List<HashedSecret> registrationKeys) {
        // The counter is local to one call, so title numbering restarts at 1 for each list
        // migrated.
        AtomicInteger counter = new AtomicInteger(0);
        return registrationKeys.stream()
            .map(hs -> ImmutableValue.create(EdgeRegistrationKey.class, builder -> builder
                .setHashedKey(hs)
                .setKeyPrefix(Optional.empty())
                .setTitle("Key from unattended configuration " + counter.incrementAndGet())
            ))
            .toList();
    }
}
