/*
 * Publishes a payload regrouped into composite chunks of at most chunkSize bytes; each subscriber
 * gets its own ChunkingSubscription, and ReferenceCounted::release is handed to DisposingStream
 * for the ByteBuf items.
 */
package com.torronix.ratpack.bytes;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufAllocator;
import io.netty.util.ReferenceCounted;

import org.reactivestreams.Publisher;

import com.torronix.ratpack.reactive.DisposingStream;

final class ChunkingPublisher extends DisposingStream<ByteBuf> {
    ChunkingPublisher(Publisher<? extends ByteBuf> payload, ByteBufAllocator byteBufAllocator, int chunkSize, int chunkComponentNum) {
        super(ReferenceCounted::release, stream ->
            new ChunkingSubscription(payload, chunkSize, stream, byteBufAllocator, chunkComponentNum)
        );
    }
}
