/*
 * Guice bindings that supply one ObjectMapper built by JsonMappers.createJsonMapper and an
 * ObjectWriter derived from it, each a singleton per injector.
 */
package com.torronix.ratpack.json;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.ObjectWriter;
import com.google.inject.Provides;
import com.google.inject.Singleton;
import com.torronix.guice.GuiceModule;

public final class JacksonGuiceModule extends GuiceModule {
    @Provides
    @Singleton
    public static ObjectMapper objectMapper() {
        return JsonMappers.createJsonMapper();
    }

    @Provides
    @Singleton
    public static ObjectWriter objectWriter(ObjectMapper objectMapper) {
        // Taking the mapper as a parameter ties the writer to the injected mapper's configuration.
        return objectMapper.writer();
    }
}
