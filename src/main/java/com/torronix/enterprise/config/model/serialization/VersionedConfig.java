/*
 * Pairs a config with the version it was read from and whether migration was applied.
 */
package com.torronix.enterprise.config.model.serialization;

import com.torronix.enterprise.config.model.model.EnterpriseConfig;

import java.util.function.Function;

public record VersionedConfig(
    EnterpriseConfig config,
    int version,
    boolean needsMigration
) {
    /**
     * Keeps the version and the migration flag unchanged.
     */
    public VersionedConfig transform(Function<EnterpriseConfig, EnterpriseConfig> transformer) {
        return new VersionedConfig(transformer.apply(config), version, needsMigration);
    }
}
