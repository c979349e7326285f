/*
 * Exposes ExecTraceContext for injection through the execution-aware provider, and hooks trace ids
 * into each execution's MDC.
 */
package com.torronix.ratpack.exec.trace.context;

import com.google.inject.multibindings.Multibinder;
import com.torronix.guice.GuiceModule;
import com.torronix.ratpack.exec.trace.mdc.MdcModule;
import com.torronix.ratpack.exec.trace.mdc.MdcSetup;

public final class TraceContextModule extends GuiceModule {

    @Override
    protected void configure() {
        install(new MdcModule());

        bind(ExecTraceContext.class).to(TraceContextProvider.class);

        // Adding TraceMdcSetup to the set makes MdcInitializer attach a trace context to every new
        // execution.
        Multibinder.newSetBinder(binder(), MdcSetup.class)
            .addBinding()
            .to(TraceMdcSetup.class);
    }

}
