/*
 * Declares SyntheticErrorFeature for the DEV and PROD environments, after installing the config
 * and feature modules it relies on. It is enabled only when the bound SyntheticErrorConfig has
 * status codes.
 */
package com.torronix.ratpack.syntherror;

import com.torronix.enterprise.config.ConfigModule;
import com.torronix.guice.GuiceModule;
import com.torronix.ratpack.appmeta.mode.Environment;
import com.torronix.ratpack.feature.Feature;
import com.torronix.ratpack.feature.FeatureModule;

import java.util.function.Predicate;

public final class SyntheticErrorModule extends GuiceModule {

    @Override
    protected void configure() {
        install(new ConfigModule());
        install(new FeatureModule());

        // The predicate is evaluated against the config. For example, statusCodes {"a": 500} makes
        // it true, and an absent or empty map makes it false.
        Feature.of(SyntheticErrorFeature.class, binder(), spec -> spec
            .forEnvironments(Environment.DEV)
            .forEnvironment(Environment.PROD)
            .enabledWhenConfig((Predicate<SyntheticErrorConfig>) c -> !c.getStatusCodes().isEmpty())
        );
    }
}
