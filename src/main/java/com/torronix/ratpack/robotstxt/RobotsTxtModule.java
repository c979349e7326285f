/*
 * Wires robots.txt serving into Guice: it installs the feature module, declares an optional
 * RobotsTxtSource binding that another module may set, binds the handler, and registers the
 * serving feature.
 */
package com.torronix.ratpack.robotstxt;

import com.google.inject.AbstractModule;
import com.google.inject.multibindings.OptionalBinder;
import com.torronix.ratpack.appmeta.mode.Audience;
import com.torronix.ratpack.appmeta.mode.Environment;
import com.torronix.ratpack.feature.Feature2;
import com.torronix.ratpack.feature.FeatureModule;

public final class RobotsTxtModule extends AbstractModule {

    @Override
    protected void configure() {
        install(new FeatureModule());

        OptionalBinder.newOptionalBinder(binder(), RobotsTxtSource.class);

        bind(RobotsTxtHandler.class);

        // The feature defaults to enabled only when the app metadata matches the production
        // environment with a public audience.
        Feature2.of(
                ServeRobotsTxtFileFeature.class,
                binder(),
                spec -> spec.optionalAlways().defaultEnabledIf(cc -> cc.getAppMeta().matches(Environment.PROD, Audience.PUBLIC))
        );
    }
}
