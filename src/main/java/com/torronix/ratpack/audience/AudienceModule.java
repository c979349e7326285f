/*
 * Builds the application's audience and environment mode from the server's "/mode" config section
 * and offers it to Guice as the actual value of an optional ApplicationMode binding. Each part
 * that is not configured falls back on its own: the audience becomes PRIVATE, and the environment
 * follows Ratpack's development flag.
 */
package com.torronix.ratpack.audience;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.google.common.reflect.TypeToken;
import com.google.inject.Singleton;
import com.google.inject.multibindings.ProvidesIntoOptional;
import com.torronix.guice.GuiceModule;
import com.torronix.ratpack.appmeta.mode.ApplicationMode;
import com.torronix.ratpack.appmeta.mode.Audience;
import com.torronix.ratpack.appmeta.mode.Environment;

import java.util.Optional;

import ratpack.server.ServerConfig;

public final class AudienceModule extends GuiceModule {

    @Singleton
    @ProvidesIntoOptional(ProvidesIntoOptional.Type.ACTUAL)
    static ApplicationMode provideAudience(ServerConfig serverConfig) {
        // An absent "/mode" section yields an empty Optional, so a ModeConfig with both fields
        // empty is built and both defaults below apply.
        ModeConfig modeConfig = serverConfig.getAsConfigObject("/mode", new TypeToken<Optional<ModeConfig>>() {}).getObject()
            .orElseGet(() -> new ModeConfig(Optional.empty(), Optional.empty()));

        Audience audience = modeConfig.audience.orElse(Audience.PRIVATE);
        // Example: with no "env" key and the server in development, this gives DEV; outside
        // development it gives PROD.
        Environment environment = modeConfig.env.orElseGet(() -> serverConfig.isDevelopment() ? Environment.DEV : Environment.PROD);
        return new ApplicationMode(audience, environment);
    }

    /**
     * Jackson target for the "/mode" section; a missing key leaves its field as an empty Optional
     * rather than null.
     */
    static final class ModeConfig {

        private final Optional<Audience> audience;
        private final Optional<Environment> env;

        @JsonCreator
        ModeConfig(Optional<Audience> audience, Optional<Environment> env) {
            this.audience = audience;
            this.env = env;
        }
    }
}
