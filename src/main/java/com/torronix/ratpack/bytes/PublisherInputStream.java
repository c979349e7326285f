/*
 * Bridges a Reactive Streams publisher of byte buffers to a blocking InputStream. consume
 * subscribes on the calling execution, then runs the consumer on a blocking thread and closes the
 * stream afterwards. The publisher callbacks only append buffers, errors or the COMPLETE marker to
 * a queue, and the reading thread takes them in nextReadable. One buffer is requested at
 * subscription and each further one only after the previous is released, so demand stays at one
 * buffer.
 */
package com.torronix.ratpack.bytes;

import io.netty.buffer.ByteBuf;
import io.netty.util.ReferenceCountUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

import ratpack.exec.Blocking;
import ratpack.exec.Operation;
import ratpack.func.Action;

/**
 * Reads a byte buf stream as an input stream on a blocking thread, requesting one buffer from the
 * stream each time the previous one has been read. A stream error is thrown from read; closing
 * cancels the stream and releases the buffers not read.
 */
final class PublisherInputStream extends InputStream implements Subscriber<ByteBuf> {

    /**
     * This marker is compared by identity, so it cannot be mistaken for a buffer or throwable in
     * the queue.
     */
    private static final Object COMPLETE = new Object();

    private final BlockingQueue<Object> signals = new LinkedBlockingQueue<>();
    /**
     * The field is volatile because onSubscribe may run on a publisher thread while reads and
     * close use it from the blocking thread.
     */
    private volatile Subscription subscription;
    /**
     * current and done are used only by read and close on the reading thread.
     */
    private ByteBuf current;
    private boolean done;

    private PublisherInputStream() {
    }

    static Operation consume(Publisher<ByteBuf> bytes, Action<? super InputStream> consumer) {
        return Operation.flatten(() -> {
            PublisherInputStream inputStream = new PublisherInputStream();
            bytes.subscribe(inputStream);
            return Blocking.op(() -> {
                try (inputStream) {
                    consumer.execute(inputStream);
                }
            });
        });
    }

    @Override
    public void onSubscribe(Subscription s) {
        subscription = s;
        s.request(1);
    }

    @Override
    public void onNext(ByteBuf byteBuf) {
        signals.add(byteBuf);
    }

    @Override
    public void onError(Throwable t) {
        signals.add(t);
    }

    @Override
    public void onComplete() {
        signals.add(COMPLETE);
    }

    @Override
    public int read() throws IOException {
        byte[] single = new byte[1];
        // Masking maps the byte to 0..255, so a 0xFF byte returns 255 rather than the
        // end-of-stream value -1.
        return read(single, 0, 1) == -1 ? -1 : single[0] & 0xFF;
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        if (len == 0) {
            return 0;
        }
        if (!nextReadable()) {
            return -1;
        }
        // A read never spans buffers: with 100 bytes left and len 8192 it returns 100, and the
        // next read moves on to the next buffer.
        int count = Math.min(len, current.readableBytes());
        current.readBytes(b, off, count);
        return count;
    }

    @Override
    public int available() {
        return current == null ? 0 : current.readableBytes();
    }

    // Waits for the next buffer with readable bytes; false once the stream has completed.
    private boolean nextReadable() throws IOException {
        while (current == null || !current.isReadable()) {
            if (current != null) {
                // The exhausted buffer is released before the next is requested, which keeps
                // demand at one. Empty buffers are skipped by the loop.
                current.release();
                current = null;
                subscription.request(1);
            }
            if (done) {
                return false;
            }
            Object signal;
            try {
                signal = signals.take();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new InterruptedIOException("Interrupted while waiting for bytes");
            }
            if (signal == COMPLETE) {
                done = true;
            } else if (signal instanceof Throwable error) {
                // Setting done makes later reads return -1 instead of throwing again, and it stops
                // close from cancelling.
                done = true;
                throw new IOException("Byte stream failed", error);
            } else {
                current = (ByteBuf) signal;
            }
        }
        return true;
    }

    @Override
    public void close() {
        // There is no cancel after completion or an error, or when onSubscribe never arrived.
        if (!done && subscription != null) {
            subscription.cancel();
        }
        done = true;
        if (current != null) {
            current.release();
            current = null;
        }
        Object signal;
        while ((signal = signals.poll()) != null) {
            // This releases buffers that arrived but were never read; ReferenceCountUtil leaves
            // the throwable and COMPLETE entries alone.
            ReferenceCountUtil.release(signal);
        }
    }
}
