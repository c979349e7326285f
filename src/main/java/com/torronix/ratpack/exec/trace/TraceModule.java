/*
 * Installs both the MDC and trace context modules, so one install gives per-execution MDC plus
 * trace identifiers.
 */
package com.torronix.ratpack.exec.trace;

import com.torronix.guice.GuiceModule;
import com.torronix.ratpack.exec.trace.context.TraceContextModule;
import com.torronix.ratpack.exec.trace.mdc.MdcModule;

public final class TraceModule extends GuiceModule {

    @Override
    protected void configure() {
        install(new MdcModule());
        install(new TraceContextModule());
    }

}
