package com.torronix.enterprise.config;

import com.google.inject.Singleton;
import com.google.inject.multibindings.Multibinder;
import com.google.inject.multibindings.ProvidesIntoOptional;

import java.io.IOException;

import com.torronix.enterprise.builder.ImmutableValue;
import com.torronix.guice.GuiceModule;
import com.torronix.ratpack.json.JacksonGuiceModule;

/**
 * Provides {@link ConfigLoader} and {@link ConfigParams} with defaults if not provided.
 */
public final class ConfigModule extends GuiceModule {

    @Override
    protected void configure() {
        // always bound so the set exists even when no config is bound
        Multibinder.newSetBinder(binder(), DefaultConfigRef.REF_TYPE);

        bind(ConfigInitializer.class).asEagerSingleton();

        bind(UnreadParamChecker.class).asEagerSingleton();
    }

    /**
     * DEFAULT optional bindings can be overridden by an application binding of the same type.
     */
    @Singleton
    @ProvidesIntoOptional(ProvidesIntoOptional.Type.DEFAULT)
    static ConfigLoader provideConfig(ConfigParams configParams) throws IOException {
        return ConfigFactory.create(JacksonGuiceModule.objectMapper(), configParams);
    }

    @ProvidesIntoOptional(ProvidesIntoOptional.Type.DEFAULT)
    static ConfigParams provideParams() {
        // Default params give NoPrefix with empty sources, so only the classpath resource and
        // override file options, if set, would apply.
        return ImmutableValue.getDefault(ConfigParams.class);
    }

}
