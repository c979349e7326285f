/*
 * Applies edits to an EnterpriseConfig. edit wraps the config in a ConfigEditor whose builder is
 * pre-filled from it, passes the editor to a ConfigUpdater, then builds the result. The updater
 * changes fields through builder and can read the original values through config.
 */
package com.torronix.enterprise.config.model.update;

import com.torronix.enterprise.config.model.model.EnterpriseConfig;
import com.torronix.enterprise.config.model.model.ImmutableEnterpriseConfig;

public final class ConfigEditor {
    public final EnterpriseConfig config;
    public final ImmutableEnterpriseConfig.Builder builder;

    public ConfigEditor(EnterpriseConfig config) {
        this.config = config;
        this.builder = ImmutableEnterpriseConfig.builder().from(config);
    }

    /**
     * Fields the updater leaves alone keep the values copied in by from(config).
     */
    public static EnterpriseConfig edit(EnterpriseConfig config, ConfigUpdater configUpdater) {
        ConfigEditor configEditor = new ConfigEditor(config);
        configUpdater.update(configEditor);
        return configEditor.build();
    }

    public EnterpriseConfig build() {
        return builder.build();
    }
}
