package com.torronix.ratpack.bytes;

import com.torronix.enterprise.java.storage.StorageSize;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufAllocator;
import io.netty.buffer.Unpooled;
import io.netty.util.ReferenceCounted;

import java.util.zip.Deflater;

import org.reactivestreams.Publisher;

import com.torronix.ratpack.reactive.DisposingStream;

/**
 * Gzip compression public API.
 * <p>
 * The following snippet illustrates utilization of this class.
 * <pre>
 *     Publisher<ByteBuf> compressedBytes =
 *         new GzipCompressor(
 *             allocator,
 *             6,
 *             StorageSize.kilobytes(32),
 *             getStreamBytesFromSomewhere()
 *         );
 *
 *     return socket.write(compressedBytes);
 * </pre>
 */
public final class GzipCompressor extends DisposingStream<ByteBuf> {

    /**
     * This is used to detach the deflater from the previous input once it has been consumed.
     */
    static final byte[] EMPTY_BYTES = new byte[0];
    /**
     * The header is a fixed 10-byte gzip header. It is unreleasable, so each emitted slice can be
     * released by downstream without freeing the shared bytes.
     */
    static final ByteBuf GZIP_HEADER = Unpooled.unreleasableBuffer(
        Unpooled.wrappedBuffer(
            new byte[] {(byte) 0x1F, (byte) 0x8B, Deflater.DEFLATED, 0, 0, 0, 0, 0, 0, 0}
        )
    );

    private static final int TRAILER_LENGTH = Integer.BYTES + Integer.BYTES;

    public GzipCompressor(
        ByteBufAllocator allocator, // The allocator to allocate byte buffers from. The byte buffers should be direct
        int compressionLevel, // The Deflater compressionLevel value
        StorageSize bufferSize, // The size of byte buffers. Should be a reasonable nio stream buffer size, such as 32k
        Publisher<ByteBuf> publisher // The compression input
    ) {
        // Release is the disposer for items that are buffered but never delivered.
        super(ReferenceCounted::release, stream ->
            new GzipSubscription(compressionLevel, publisher, stream, allocator, bufferSize)
        );
    }
}
