package com.torronix.ratpack.error;

import com.google.inject.multibindings.OptionalBinder;
import com.torronix.guice.GuiceModule;
import com.torronix.guice.TypeLiterals;
import com.torronix.ratpack.appmeta.mode.Environment;
import com.torronix.ratpack.feature.Feature2;
import com.torronix.ratpack.feature.FeatureModule;
import com.torronix.ratpack.metrics.MetricsModule;

/**
 * Installs the feature and metrics modules, then binds DefaultErrorHandler and ErrorPageRenderer
 * as OptionalBinder defaults, so another module can replace either one with setBinding (for the
 * renderer, through ErrorPage.bindRenderer). It also registers ClientErrorLoggingFeature with the
 * options set below.
 */
public final class ErrorModule extends GuiceModule {
    @Override
    protected void configure() {
        install(new FeatureModule());
        install(new MetricsModule());

        OptionalBinder.newOptionalBinder(binder(), ErrorHandler.class).setDefault().to(DefaultErrorHandler.class);

        OptionalBinder.newOptionalBinder(binder(), TypeLiterals.toTypeLiteral(ErrorPage.rendererType))
            .setDefault().to(ErrorPageRenderer.class);

        // The feature is declared optionalAlways and forEnvironment(PROD). Its default state is
        // enabled only when the app's environment is DEV.
        Feature2.of(ClientErrorLoggingFeature.class, binder(), builder -> builder.optionalAlways()
            .forEnvironment(Environment.PROD)
            .defaultEnabledIf(context -> context.getAppMeta().environment == Environment.DEV));
    }
}
