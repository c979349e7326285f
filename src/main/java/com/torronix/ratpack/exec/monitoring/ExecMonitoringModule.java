package com.torronix.ratpack.exec.monitoring;

import com.torronix.guice.GuiceModule;
import com.torronix.ratpack.exec.trace.context.TraceContextModule;

/**
 * Installs what {@link ExecutionMonitoring} reports with: the trace context of each execution.
 */
public final class ExecMonitoringModule extends GuiceModule {
    @Override
    protected void configure() {
        // Monitoring reads each execution's trace id from this trace context.
        install(new TraceContextModule());
    }
}
