/*
 * Declares the ephemeral-port feature as optional and never enabled by default;
 * EphemeralPortDefaultsModule overrides this by forcing it on.
 */
package com.torronix.develocity.applib.ephemeralport;

import com.torronix.guice.GuiceModule;
import com.torronix.ratpack.feature.Feature2;
import com.torronix.ratpack.feature.FeatureModule;

public final class EphemeralPortModule extends GuiceModule {

    @Override
    protected void configure() {
        install(new FeatureModule());
        Feature2.of(EphemeralPortFeature.class, binder(), spec -> spec
            .neverEnabled()
            .optionalAlways()
        );
    }

}
