/*
 * Binds PingEndpoint in Guice so the ping route can be injected.
 */
package com.torronix.ratpack.ping;

import com.torronix.guice.GuiceModule;

public final class PingModule extends GuiceModule {
    @Override
    protected void configure() {
        bind(PingEndpoint.class);
    }
}
