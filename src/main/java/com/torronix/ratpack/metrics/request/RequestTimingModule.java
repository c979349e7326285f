/*
 * Installs metrics support and binds the request timing decorator, which needs the Prometheus
 * registry for its timer.
 */
package com.torronix.ratpack.metrics.request;

import com.torronix.guice.GuiceModule;
import com.torronix.ratpack.metrics.MetricsModule;

public final class RequestTimingModule extends GuiceModule {

    @Override
    protected void configure() {
        install(new MetricsModule());
        bind(RequestTimingDecorator.class);
    }
}
