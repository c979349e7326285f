/*
 * Registers the reporting feature with enableAlways and binds LoggingConfig as a config value, so
 * that ServiceMetricsAgent can look up both in the registry.
 */
package com.torronix.ratpack.servicemetrics;

import com.google.inject.Singleton;
import com.torronix.enterprise.config.ConfigValue;
import com.torronix.guice.GuiceModule;
import com.torronix.ratpack.feature.Feature2;
import com.torronix.ratpack.feature.FeatureModule;

@Singleton
public class ServiceMetricsModule extends GuiceModule {

    @Override
    protected void configure() {
        install(new FeatureModule());

        Feature2.of(
                ServiceMetricsReportingFeature.class,
                binder(),
                spec -> spec.optionalAlways().enableAlways());

        ConfigValue.bind(binder(), LoggingConfig.class);
    }
}
