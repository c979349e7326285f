/*
 * Installs the base feature module, binds the initializer that attaches a query-parameter control
 * to request executions, and makes ExecutionFeatureControl the actual optional FeatureControl.
 */
package com.torronix.ratpack.featureoverride;

import com.google.inject.multibindings.OptionalBinder;
import com.torronix.guice.GuiceModule;
import com.torronix.ratpack.feature.FeatureControl;
import com.torronix.ratpack.feature.FeatureModule;

public final class FeatureControlModule extends GuiceModule {

    @Override
    protected void configure() {
        install(new FeatureModule());
        bind(RequestFeatureInitializer.class);
        OptionalBinder.newOptionalBinder(binder(), FeatureControl.class).setBinding().to(ExecutionFeatureControl.class);
    }
}
