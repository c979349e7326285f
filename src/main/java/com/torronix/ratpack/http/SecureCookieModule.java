package com.torronix.ratpack.http;

import com.torronix.guice.GuiceModule;

/**
 * Provides security defaults for cookies added to responses.
 *
 * @see SecureCookieInitializer
 */
public final class SecureCookieModule extends GuiceModule {
    @Override
    protected void configure() {
        // Binding makes the initializer available as an ExecInitializer for every execution.
        bind(SecureCookieInitializer.class);
    }
}
