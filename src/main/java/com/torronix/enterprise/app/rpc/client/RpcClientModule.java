/*
 * Installs the modules whose bindings the RPC client depends on, registers HttpRpcClientConfig,
 * and provides one RpcClient per injector. The provider takes its parameters from the injector and
 * passes them positionally to the HttpRpcClient constructor, mixing RPC-specific settings from
 * HttpRpcClientConfig with trust settings from the shared HttpClientConfig. When untrusted SSL is
 * enabled, a warning is logged while the client is built.
 */
package com.torronix.enterprise.app.rpc.client;

import com.google.inject.Provides;
import com.google.inject.Singleton;
import com.torronix.enterprise.app.rpc.metrics.RpcMetrics;
import com.torronix.enterprise.app.rpc.metrics.RpcMetricsModule;
import com.torronix.enterprise.app.rpc.serialize.RpcPayloadSerializer;
import com.torronix.enterprise.app.rpc.serialize.RpcSerializationModule;
import com.torronix.enterprise.config.ConfigModule;
import com.torronix.enterprise.config.ConfigValue;
import com.torronix.guice.GuiceModule;
import com.torronix.ratpack.bytes.BufferAllocatorModule;
import com.torronix.ratpack.exec.monitoring.ExecMonitoringModule;
import com.torronix.ratpack.exec.trace.mdc.MdcModule;
import com.torronix.ratpack.http.client.HttpClientConfig;
import com.torronix.ratpack.http.client.HttpClientModule;
import com.torronix.ratpack.http.client.HttpClientProvider;
import com.torronix.ratpack.retry.RetryExecutor;
import com.torronix.ratpack.retry.RetryModule;
import com.torronix.ratpack.services.RatpackServicesModule;

import io.netty.buffer.ByteBufAllocator;

import java.time.Clock;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Injects the components necessary to send and receive RPC
 */
public final class RpcClientModule extends GuiceModule {
    private static final Logger LOGGER = LoggerFactory.getLogger(RpcClientModule.class);

    @Override
    protected void configure() {
        // Guice resolves every parameter of provideRpcClient from the injector, so removing an
        // install whose binding a parameter needs makes injector creation fail.
        install(new RpcMetricsModule());
        install(new RpcSerializationModule());
        install(new MdcModule());
        install(new HttpClientModule());
        install(new ConfigModule());
        install(new RatpackServicesModule());
        install(new BufferAllocatorModule());
        install(new ExecMonitoringModule());
        install(new RetryModule());
        // The HttpRpcClientConfig registered here is what provideRpcClient reads for timeouts,
        // maximum response length, retry settings and the untrusted SSL flag.
        ConfigValue.bind(binder(), HttpRpcClientConfig.class);
    }

    @Provides
    @Singleton
    static RpcClient provideRpcClient(RpcPayloadSerializer serialization,
                                      ByteBufAllocator allocator,
                                      HttpRpcClientConfig config,
                                      RpcMetrics metricsSink,
                                      Clock clock,
                                      HttpClientProvider httpClientService,
                                      HttpClientConfig httpClientConfig,
                                      RetryExecutor retryService) {

        // An absent setting falls back to false, so untrusted SSL is only enabled when the config
        // sets it explicitly.
        Boolean allowUntrustedSsl = config.getAllowUntrustedSsl().orElse(false);
        if (allowUntrustedSsl) {
            LOGGER.warn("Allowing untrusted SSL RPC connections");
        }
        // Arguments are positional, so reordering them silently swaps values of matching types;
        // the trust certificate path and the endpoint identification algorithm come from
        // HttpClientConfig, not HttpRpcClientConfig.
        return new HttpRpcClient(httpClientService,
                serialization,
                metricsSink,
                allocator,
                config.getConnectTimeout(),
                config.getReadTimeout(),
                config.getMaxResponseLength(),
                allowUntrustedSsl,
                httpClientConfig.getTrustCertificatePath(),
                clock,
                retryService,
                config.getRetry(),
                httpClientConfig.getEndpointIdentificationAlgorithm());
    }
}
