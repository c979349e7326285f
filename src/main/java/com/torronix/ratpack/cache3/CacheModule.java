/*
 * Guice wiring for pools: installs the metrics and Ratpack service modules and binds PoolFactory
 * to TickerPoolFactory, so requested pools are CaffeinePool instances.
 */
package com.torronix.ratpack.cache3;

import com.torronix.guice.GuiceModule;
import com.torronix.ratpack.metrics.MetricsModule;
import com.torronix.ratpack.services.RatpackServicesModule;

public final class CacheModule extends GuiceModule {

    @Override
    protected void configure() {
        install(new MetricsModule());
        install(new RatpackServicesModule());
        bind(PoolFactory.class).to(TickerPoolFactory.class);
    }

}
