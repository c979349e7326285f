/*
 * Binds the distribution config as a config value and exposes its distribution as a directly
 * injectable ApplicationDistribution.
 */
package com.torronix.ratpack.appmeta.distribution;

import com.google.inject.Provides;
import com.torronix.enterprise.config.ConfigValue;
import com.torronix.guice.GuiceModule;

public final class ApplicationDistributionModule extends GuiceModule {
    @Override
    protected void configure() {
        ConfigValue.bind(binder(), ApplicationDistributionConfig.class);
    }

    /**
     * This provider is unscoped, so the getter is called again on each injection.
     */
    @Provides
    ApplicationDistribution provideDistribution(ApplicationDistributionConfig conf) {
        return conf.getDistribution();
    }
}
