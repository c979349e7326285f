/*
 * Installs the meter registry module; the request-timing, key-transaction and memory monitoring
 * modules install this module to reach it.
 */
package com.torronix.ratpack.metrics;

import com.torronix.guice.GuiceModule;
import com.torronix.ratpack.metrics.registry.MeterRegistryModule;

public final class MetricsModule extends GuiceModule {

    @Override
    protected void configure() {
        install(new MeterRegistryModule());
    }
}
