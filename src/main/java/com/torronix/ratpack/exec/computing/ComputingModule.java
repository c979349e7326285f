/*
 * Wires the long-compute executor into Guice: installs the modules it depends on, binds its
 * configuration from config values, and binds LongComputeService both as itself and as the
 * ExecutorFactory implementation.
 */
package com.torronix.ratpack.exec.computing;

import com.torronix.enterprise.config.ConfigValue;
import com.torronix.enterprise.config.ConfigModule;
import com.torronix.guice.GuiceModule;
import com.torronix.ratpack.exec.thread.ExecutorFactory;
import com.torronix.ratpack.metrics.MetricsModule;
import com.torronix.ratpack.observation.ObservationModule;
import com.torronix.ratpack.services.RatpackServicesModule;
import com.torronix.ratpack.workercount.max.MaxWorkerCountModule;

public class ComputingModule extends GuiceModule {

    @Override
    protected void configure() {
        install(new RatpackServicesModule());
        install(new MetricsModule());
        install(new MaxWorkerCountModule());
        install(new ConfigModule());
        install(new ObservationModule());

        ConfigValue.bind(binder(), LongComputingConfiguration.class);

        bind(LongComputeService.class);
        // Because this links to the @Singleton service binding, anything injecting ExecutorFactory
        // gets that same service instance.
        bind(ExecutorFactory.class).to(LongComputeService.class);
    }
}
