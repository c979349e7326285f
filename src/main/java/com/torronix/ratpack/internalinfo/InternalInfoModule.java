/*
 * Guice wiring for the internal-info feature. It installs Jackson and feature support, registers
 * both features, and declares the handler, authorizer and binder sets with their built-in members.
 * It also binds the handler classes, including the AuthGuardHandler that reads the authorizer set.
 */
package com.torronix.ratpack.internalinfo;

import com.google.inject.multibindings.Multibinder;
import com.torronix.guice.GuiceModule;
import com.torronix.ratpack.feature.Feature;
import com.torronix.ratpack.feature.Feature2;
import com.torronix.ratpack.feature.FeatureModule;
import com.torronix.ratpack.feature.FeatureSpec;
import com.torronix.ratpack.handlers.HandlerSet;
import com.torronix.ratpack.handlers.MarkerHandlerSet;
import com.torronix.ratpack.json.JacksonGuiceModule;

import ratpack.func.Action;
import ratpack.handling.Chain;

public final class InternalInfoModule extends GuiceModule {

    @Override
    protected void configure() {
        install(new JacksonGuiceModule());
        install(new FeatureModule());

        // Registered with requireEnabled, unlike InfoHeadersFeature below, which is declared never
        // enabled and always optional.
        Feature.of(InternalInfoFeature.class, binder(), FeatureSpec::requireEnabled);

        Feature2.of(InfoHeadersFeature.class, binder(), spec -> spec.neverEnabled().optionalAlways());

        Multibinder.newSetBinder(binder(), InternalInfoHandlerSet.class);
        InternalInfoHandlerSet.declare(binder(), VersionAndHeadersHandlers.class);

        bind(InternalInfoHandlers.class);
        HandlerSet.bind(binder(), MarkerHandlerSet.class, InternalInfoHandlers.class);

        // Declaring the set here with no members still lets AuthGuardHandler receive
        // Set<Authorizer>, as an empty set, when no other module adds to it.
        Multibinder.newSetBinder(binder(), Authorizer.class);

        Multibinder.newSetBinder(binder(), InternalInfoBinder.class);
        InternalInfoBinder.declare(binder(), ConfigAndFeaturesHandlers.class);

        bind(AuthGuardHandler.class);
    }

    /**
     * Lets callers mount the internal-info routes by class, as a Ratpack chain action.
     */
    public static Class<? extends Action<Chain>> handlersClass() {
        return InternalInfoHandlers.class;
    }

}
