/*
 * Buffers items into Netty ByteBufs by letting a subclass write each item to an OutputStream, and
 * passes a buffer downstream once flushCount items have gone into it or it holds at least
 * flushWatermark bytes. The subclass gets a single DelegatingOutputStream through onStream and
 * keeps that reference, because the stream is re-pointed at each new buffer. Every item is
 * followed by a request for one more, so upstream demand stays at one. On completion the leftover
 * bytes are sent, then a fresh buffer is attached for onFinish to write into, and it is emitted
 * before downstream completes.
 */
package com.torronix.ratpack.reactive;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufAllocator;
import io.netty.buffer.ByteBufOutputStream;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.reactivestreams.Subscription;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import ratpack.stream.WriteStream;

public abstract class BufferingWriteStream<T> implements WriteStream<T> {

    private final ByteBufAllocator allocator;
    private final WriteStream<ByteBuf> downstream;
    private final org.reactivestreams.Subscription subscription;
    private final int flushCount;
    private final int flushWatermark;
    private ByteBuf buffer;
    /**
     * Number of items written into the current buffer since the last flush; it is reset to zero
     * when a buffer is sent.
     */
    private int count;
    private DelegatingOutputStream stream;

    protected final Logger log;

    protected BufferingWriteStream(
            ByteBufAllocator byteBufAllocator,
            WriteStream<ByteBuf> downstream,
            org.reactivestreams.Subscription subscription,
            int flushCount,
            int flushWatermark
    ) {
        this.allocator = byteBufAllocator;
        this.downstream = downstream;
        this.subscription = subscription;
        this.flushCount = flushCount;
        this.flushWatermark = flushWatermark;

        this.log = LoggerFactory.getLogger(getClass());
    }

    /**
     * The first call creates the stream and announces it through onStream, so onStream runs at
     * most once per instance; later calls only swap the target buffer.
     */
    private void attachBuffer(ByteBuf buf) {
        OutputStream byteBufStream = new ByteBufOutputStream(buf);
        if (stream == null) {
            stream = new DelegatingOutputStream(byteBufStream);
            onStream(stream);
        } else {
            stream.setDelegate(byteBufStream);
        }
    }

    protected void onStream(OutputStream outputStream) {}

    protected void onFinish() {}

    protected void onItem(T item) {}

    protected OutputStream getStream() {
        return stream;
    }

    @Override
    public void item(T item) {
        log.trace("item({})", item);
        count++;
        if (buffer == null) {
            // The buffer is allocated lazily on the first item after a flush, with flushWatermark
            // as its initial capacity.
            buffer = allocator.buffer(flushWatermark);
            attachBuffer(buffer);
        }
        onItem(item);
        // With flushCount 100 and flushWatermark 8192, a flush happens after the 100th item, or
        // earlier on the item that brings the buffer to 8192 bytes or more. The buffer then
        // belongs to downstream, so the field is cleared and the next item allocates a new one.
        if (count == flushCount || buffer.readableBytes() >= flushWatermark) {
            downstream.item(buffer);
            buffer = null;
            count = 0;
        }
        log.trace("Calling subscription.request(1)");
        subscription.request(1);
    }

    @Override
    public void error(Throwable t) {
        log.trace("error({})", t.toString());
        // The unsent buffer is released here, but the field keeps pointing at it.
        if (buffer != null) {
            buffer.release();
        }
        log.trace("Calling downstream.error({})", t.toString());
        downstream.error(t);
    }

    @Override
    public void complete() {
        log.trace("complete()");
        if (buffer != null) {
            // An empty buffer is released instead of being sent downstream.
            if (buffer.readableBytes() > 0) {
                log.trace("Calling downstream.item({})", buffer);
                downstream.item(buffer);
            } else {
                buffer.release();
            }
        }
        // This trailer buffer is emitted whatever onFinish writes, so downstream may receive an
        // empty buffer before completion.
        ByteBuf buf = allocator.buffer();
        attachBuffer(buf);
        onFinish();
        log.trace("Calling downstream.item({})", buf);
        downstream.item(buf);
        log.trace("Calling downstream.complete()");
        downstream.complete();
    }

    private static final class DelegatingOutputStream extends FilterOutputStream {

        private DelegatingOutputStream(OutputStream delegate) {
            super(delegate);
        }

        /**
         * Replaces the protected out field of FilterOutputStream, so writes made through the same
         * stream object land in the new buffer.
         */
        private void setDelegate(OutputStream newDelegate) {
            this.out = newDelegate;
        }

        /**
         * FilterOutputStream would otherwise write the array one byte at a time; this passes the
         * whole range in one call.
         */
        @Override
        public void write(byte[] bytes, int off, int len) throws IOException {
            this.out.write(bytes, off, len);
        }
    }
}
