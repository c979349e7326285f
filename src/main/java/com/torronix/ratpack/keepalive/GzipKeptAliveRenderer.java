/*
 * Renders a GzipKeptAliveResponse as a gzip-encoded streamed body: a fixed gzip header, then the
 * payload buffer, with GZIP_TRAILER chunks sent as heartbeats while the payload is pending, then
 * the payload's bytes. The payload promise goes through KeptAliveResponseRenderer.unwrapPayload,
 * so a failed or empty payload ends the response instead of producing data.
 */
package com.torronix.ratpack.keepalive;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.torronix.enterprise.profiling.Profiler;
import com.torronix.ratpack.http.GzipUtils;
import com.torronix.ratpack.http.HttpHeaderUtils;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import io.netty.handler.codec.http.HttpHeaderNames;
import io.netty.handler.codec.http.HttpHeaderValues;
import io.netty.util.ReferenceCounted;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

import ratpack.exec.Promise;
import ratpack.handling.Context;
import ratpack.render.RendererSupport;
import ratpack.stream.Streams;

@Singleton
final class GzipKeptAliveRenderer extends RendererSupport<GzipKeptAliveResponse> {

    // Gzip preamble and heartbeat buffers
    // They are immutable and not allowed to be released
    private static final ByteBuf GZIP_PREAMBLE = wrapUnreleasable(GzipUtils.GZIP_HEADER);
    /**
     * The streams send duplicate() of these buffers, so each response gets its own read index over
     * the shared bytes.
     */
    private static final ByteBuf GZIP_TRAILER = wrapUnreleasable(GzipUtils.SYNC_FLUSH_TRAILER);

    private final Profiler profiler;

    @Inject
    GzipKeptAliveRenderer(Profiler profiler) {
        this.profiler = profiler;
    }

    public void renderGzipKeptAlive(Context ctx, GzipKeptAliveResponse keptAliveGzipResponse) {
        // Rejects requests that GzipUtils does not judge to accept gzip, since Content-Encoding is
        // set to gzip unconditionally below.
        if (!GzipUtils.acceptsGzip(ctx.getRequest().getHeaders())) {
            throw new IllegalStateException("A gzipped kept alive response can only be rendered for a request that accepts gzip");
        }

        HttpHeaderUtils.disableAccelBuffering(ctx.getResponse().getHeaders());
        ctx.getResponse().getHeaders().set(HttpHeaderNames.CONTENT_ENCODING, HttpHeaderValues.GZIP);

        // Holds the payload's bytes() between the map below and the final publisher. It is read
        // only when concat reaches that last publisher, after the heartbeat stream has finished,
        // and requireNonNull guards that order.
        AtomicReference<byte[]> compressedBytesRef = new AtomicReference<>();
        Promise<ByteBuf> uncompressedPayload = KeptAliveResponseRenderer.unwrapPayload(keptAliveGzipResponse.payload())
            .map(compressedResult -> {
                compressedBytesRef.set(compressedResult.bytes());
                return compressedResult.buffer();
            })
            .transform(profiler::profile);
        ctx.getResponse().sendStream(Streams.concat(
            List.of(
                Streams.publish(List.of(GZIP_PREAMBLE.duplicate())),
                Streams.heartbeats(
                    Streams.publish(uncompressedPayload.map(List::of)),
                    keptAliveGzipResponse.heartbeatInterval(),
                    ReferenceCounted::release,
                    Promise.sync(GZIP_TRAILER::duplicate)
                ),
                Streams.publish(() -> List.of(Unpooled.wrappedBuffer(Objects.requireNonNull(compressedBytesRef.get()))).iterator())
            ), ReferenceCounted::release)
        );
    }

    @Override
    public void render(Context ctx, GzipKeptAliveResponse keptAliveGzipResponse) throws Exception {
        renderGzipKeptAlive(ctx, keptAliveGzipResponse);
    }


    /**
     * Layers read-only and unreleasable wrappers over the array so that every response can share
     * the static buffers.
     */
    private static ByteBuf wrapUnreleasable(byte[] bytes) {
        return Unpooled.unreleasableBuffer(Unpooled.wrappedUnmodifiableBuffer(Unpooled.wrappedBuffer(bytes)));
    }
}
