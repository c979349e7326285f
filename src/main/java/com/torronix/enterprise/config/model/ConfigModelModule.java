/*
 * Binds the secret encryptor interface to its GCM implementation and supplies a serializer built
 * by the production factory method.
 */
package com.torronix.enterprise.config.model;

import com.google.inject.Provides;
import com.google.inject.Singleton;
import com.torronix.enterprise.config.model.encryption.GcmSecretEncryptor;
import com.torronix.enterprise.config.model.encryption.SecretEncryptor;
import com.torronix.enterprise.config.model.serialization.ConfigSerializer;
import com.torronix.guice.GuiceModule;

/**
 * Bindings for {@link ConfigSerializer} and the secret encryptor.
 */
public final class ConfigModelModule extends GuiceModule {

    @Override
    protected void configure() {
        bind(SecretEncryptor.class).to(GcmSecretEncryptor.class);
    }

    /**
     * Singleton scope makes this method run at most once per injector, so every injection point
     * shares one serializer.
     */
    @Provides
    @Singleton
    ConfigSerializer provideModel() {
        return ConfigSerializer.createProduction();
    }

}
