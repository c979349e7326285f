/*
 * Guice wiring for payload serialization. It installs the feature and validation modules the
 * serializer depends on, binds RpcPayloadSerializer, and registers its validation feature through
 * Feature2 with the optionalAlways and neverEnabled settings.
 */
package com.torronix.enterprise.app.rpc.serialize;

import com.torronix.guice.GuiceModule;
import com.torronix.ratpack.feature.Feature2;
import com.torronix.ratpack.feature.FeatureModule;
import com.torronix.ratpack.validation.ValidationModule;

public final class RpcSerializationModule extends GuiceModule {
    @Override
    protected void configure() {
        install(new FeatureModule());
        install(new ValidationModule());
        // No scope is given, so each injection creates a new serializer, though all of them share
        // the enum's mappers.
        bind(RpcPayloadSerializer.class);
        Feature2.of(RpcPayloadSerializationValidationFeature.class, binder(), spec -> spec.optionalAlways().neverEnabled());
    }
}
