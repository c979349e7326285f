/*
 * Installs the metrics module and binds RpcMetrics to the Prometheus implementation. Because that
 * implementation is a Singleton, every injection point within one injector shares one set of
 * meters.
 */
package com.torronix.enterprise.app.rpc.metrics;

import com.torronix.guice.GuiceModule;
import com.torronix.ratpack.metrics.MetricsModule;

public final class RpcMetricsModule extends GuiceModule {

    @Override
    protected void configure() {
        install(new MetricsModule());
        bind(RpcMetrics.class).to(PrometheusRpcMetrics.class);
    }

}
