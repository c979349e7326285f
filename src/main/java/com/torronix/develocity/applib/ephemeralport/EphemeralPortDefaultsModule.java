/*
 * Installs the ephemeral-port feature and forces it enabled, so the separate actuator server binds
 * to an OS-chosen port.
 */
package com.torronix.develocity.applib.ephemeralport;

import com.torronix.guice.GuiceModule;
import com.torronix.ratpack.feature.Feature2;
import com.torronix.ratpack.feature.FeatureState;

public final class EphemeralPortDefaultsModule extends GuiceModule {

    @Override
    protected void configure() {
        install(new EphemeralPortModule());
        Feature2.decorate(EphemeralPortFeature.class, binder(), spec -> spec
            .forceBy(ctx -> FeatureState.ENABLED)
        );
    }

}
