/*
 * Binds what execution completion tracking needs: the trace context and Ratpack services modules,
 * the config read from configuration, and the tracker.
 */
package com.torronix.ratpack.exec.completion;

import com.google.inject.multibindings.OptionalBinder;
import com.torronix.enterprise.config.ConfigValue;
import com.torronix.guice.GuiceModule;
import com.torronix.ratpack.exec.trace.context.TraceContextModule;
import com.torronix.ratpack.services.RatpackServicesModule;

import io.micrometer.prometheusmetrics.PrometheusMeterRegistry;

public final class ExecutionCompletionModule extends GuiceModule {

    @Override
    protected void configure() {
        install(new TraceContextModule());
        install(new RatpackServicesModule());

        ConfigValue.bind(binder(), ExecutionCompletionConfig.class);

        // Declares an optional Prometheus registry, so injection points asking for
        // Optional<PrometheusMeterRegistry> get empty unless another module binds one.
        OptionalBinder.newOptionalBinder(binder(), PrometheusMeterRegistry.class);
        bind(ExecutionCompletionTracker.class);
    }

}
