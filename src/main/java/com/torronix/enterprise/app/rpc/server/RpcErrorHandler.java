/*
 * Renders RPC errors for both client status codes and thrown exceptions. Exceptions that map to a
 * known RpcError are rendered with only a debug log. Any other throwable becomes a SERVER_ERROR
 * response carrying its toString. It is logged at error level at most once per session token
 * within the configured interval, which a Caffeine cache keyed by session tracks. Requests without
 * RpcRequestOptions share one default key, so their errors are throttled together.
 */
package com.torronix.enterprise.app.rpc.server;

import com.github.benmanes.caffeine.cache.Cache;
import com.github.benmanes.caffeine.cache.Caffeine;
import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.torronix.enterprise.app.rpc.RpcError;
import com.torronix.enterprise.app.rpc.RpcRequestOptions;

import java.time.Clock;
import java.time.Instant;
import java.util.Optional;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import ratpack.error.ClientErrorHandler;
import ratpack.error.ServerErrorHandler;
import ratpack.handling.Context;

@Singleton
public final class RpcErrorHandler implements ClientErrorHandler, ServerErrorHandler {

    private static final Logger LOG = LoggerFactory.getLogger(RpcErrorHandler.class);
    private static final String DEFAULT_SESSION_KEY = "default";

    private final Clock clock;
    private final RpcServerConfig serverConfig;
    private final Cache<String, Instant> errorLogCache;

    @Inject
    RpcErrorHandler(Clock clock, RpcServerConfig serverConfig) {
        this.clock = clock;
        // Entries expire after twice the throttle interval, which outlasts the window
        // isRecentlyLogged checks. With the 5-minute default they expire after 10 minutes, and an
        // expired entry only means the next error is logged.
        this.errorLogCache = Caffeine.newBuilder()
            .expireAfterWrite(serverConfig.maxPerSessionErrorLogFrequency().toMillis() * 2, TimeUnit.MILLISECONDS)
            .build();
        this.serverConfig = serverConfig;
    }

    @Override
    public void error(Context context, int statusCode) {
        // Sends just the status with an empty body; no RpcError is rendered for client errors.
        context.getResponse().status(statusCode).send();
    }

    @Override
    public void error(Context ctx, Throwable throwable) {
        toErrorResponse(throwable).ifPresentOrElse(response -> {
            LOG.debug("RPC error response", throwable);
            ctx.render(response);
        }, () -> {
            String sessionKey = sessionKeyOf(ctx);
            Instant now = clock.instant();
            // Throttling only suppresses the log line; the error response is rendered either way.
            if (!isRecentlyLogged(sessionKey, now)) {
                LOG.error("RPC endpoint error", throwable);
                errorLogCache.put(sessionKey, now);
            }
            ctx.render(RpcError.create(RpcError.ErrorType.SERVER_ERROR, throwable.toString()));
        });
    }

    /**
     * RpcInvalidRequestException is checked first, so it maps to INVALID_REQUEST with its message
     * even if it is also one of the other types. RpcException and RpcServerException supply their
     * prebuilt error.
     */
    private static Optional<RpcError> toErrorResponse(Throwable t) {
        if (t instanceof RpcInvalidRequestException) {
            return Optional.of(RpcError.create(RpcError.ErrorType.INVALID_REQUEST, t.getMessage()));
        }
        if (t instanceof RpcException reply) {
            return Optional.of(reply.error);
        }
        if (t instanceof RpcServerException reply) {
            return Optional.of(reply.error);
        }
        return Optional.empty();
    }

    private boolean isRecentlyLogged(String sessionKey, Instant now) {
        Instant lastLogged = errorLogCache.getIfPresent(sessionKey);
        // Example with a 5-minute interval: after a log at t=0, an error at t=4 min is suppressed.
        // One at exactly t=5 min is logged, because isBefore is false at the boundary.
        return lastLogged != null && now.isBefore(lastLogged.plus(serverConfig.maxPerSessionErrorLogFrequency()));
    }

    /**
     * A null sessionToken also falls back to the default key, since Optional.map turns a null
     * result into empty.
     */
    private static String sessionKeyOf(Context context) {
        return context.getRequest().maybeGet(RpcRequestOptions.class)
            .map(it -> it.sessionToken)
            .orElse(DEFAULT_SESSION_KEY);
    }

}
