package com.torronix.ratpack.metrics.registry;

import com.google.inject.Provides;
import com.google.inject.Singleton;
import com.torronix.guice.EquatableModule;

import io.micrometer.core.instrument.MeterRegistry;
import io.micrometer.prometheusmetrics.PrometheusConfig;
import io.micrometer.prometheusmetrics.PrometheusMeterRegistry;

/**
 * Binds the shared meter registry: one Prometheus registry, also given as the plain
 * {@link MeterRegistry}. Equal to every other instance, so installing it more than once binds it
 * once.
 */
public final class MeterRegistryModule extends EquatableModule {

    @Override
    protected void configure() {
    }

    @Provides
    @Singleton
    static PrometheusMeterRegistry providePrometheusRegistry() {
        return new PrometheusMeterRegistry(PrometheusConfig.DEFAULT);
    }

    @Provides
    @Singleton
    static MeterRegistry provideMeterRegistry(PrometheusMeterRegistry registry) {
        // The same singleton, so meters registered through MeterRegistry appear in the Prometheus
        // registry's output.
        return registry;
    }

    @Override
    public int hashCode() {
        // Matches equals: all instances are equal, so all share one hash.
        return MeterRegistryModule.class.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        // Guice skips a module equal to one already installed, so extra installs add no duplicate
        // bindings.
        return other instanceof MeterRegistryModule;
    }
}
