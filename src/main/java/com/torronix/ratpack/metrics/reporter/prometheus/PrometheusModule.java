/*
 * Wires Prometheus scraping into both actuator stacks by registering the Ratpack handlers and the
 * Armeria endpoint, and installs the actuator and metrics modules they need. ScrapeProvider is
 * bound to PrometheusScrapeProvider as a default that other modules can replace.
 */
package com.torronix.ratpack.metrics.reporter.prometheus;

import com.google.inject.multibindings.OptionalBinder;
import com.torronix.develocity.applib.actuator.legacy.ActuatorHandler;
import com.torronix.develocity.applib.actuator.legacy.ActuatorModule;
import com.torronix.develocity.armeria.actuator.ActuatorMarker;
import com.torronix.guice.GuiceModule;
import com.torronix.guice.multibinding.MultibindingSet;
import com.torronix.ratpack.handlers.HandlerSet;
import com.torronix.ratpack.metrics.MetricsModule;

public final class PrometheusModule extends GuiceModule {
    @Override
    protected void configure() {
        install(new ActuatorModule());
        install(new MetricsModule());

        HandlerSet.bind(binder(), ActuatorHandler.class, MetricsActuatorHandlers.class);

        // As an OptionalBinder default, another module can set a different ScrapeProvider without
        // causing a duplicate binding error.
        OptionalBinder.newOptionalBinder(binder(), ScrapeProvider.class)
            .setDefault()
            .to(PrometheusScrapeProvider.class);

        MultibindingSet.setBinder(binder(), ActuatorMarker.class)
                .addBinding()
                .to(ActuatorMetricsEndpoint.class);
    }
}
