/*
 * Gives a cancellation token tied to the current request's Netty channel, or the no-op token when
 * no execution or request context is current.
 */
package com.torronix.ratpack.http;

import io.netty.channel.Channel;

import com.torronix.enterprise.java.cancellation.BaseCancellationHandle;
import com.torronix.enterprise.java.cancellation.CancellationToken;

import ratpack.exec.Execution;
import ratpack.handling.Context;

/**
 * Utility to add cancellation token on the request context channel.
 */
public final class RequestCancellation {
    private RequestCancellation() {}

    public static CancellationToken currentCancellation() {
        return Execution.currentOpt()
            .flatMap(exec -> exec.maybeGet(Context.class))
            .<CancellationToken>map(ctx -> new ChannelCancellation(ctx.getDirectChannelAccess().getChannel()))
            .orElseGet(CancellationToken::none);
    }

    private static final class ChannelCancellation implements CancellationToken {
        private final Channel channel;

        private ChannelCancellation(Channel channel) {
            this.channel = channel;
        }

        @Override
        public boolean isCancelled() {
            // Read on each call, so the token reports cancelled as soon as the client connection
            // closes.
            return !channel.isOpen();
        }

        @Override
        public BaseCancellationHandle createHandle() {
            // Each call gets a new handle; the subclass adds nothing to BaseCancellationHandle.
            return new CancellationHandle();
        }
    }

    public static class CancellationHandle extends BaseCancellationHandle {
    }
}
