/*
 * Binds the key-file configuration and provides one LicenseKeyProvider per injector, built by
 * reading the configured file as a JSON Web Key Set. This ACTUAL optional binding overrides any
 * default value set for the provider.
 */
package com.torronix.enterprise.license.key;

import com.torronix.enterprise.config.ConfigValue;
import com.torronix.guice.GuiceModule;
import com.google.inject.Singleton;
import com.google.inject.multibindings.ProvidesIntoOptional;

import java.io.IOException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

public final class LicenseKeyModule extends GuiceModule {

    @Override
    protected void configure() {
        ConfigValue.bind(binder(), LicenseKeyFileConfig.class);
    }

    @ProvidesIntoOptional(ProvidesIntoOptional.Type.ACTUAL)
    @Singleton
    static LicenseKeyProvider provideLicenseKeys(LicenseKeyFileConfig keysConfig) throws IOException, NoSuchAlgorithmException, InvalidKeySpecException {
        String jwks = LicenseKeyFiles.read(keysConfig.filePath());
        return new JwkSetLicenseKeys(jwks);
    }
}
