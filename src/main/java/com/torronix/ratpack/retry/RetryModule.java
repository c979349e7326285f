/*
 * Installs the Ratpack services module and serves RetryExecutor through TickerRetryFactory, which
 * takes its Ticker by injection.
 */
package com.torronix.ratpack.retry;

import com.torronix.guice.GuiceModule;
import com.torronix.ratpack.services.RatpackServicesModule;

public final class RetryModule extends GuiceModule {
    @Override
    protected void configure() {
        install(new RatpackServicesModule());
        bind(RetryExecutor.class).to(TickerRetryFactory.class);
    }
}
