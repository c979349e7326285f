/*
 * Wires features into Guice: installs the config and application-mode modules, binds the factory
 * and controller, and registers UnstableFeature.
 */
package com.torronix.ratpack.feature;

import com.google.inject.multibindings.ProvidesIntoOptional;
import com.google.inject.multibindings.ProvidesIntoSet;
import com.torronix.enterprise.config.ConfigModule;
import com.torronix.guice.GuiceModule;
import com.torronix.ratpack.appmeta.mode.ApplicationMode;
import com.torronix.ratpack.appmeta.mode.ApplicationModeModule;
import com.torronix.ratpack.appmeta.mode.Environment;

public final class FeatureModule extends GuiceModule {
    @Override
    protected void configure() {
        install(new ConfigModule());
        install(new ApplicationModeModule());

        bind(FeatureFactory.class).to(DefaultFeatureFactory.class);
        bind(FeatureController.class).to(FeatureControls.class);

        // On by default only in the DEV environment, and always optional, so elsewhere it is off
        // without raising the required-feature error.
        Feature2.of(UnstableFeature.class, binder(), spec ->
                spec.defaultEnabledIf(c -> c.getByType(ApplicationMode.class).environment == Environment.DEV).optionalAlways()
        );
    }

    /**
     * A default FeatureControl that never forces a state; an actual binding made through the
     * optional binder replaces it.
     */
    @ProvidesIntoOptional(ProvidesIntoOptional.Type.DEFAULT)
    static FeatureControl provideDefaultOptional() {
        return context -> FeatureState.DEFAULTED;
    }

    /**
     * Accepts only feature classes annotated with Marked.
     */
    @ProvidesIntoSet
    static FeatureFilter provideFeatureFilter() {
        return it -> it.getAnnotation(Marked.class) != null;
    }
}
