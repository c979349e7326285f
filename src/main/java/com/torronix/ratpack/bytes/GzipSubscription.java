/*
 * Compresses a ByteBuf stream into gzip format: a ten-byte header, raw deflate output written into
 * direct chunks of bufferSize bytes, then a trailer of the CRC32 and input length. One upstream
 * item is pulled at a time and fully deflated before it is released; more are requested only while
 * downstream demand remains, or when request finds no input pending. The released flag, set by
 * cancel, onError and completion, makes callbacks stop once the deflater has been ended and
 * buffers freed, including when emitting a chunk triggers cancel.
 */
package com.torronix.ratpack.bytes;

import com.torronix.annotations.Nullable2;
import com.torronix.enterprise.java.storage.StorageSize;
import com.torronix.ratpack.reactive.DrainableSubscription;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufAllocator;

import java.nio.ByteBuffer;
import java.util.Objects;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

import ratpack.stream.internal.BufferedWriteStream;

class GzipSubscription implements DrainableSubscription {
    final int compressionLevel;
    final Publisher publisher;
    final BufferedWriteStream downstream;
    final CRC32 crc;
    /**
     * Created with nowrap true, so it emits bare deflate data and the gzip header and trailer are
     * written by this class.
     */
    final Deflater deflater;
    final ByteBufAllocator allocator;
    final StorageSize bufferSize;

    @Nullable2 Subscription upstream;
    /**
     * The deflater reads this buffer's memory directly, so it is held until the deflater needs new
     * input.
     */
    @Nullable2 ByteBuf pendingInput;
    @Nullable2 ByteBuf currentChunk;
    /**
     * View over currentChunk's full capacity; its position counts the compressed bytes written so
     * far.
     */
    @Nullable2 ByteBuffer outputBuffer;
    boolean headerWritten;
    boolean released;

    GzipSubscription(
        int compressionLevel,
        Publisher publisher,
        BufferedWriteStream downstream,
        ByteBufAllocator allocator,
        StorageSize bufferSize
    ) {
        this.compressionLevel = compressionLevel;
        this.publisher = publisher;
        this.downstream = downstream;
        this.allocator = allocator;
        this.bufferSize = bufferSize;

        this.crc = new CRC32();
        this.deflater = new Deflater(compressionLevel, true);
    }

    @Override
    public void request(long n) {
        if (this.upstream == null) {
            publisher.subscribe(new Subscriber<ByteBuf>() {
                @Override
                public void onSubscribe(Subscription s) {
                    upstream = s;
                    upstream.request(1);
                }

                @Override
                public void onNext(ByteBuf byteBuf) {
                    emitHeader();
                    if (released) {
                        byteBuf.release();
                        return;
                    }
                    pendingInput = byteBuf;
                    ByteBuffer nioBuffer = byteBuf.nioBuffer();
                    crc.update(nioBuffer);
                    // crc.update advances the view's position to its limit, so it is rewound
                    // before the deflater reads it.
                    deflater.setInput(nioBuffer.rewind());
                    if (currentChunk == null) {
                        allocateChunk();
                    }
                    while (true) {
                        // A zero return means either all input is consumed or the output chunk is
                        // full; only the latter emits and starts a new chunk.
                        if (deflater.deflate(outputBuffer) == 0) {
                            if (deflater.needsInput()) {
                                break;
                            } else {
                                emitChunk();
                                // Emitting can cancel this subscription, which has then already
                                // released the input and ended the deflater.
                                if (released) {
                                    return;
                                }
                                allocateChunk();
                            }
                        }
                    }
                    pendingInput.release();
                    pendingInput = null;
                    // The deflater drops its reference to the released input; a partly filled
                    // chunk stays open for the next item.
                    deflater.setInput(GzipCompressor.EMPTY_BYTES);
                    if (downstream.getRequested() > 0) {
                        upstream.request(1);
                    }
                }

                @Override
                public void onError(Throwable t) {
                    try {
                        release();
                    } catch (Exception e) {
                        t.addSuppressed(e);
                    }
                    downstream.error(t);
                }

                @Override
                public void onComplete() {
                    // Writes the header even when the stream had no items, so empty input still
                    // yields a complete gzip stream.
                    emitHeader();
                    deflater.finish();
                    while (!released && !deflater.finished()) {
                        if (currentChunk == null) {
                            allocateChunk();
                        } else if (outputBuffer != null && !outputBuffer.hasRemaining()) {
                            emitChunk();
                            continue;
                        }
                        if (deflater.deflate(outputBuffer) > 0) {
                            emitChunk();
                        }
                    }
                    if (released) {
                        return;
                    }

                    // The trailer reads the deflater's totals, so it must come before release ends
                    // the deflater.
                    emitTrailer();
                    release();
                    downstream.complete();
                }
            });
        } else {
            // A pending input means onNext is still deflating it, and it requests the next item
            // itself if demand remains.
            if (pendingInput == null) {
                upstream.request(1);
            }
        }
    }

    private void allocateChunk() {
        this.currentChunk = allocator.directBuffer(bufferSize.getBytesAsInt());
        this.outputBuffer = currentChunk.nioBuffer(0, bufferSize.getBytesAsInt());
    }

    private void emitChunk() {
        ByteBuf chunk = Objects.requireNonNull(currentChunk);
        // Only the bytes the deflater wrote become readable.
        chunk.writerIndex(Objects.requireNonNull(outputBuffer).position());
        this.currentChunk = null;
        this.outputBuffer = null;
        this.downstream.item(chunk);
    }

    private void emitTrailer() {
        // Trailer: CRC32 and uncompressed size, 4 bytes each
        downstream.item(
            allocator.buffer(8)
                .writeIntLE((int) crc.getValue())
                .writeIntLE(deflater.getTotalIn())
        );
    }

    @Override
    public void cancel() {
        release();
        if (upstream != null) {
            upstream.cancel();
        }
    }

    private void emitHeader() {
        if (!headerWritten) {
            headerWritten = true;
            downstream.item(GzipCompressor.GZIP_HEADER.slice());
        }
    }

    private void release() {
        released = true;
        if (currentChunk != null) {
            currentChunk.release();
            currentChunk = null;
            outputBuffer = null;
        }
        if (pendingInput != null) {
            pendingInput.release();
            pendingInput = null;
        }
        deflater.end();
    }
}
