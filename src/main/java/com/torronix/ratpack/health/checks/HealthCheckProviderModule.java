/*
 * Declares the HealthCheckProvider set binding that DefaultHealthCheckExecuter injects as
 * MultibindingSet, so modules can add providers to it.
 */
package com.torronix.ratpack.health.checks;

import com.torronix.guice.GuiceModule;
import com.torronix.guice.multibinding.MultibindingSet;

public final class HealthCheckProviderModule extends GuiceModule {
    @Override
    protected void configure() {
        MultibindingSet.declare(binder(), HealthCheckProvider.class);
    }

}
