/*
 * Regroups upstream buffers into composite chunks of exactly chunkSize bytes, except a possibly
 * shorter final one, and writes them to the downstream write stream. The first request subscribes
 * to the payload; each later request pulls one more upstream item, as does each onNext while
 * downstream demand remains. Input is split with retained slices so one buffer can finish one
 * chunk and start the next. current is the only chunk still being filled; cancel, onError and
 * onComplete null it, after which arriving buffers are released.
 */
package com.torronix.ratpack.bytes;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufAllocator;
import io.netty.buffer.CompositeByteBuf;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

import ratpack.stream.internal.BufferedWriteStream;

import com.torronix.ratpack.reactive.DrainableSubscription;

class ChunkingSubscription implements DrainableSubscription {
    final Publisher payload;
    final int chunkSize;
    final BufferedWriteStream downstream;
    final ByteBufAllocator allocator;
    final int chunkComponentNum;

    /**
     * Null until the payload's onSubscribe runs; request uses that to decide between subscribing
     * and pulling one more item.
     */
    Subscription upstream;
    /**
     * Chunk being filled; null once cancelled or terminated.
     */
    CompositeByteBuf current;

    ChunkingSubscription(Publisher payload, int chunkSize, BufferedWriteStream downstream, ByteBufAllocator allocator, int chunkComponentNum) {
        this.payload = payload;
        this.chunkSize = chunkSize;
        this.downstream = downstream;
        this.allocator = allocator;
        this.chunkComponentNum = chunkComponentNum;
        this.current = newChunk();
    }

    @Override
    public void request(long n) {
        if (upstream == null) {
            subscribeToPayload();
        } else {
            upstream.request(1);
        }
    }

    @Override
    public void cancel() {
        if (upstream != null) {
            upstream.cancel();
        }
        if (current != null) {
            current.release();
            current = null;
        }
    }

    private void subscribeToPayload() {
        payload.subscribe(new Subscriber<ByteBuf>() {
            @Override
            public void onSubscribe(Subscription s) {
                ChunkingSubscription.this.upstream = s;
                s.request(1);
            }

            @Override
            public void onNext(ByteBuf byteBuf) {
                if (current == null) {
                    // Already cancelled or terminated, so just release
                    byteBuf.release();
                } else {
                    int readableBytes = byteBuf.readableBytes();
                    int availableRemainingChunkCapacity = chunkSize - current.readableBytes();
                    // Example: chunkSize 10, current holding 4 bytes, a 15-byte input: a 6-byte
                    // retained slice completes and emits the chunk, then 9 bytes remain and go to
                    // a fresh chunk that stays open.
                    while (readableBytes > availableRemainingChunkCapacity) {
                        append(byteBuf.readRetainedSlice(availableRemainingChunkCapacity), true);
                        readableBytes = byteBuf.readableBytes();
                        availableRemainingChunkCapacity = chunkSize;
                    }

                    // The input buffer's own reference passes to the chunk here; it closes the
                    // chunk only when it fills it exactly.
                    append(byteBuf, readableBytes == availableRemainingChunkCapacity);

                    if (downstream.getRequested() > 0) {
                        upstream.request(1);
                    }
                }
            }

            private void append(ByteBuf b, boolean availableRemainingChunkCapacityExausted) {
                if (current == null) {
                    // Cancelled while an earlier chunk of this input was emitted, so just release
                    b.release();
                    return;
                }
                current.addComponent(true, b);

                if (availableRemainingChunkCapacityExausted) {
                    // The full chunk leaves the field before it is emitted, so a cancel during
                    // emission doesn't release it.
                    CompositeByteBuf chunk = current;
                    current = newChunk();
                    downstream.item(chunk);
                } else if (current.numComponents() == current.maxNumComponents()) {
                    // A chunk at its component limit is nested as the single component of a new
                    // chunk, so filling can continue.
                    current = newChunk().addComponent(true, current);
                }
            }

            @Override
            public void onError(Throwable t) {
                if (current != null) {
                    current.release();
                    current = null;
                }
                downstream.error(t);
            }

            @Override
            public void onComplete() {
                if (current != null) {
                    // A partial chunk is emitted; an empty one is released instead of being sent.
                    if (current.readableBytes() > 0) {
                        downstream.item(current);
                    } else {
                        current.release();
                    }
                    current = null;
                }
                downstream.complete();
            }
        });
    }

    private CompositeByteBuf newChunk() {
        return allocator.compositeBuffer(chunkComponentNum);
    }
}
