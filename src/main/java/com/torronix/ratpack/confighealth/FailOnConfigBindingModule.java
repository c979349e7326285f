/*
 * Wires the config binding health check. It installs the config, feature and health check provider
 * modules, declares the fail-on-fault feature, and registers ConfigBindingHealthCheck both as a
 * binding and as a health check provider.
 */
package com.torronix.ratpack.confighealth;

import com.torronix.enterprise.config.ConfigModule;
import com.torronix.guice.GuiceModule;
import com.torronix.ratpack.appmeta.mode.Environment;
import com.torronix.ratpack.feature.Feature2;
import com.torronix.ratpack.feature.FeatureModule;
import com.torronix.ratpack.health.checks.HealthCheckProvider;
import com.torronix.ratpack.health.checks.HealthCheckProviderModule;

public final class FailOnConfigBindingModule extends GuiceModule {

    @Override
    protected void configure() {
        install(new ConfigModule());

        install(new FeatureModule());
        install(new HealthCheckProviderModule());

        Feature2.of(FailOnConfigBindingFaultFeature.class, binder(), f -> {
            // The feature defaults to enabled only when the app environment is DEV.
            f.optionalAlways().defaultEnabledIf(ctx -> ctx.getAppMeta().environment == Environment.DEV);
        });
        bind(ConfigBindingHealthCheck.class);
        HealthCheckProvider.bind(binder(), ConfigBindingHealthCheck.class);
    }
}
