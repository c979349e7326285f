package com.torronix.ratpack.services;

import com.google.common.base.Ticker;
import com.torronix.guice.GuiceModule;

import java.time.Clock;

/**
 * Binds the time sources the services read: the UTC system clock for instants and the system
 * ticker for elapsed times. Installed by every module whose services take them, so the instances
 * are shared constants and the repeated bindings are identical.
 */
public final class RatpackServicesModule extends GuiceModule {
    @Override
    protected void configure() {
        // systemUTC makes instants and zoned values independent of the host's default time zone.
        bind(Clock.class).toInstance(Clock.systemUTC());
        bind(Ticker.class).toInstance(Ticker.systemTicker());
    }
}
