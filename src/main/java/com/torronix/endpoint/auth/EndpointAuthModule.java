/*
 * Wires endpoint auth checking into Guice. It registers the declaration feature, adds the logger
 * to the set of auth declaration listeners and binds the filter.
 */
package com.torronix.endpoint.auth;

import com.google.inject.multibindings.Multibinder;
import com.torronix.guice.GuiceModule;
import com.torronix.ratpack.appmeta.mode.Environment;
import com.torronix.ratpack.appmeta.version.VersionModule;
import com.torronix.ratpack.feature.Feature2;
import com.torronix.ratpack.feature.FeatureModule;

public class EndpointAuthModule extends GuiceModule {

    @Override
    protected void configure() {
        install(new VersionModule());
        install(new FeatureModule());

        // The feature is enabled by default only when the application runs in the DEV environment.
        Feature2.of(EndpointAuthDeclarationFeature.class, binder(), spec ->
            spec.optionalAlways().defaultEnabledIf(ctx -> ctx.getAppMeta().environment == Environment.DEV));

        // A set binder lets other modules contribute further listeners alongside this logger.
        Multibinder.newSetBinder(binder(), AuthDeclarationListener.class).
            addBinding().to(EndpointAuthLogger.class);

        bind(EndpointAuthFilter.class);
    }
}
