/*
 * Guice module that binds Validator2 so it can be injected.
 */
package com.torronix.ratpack.validation;

import com.torronix.guice.GuiceModule;

public final class ValidationModule extends GuiceModule {
    @Override
    protected void configure() {
        bind(Validator2.class);
    }
}
