/*
 * Wires the license components into Guice. The key provider is an optional binding whose default
 * is the embedded keys. The verifier, signer, parser and serializer get fixed bindings.
 */
package com.torronix.enterprise.license;

import com.google.inject.multibindings.OptionalBinder;
import com.torronix.enterprise.license.serialization.DefaultLicenseParser;
import com.torronix.enterprise.license.serialization.DefaultLicenseSerializer;
import com.torronix.enterprise.license.serialization.LicenseParser;
import com.torronix.enterprise.license.serialization.LicenseSerializer;
import com.torronix.enterprise.license.payload.LicenseSigner;
import com.torronix.enterprise.license.payload.LicenseVerifier;
import com.torronix.enterprise.license.key.EmbeddedLicenseKeys;
import com.torronix.enterprise.license.key.LicenseKeyProvider;
import com.torronix.guice.GuiceModule;

public final class LicenseModule extends GuiceModule {

    @Override
    protected void configure() {
        // setDefault lets another module replace the provider with setBinding. When none does,
        // EmbeddedLicenseKeys is injected.
        OptionalBinder.newOptionalBinder(binder(), LicenseKeyProvider.class)
                .setDefault()
                .to(EmbeddedLicenseKeys.class);

        // Untargeted bindings register the concrete classes themselves.
        bind(LicenseVerifier.class);
        bind(LicenseSigner.class);
        bind(LicenseParser.class).to(DefaultLicenseParser.class);
        bind(LicenseSerializer.class).to(DefaultLicenseSerializer.class);
    }
}
