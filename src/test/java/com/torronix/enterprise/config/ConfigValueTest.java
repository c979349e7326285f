/*
 * Builds a Guice injector with ConfigModule and the given ConfigParams, then checks how the
 * HttpClientConfig section is filled from properties, environment variables and system properties.
 * bind registers the section through ConfigValue.bind and returns the injected ConfigRef. That
 * ref's binding carries the resulting value and a list of faults.
 */
package com.torronix.enterprise.config;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.google.common.reflect.TypeToken;
import com.google.inject.Guice;
import com.google.inject.Injector;
import com.google.inject.Key;
import com.google.inject.TypeLiteral;
import com.google.inject.multibindings.OptionalBinder;
import com.torronix.ratpack.http.client.HttpClientConfig;

import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.junit.jupiter.api.Test;

class ConfigValueTest {

    private static ConfigRef<HttpClientConfig> bind(ConfigParams params) {
        Injector injector = Guice.createInjector(binder -> {
            binder.install(new ConfigModule());
            // OptionalBinder's setBinding replaces any default that ConfigModule supplies for
            // ConfigParams.
            OptionalBinder.newOptionalBinder(binder, ConfigParams.class).setBinding().toInstance(params);
            ConfigValue.bind(binder, HttpClientConfig.class);
        });
        // The anonymous TypeLiteral keeps the generic argument, so Guice can look up
        // ConfigRef<HttpClientConfig>.
        return injector.getInstance(Key.get(new TypeLiteral<ConfigRef<HttpClientConfig>>() {}));
    }

    @Test
    void argumentsAndEnvironmentReachTheBoundSection() {
        ConfigValue<HttpClientConfig> value = bind(ImmutableConfigParams.builder()
            .properties(Map.of("httpClient.poolSize", "7"))
            .environment(Map.of("HTTP_CLIENT__POOL_IDLE_TIMEOUT", "PT5S"))
            .build()).getBinding();

        // The httpClient.poolSize property is what getMaxConnections reports.
        assertEquals(7, value.value.getMaxConnections());
        assertEquals(Duration.ofSeconds(5), value.value.getPoolIdleTimeout());
        assertEquals(List.of(), value.faults);
    }

    @Test
    void aFaultySystemPropertyLeavesTheWholeSectionAtItsDefaultsAndIsReported() {
        // One unparseable value, "lots", sits beside a valid maxContentLength of 5.
        ConfigValue<HttpClientConfig> value = bind(ImmutableConfigParams.builder()
            .systemProperties(Map.of("httpClient.poolSize", "lots", "httpClient.maxContentLength", "5"))
            .build()).getBinding();

        // Both fields keep their defaults, 32 and 1048576, so the valid 5 is dropped together with
        // the bad value.
        assertEquals(32, value.value.getMaxConnections());
        assertEquals(1048576, value.value.getMaxContentLength());
        // The fault names the property relative to its section, not by its full path.
        assertEquals("poolSize", value.faults.getFirst().property);
    }

    @Test
    void aScalarValueBindsIntoAnOptional() {
        ConfigLoader loader = Guice.createInjector(binder -> {
            binder.install(new ConfigModule());
            OptionalBinder.newOptionalBinder(binder, ConfigParams.class).setBinding().toInstance(ImmutableConfigParams.builder()
                .properties(Map.of("httpClient.poolSize", "7"))
                .build());
        }).getInstance(ConfigLoader.class);

        // A path into the section loads a single scalar; the string "7" becomes Optional.of(7).
        assertEquals(Optional.of(7), loader.load("/httpClient/poolSize", new TypeToken<Optional<Integer>>() {}).value);
    }
}
