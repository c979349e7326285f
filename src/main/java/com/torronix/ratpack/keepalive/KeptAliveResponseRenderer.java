/*
 * Streams a KeptAliveResponse: while the payload promise is pending, a single-space heartbeat is
 * written each heartbeatInterval, and then the payload buffer follows. unwrapPayload is shared
 * with GzipKeptAliveRenderer and turns a failed or value-less payload into a logged
 * KeptAliveFailureException, which ends the stream.
 */
package com.torronix.ratpack.keepalive;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.torronix.enterprise.profiling.Profiler;
import com.torronix.ratpack.http.HttpHeaderUtils;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import io.netty.util.ReferenceCounted;

import java.nio.charset.StandardCharsets;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import ratpack.exec.Promise;
import ratpack.handling.Context;
import ratpack.render.RendererSupport;
import ratpack.stream.Streams;

@Singleton
final class KeptAliveResponseRenderer extends RendererSupport<KeptAliveResponse> {
    private static final Logger LOG = LoggerFactory.getLogger(KeptAliveResponseRenderer.class);

    // Byte buffer used for heartbeats.
    // It is immutable and not allowed to be released.
    private static final ByteBuf SPACE_HEARTBEAT = Unpooled.unreleasableBuffer(Unpooled.wrappedUnmodifiableBuffer(Unpooled.wrappedBuffer(" ".getBytes(StandardCharsets.ISO_8859_1))));

    private final Profiler profiler;

    @Inject
    KeptAliveResponseRenderer(Profiler profiler) {
        this.profiler = profiler;
    }

    public void renderKeptAlive(Context ctx, KeptAliveResponse keptAliveResponse) {
        // Response headers are adjusted before sendStream, which commits them.
        HttpHeaderUtils.disableAccelBuffering(ctx.getResponse().getHeaders());

        // The wait for the payload is profiled through Profiler.profile before the payload is
        // published as a one-element stream.
        Promise<ByteBuf> uncompressedPayload = KeptAliveResponseRenderer.<ByteBuf>unwrapPayload(keptAliveResponse.payload())
            .transform(profiler::profile);

        // Each heartbeat is a fresh duplicate of SPACE_HEARTBEAT, so the read index of the shared
        // buffer is never moved.
        ctx.getResponse().sendStream(
            Streams.heartbeats(
                Streams.publish(uncompressedPayload.map(List::of)),
                keptAliveResponse.heartbeatInterval(),
                ReferenceCounted::release,
                Promise.sync(SPACE_HEARTBEAT::duplicate)
            )
        );
    }

    static <T> Promise<T> unwrapPayload(Promise<? extends T> payload) {
        // result() turns a failure into a value, so all three outcomes arrive here. An error is
        // logged and rethrown wrapped, completion without a value is logged and raises a
        // cause-less KeptAliveFailureException, and otherwise the value passes through.
        return payload.result().map(result -> {
            if (result.isError()) {
                LOG.error("Unhandled kept alive response error - response will be terminated", result.getThrowable());
                throw new KeptAliveFailureException(result.getThrowable());
            }

            if (result.isComplete()) {
                LOG.error("Kept alive response completed without result - response will be terminated");
                throw new KeptAliveFailureException();
            }

            return result.getValue();
        });
    }

    @Override
    public void render(Context ctx, KeptAliveResponse keptAliveResponse) throws Exception {
        renderKeptAlive(ctx, keptAliveResponse);
    }

    private static final class KeptAliveFailureException extends RuntimeException {

        KeptAliveFailureException() {
        }

        KeptAliveFailureException(Throwable cause) {
            super(cause);
        }

        /**
         * Skips stack capture, so these exceptions carry no stack trace of their own; the logged
         * cause holds the useful one.
         */
        @Override
        public synchronized Throwable fillInStackTrace() {
            return this;
        }
    }

}
