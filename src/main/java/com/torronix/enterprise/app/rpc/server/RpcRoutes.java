/*
 * Mounts a group of RPC endpoints under one path prefix. Each endpoint becomes a POST route named
 * by getName and is served by its own RpcRequestHandler. All of these handlers share the injected
 * serializer, metrics sink, allocator, config, clock and stream closer, together with the session
 * validator given for that group. The class is a singleton, so it can be called several times with
 * different base paths and validators while reusing the same collaborators.
 */
package com.torronix.enterprise.app.rpc.server;

import com.google.inject.Inject;
import com.google.inject.Singleton;

import com.torronix.enterprise.app.rpc.metrics.RpcMetrics;
import com.torronix.enterprise.app.rpc.serialize.RpcPayloadSerializer;
import com.torronix.ratpack.http.StreamSubscriptionCloser;

import io.netty.buffer.ByteBufAllocator;

import java.time.Clock;

import ratpack.handling.Chain;

@Singleton
public final class RpcRoutes {

    private final RpcPayloadSerializer serialization;
    private final RpcErrorHandler errorHandler;
    private final ByteBufAllocator allocator;
    private final RpcMetrics metricsSink;
    private final RpcServerConfig config;
    private final Clock clock;
    private final StreamSubscriptionCloser closeConnectionOnShutdownService;

    @Inject
    RpcRoutes(RpcPayloadSerializer serialization,
              RpcErrorHandler errorHandler,
              ByteBufAllocator allocator,
              RpcMetrics metricsSink,
              RpcServerConfig rpcServerConfig,
              Clock clock,
              StreamSubscriptionCloser closeConnectionOnShutdownService) {
        this.serialization = serialization;
        this.errorHandler = errorHandler;
        this.allocator = allocator;
        this.metricsSink = metricsSink;
        this.config = rpcServerConfig;
        this.clock = clock;
        this.closeConnectionOnShutdownService = closeConnectionOnShutdownService;
    }

    /**
     * The iterable is walked once while the chain is built, so endpoints added to it later are not
     * routed. If two endpoints share a name, the route registered first matches.
     */
    public <SES, E extends RpcEndpoint<?, ?, SES>> void registerEndpoints(Chain c,
                                                                          String basePath,
                                                                          SessionValidator<SES> sessionValidator,
                                                                          Iterable<E> endpoints) throws Exception {
        c.prefix(basePath, chain -> {
            // The error handler goes into this prefix chain's registry only, so it applies to the
            // routes under basePath and nowhere else.
            chain.register(spec -> spec.add(errorHandler));
            for (RpcEndpoint<?, ?, SES> endpoint : endpoints) {
                // Matches only POST to basePath/name; other methods on that path are refused by
                // Ratpack's method check.
                chain.post(endpoint.getName(), new RpcRequestHandler<>(
                        endpoint,
                        serialization,
                        metricsSink,
                        allocator,
                        sessionValidator,
                        closeConnectionOnShutdownService,
                        config,
                        clock)
                );
            }
        });
    }

}
