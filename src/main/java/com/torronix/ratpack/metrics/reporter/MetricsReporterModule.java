/*
 * Installs the Prometheus reporting module, which provides the metrics scrape endpoints and their
 * default scrape source.
 */
package com.torronix.ratpack.metrics.reporter;

import com.torronix.guice.GuiceModule;
import com.torronix.ratpack.metrics.reporter.prometheus.PrometheusModule;

public final class MetricsReporterModule extends GuiceModule {
    @Override
    protected void configure() {
        install(new PrometheusModule());
    }
}
