/*
 * Wires a singleton Ratpack HttpClient into Guice, sized and limited from the bound
 * HttpClientConfig, with every RequestSpecInterceptor in the multibound set applied to its
 * requests. This module contributes two interceptors: one sets a correlation header from the trace
 * context, and one applies TLS settings from the same config. The client is also registered with
 * the closeable binder, and an ExecController must be bound elsewhere.
 */
package com.torronix.ratpack.http.client;

import com.google.inject.Provides;
import com.google.inject.Singleton;
import com.google.inject.multibindings.Multibinder;
import com.google.inject.multibindings.ProvidesIntoSet;
import com.torronix.enterprise.config.ConfigModule;
import com.torronix.enterprise.config.ConfigValue;
import com.torronix.guice.GuiceModule;
import com.torronix.guice.closeable.CloseableBinder;
import com.torronix.ratpack.exec.trace.context.ExecTraceContext;
import com.torronix.ratpack.exec.trace.context.TraceContextModule;
import com.torronix.ratpack.metrics.MetricsModule;

import java.util.Set;

import ratpack.exec.ExecController;
import ratpack.http.client.HttpClient;

public final class HttpClientModule extends GuiceModule {

    @Override
    protected void configure() {
        // Injector creation fails if no ExecController is bound, because the client is built on
        // it.
        requireBinding(ExecController.class);
        install(new TraceContextModule());
        install(new ConfigModule());
        install(new MetricsModule());
        ConfigValue.bind(binder(), HttpClientConfig.class);
        // Declaring the set binder keeps Set<RequestSpecInterceptor> injectable even if nothing
        // contributes to it.
        Multibinder.newSetBinder(binder(), RequestSpecInterceptor.class);
        bind(HttpClientProvider.class).to(ProxyAwareHttpClient.class);
        CloseableBinder.bind(binder()).to(HttpClient.class);
    }

    @Provides
    @Singleton
    static HttpClient provideHttpClient(
        HttpClientConfig config,
        Set<RequestSpecInterceptor> requestInterceptors,
        ExecController execController
    ) throws Exception {
        // The pool idle timeout is passed as the idle timeout; every interceptor in the set is
        // attached to each request.
        return HttpClient.of(httpClientSpec -> {
            // Config values are read once, when the singleton client is built.
            httpClientSpec
                .poolSize(config.getMaxConnections())
                .execController(execController)
                .idleTimeout(config.getPoolIdleTimeout())
                .maxContentLength(config.getMaxContentLength());
            requestInterceptors.forEach(httpClientSpec::requestIntercept);
        });
    }

    @ProvidesIntoSet
    @Singleton
    static RequestSpecInterceptor correlationIdInterceptor(ExecTraceContext traceContext) {
        // The lambda runs per request, so the trace id is read at the time each request is made,
        // and set replaces any existing X-Correlation-Id header.
        return requestSpec -> requestSpec.getHeaders().set("X-Correlation-Id", traceContext.getTraceId());
    }

    @ProvidesIntoSet
    @Singleton
    static RequestSpecInterceptor tlsConfigInterceptor(HttpClientConfig config) {
        // TLS values are captured once, when this singleton is created; the trust path is passed
        // as an Optional that may be empty.
        return TlsConfigurer.create(config.isAllowUntrustedSsl(), config.getTrustCertificatePath(), config.getEndpointIdentificationAlgorithm());
    }

}
