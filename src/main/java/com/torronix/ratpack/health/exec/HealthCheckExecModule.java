/*
 * Wires the health check executor. It installs the modules the executor relies on, binds its
 * config, keeps its feature always enabled, declares its completion event and binds the executor.
 */
package com.torronix.ratpack.health.exec;

import com.torronix.enterprise.config.ConfigValue;
import com.torronix.guice.GuiceModule;
import com.torronix.ratpack.events.Event;
import com.torronix.ratpack.events.EventModule;
import com.torronix.ratpack.feature.Feature;
import com.torronix.ratpack.feature.FeatureModule;
import com.torronix.ratpack.health.checks.HealthCheckProviderModule;
import com.torronix.ratpack.services.RatpackServicesModule;

public final class HealthCheckExecModule extends GuiceModule {
    @Override
    protected void configure() {
        install(new RatpackServicesModule());
        install(new FeatureModule());
        install(new HealthCheckProviderModule());
        install(new EventModule());

        ConfigValue.bind(binder(), HealthCheckExecConfig.class);
        Feature.of(HealthCheckExecFeature.class, binder(), features -> features.enableAlways());

        Event.declare(binder(), HealthCheckCompletedEvent.class);

        // The interface and the concrete class both resolve to the one @Singleton instance. The
        // explicit binding of the class below gives it a binding of its own.
        bind(HealthCheckExecutor.class).to(DefaultHealthCheckExecuter.class);

        bind(DefaultHealthCheckExecuter.class);
    }

}
