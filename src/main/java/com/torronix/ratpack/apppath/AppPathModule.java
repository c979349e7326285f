/*
 * Makes the configured application base path available both in Guice and in every Ratpack
 * execution. Configuration at "/appPath" becomes an AppPathConfig, which provideAppPath turns into
 * one singleton AppPath. The initializer adds that same AppPath to each execution as it begins.
 */
package com.torronix.ratpack.apppath;

import com.google.inject.Inject;
import com.google.inject.Provides;
import com.google.inject.Singleton;
import com.torronix.enterprise.config.ConfigModule;
import com.torronix.enterprise.config.ConfigValue;
import com.torronix.guice.GuiceModule;

import ratpack.exec.ExecInitializer;
import ratpack.exec.Execution;

public final class AppPathModule extends GuiceModule {

    @Override
    protected void configure() {
        install(new ConfigModule());

        ConfigValue.bind(binder(), "/appPath", AppPathConfig.class);
        bind(AppPathInitializer.class);
    }

    @Provides
    @Singleton
    static AppPath provideAppPath(AppPathConfig config) {
        // With no base configured this is AppPath.of("/").
        return AppPath.of(config.getBase());
    }

    private static final class AppPathInitializer implements ExecInitializer {

        private final AppPath appPath;

        @Inject
        AppPathInitializer(AppPath appPath) {
            this.appPath = appPath;
        }

        @Override
        public void init(Execution execution) {
            // Ratpack registers a plain add under the object's runtime type.
            execution.add(appPath);
        }
    }

}
