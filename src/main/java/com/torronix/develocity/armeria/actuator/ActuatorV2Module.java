/*
 * Declares the always-enabled actuator v2 feature and sets up four health sets: readiness and
 * liveness indicators plus their asynchronous check counterparts. Each set starts empty, so
 * injecting it works even with no contributions. StartupHealthIndicator is registered both as a
 * liveness indicator and as a StartupEvent listener, so startup turns that indicator UP.
 */
package com.torronix.develocity.armeria.actuator;

import com.google.inject.multibindings.Multibinder;
import com.torronix.develocity.armeria.actuator.health.LivenessHealthCheck;
import com.torronix.develocity.armeria.actuator.health.LivenessIndicator;
import com.torronix.develocity.armeria.actuator.health.ReadinessHealthCheck;
import com.torronix.develocity.armeria.actuator.health.ReadinessIndicator;
import com.torronix.develocity.armeria.actuator.health.indicators.StartupHealthIndicator;
import com.torronix.guice.GuiceModule;
import com.torronix.guice.multibinding.MultibindingSet;
import com.torronix.ratpack.events.Event;
import com.torronix.ratpack.exec.event.StartupEvent;
import com.torronix.ratpack.feature.Feature2;
import com.torronix.ratpack.feature.FeatureModule;

public class ActuatorV2Module extends GuiceModule {
    @Override
    protected void configure() {
        install(new FeatureModule());
        Feature2.of(ActuatorV2Feature.class, binder(), spec -> spec.optionalAlways().enableAlways());

        // Bind empty sets by default
        Multibinder.newSetBinder(binder(), ReadinessIndicator.class);
        Multibinder.newSetBinder(binder(), LivenessIndicator.class);

        Multibinder.newSetBinder(binder(), ReadinessHealthCheck.class);
        Multibinder.newSetBinder(binder(), LivenessHealthCheck.class);

        // Register built-in indicators
        MultibindingSet.addBindings(binder(), LivenessIndicator.class, StartupHealthIndicator.class);
        // The listener and the liveness entry share state only because StartupHealthIndicator is a
        // singleton; otherwise the flag set on startup would never reach the checked instance.
        Event.bindListenerClass(binder(), StartupEvent.class, StartupHealthIndicator.class);
    }
}
