package com.torronix.ratpack.bytes;

import com.torronix.enterprise.java.common.Throwables2;
import com.torronix.ratpack.reactive.ChunkCountingPublisher;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufAllocator;
import io.netty.buffer.ByteBufOutputStream;
import io.netty.buffer.Unpooled;
import io.netty.util.ReferenceCounted;

import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.function.Consumer;
import java.util.function.Function;

import org.reactivestreams.Publisher;

import ratpack.exec.Operation;
import ratpack.func.Action;
import ratpack.stream.Streams;
import ratpack.stream.TransformablePublisher;
import ratpack.stream.bytebuf.ByteBufStreams;

/**
 * ByteBuf utilities.
 *
 */
public final class ByteBufs {

    private ByteBufs() {
    }

    /**
     * Releases the {@code byteBuf}, once the {@code function} has returned.
     *
     * @param byteBuf the byte buf to transform and release
     * @param function the byte buf transform
     * @return the transformed byte buf
     */
    public static <T> T transform(ByteBuf byteBuf, Function<? super ByteBuf, ? extends T> function) {
        // The buffer is released even if the function throws, so the result must not keep a
        // reference to the buffer unless it retained it.
        try {
            return function.apply(byteBuf);
        } finally {
            byteBuf.release();
        }
    }

    /**
     * Releases the {@code byteBuf}, if the {@code consumer} throws.
     *
     * @param byteBuf the byte buf to release on throw
     * @param consumer the byte buf consumer
     * @return the byte buf
     */
    public static ByteBuf consume(ByteBuf byteBuf, Consumer<? super ByteBuf> consumer) {
        // On success, ownership passes back to the caller together with the returned buffer. On
        // failure, the buffer is released here and the exception is rethrown unchecked.
        try {
            consumer.accept(byteBuf);
            return byteBuf;
        } catch (Throwable e) {
            byteBuf.release();
            throw Throwables2.toUnchecked(e);
        }
    }

    /**
     * Writes to a stream to the {@code byteBuf}, releasing it if the {@code writer} throws.
     *
     * @param byteBuf the byte buf to write to
     * @param writer a stream consumer that may throw checked exceptions
     * @return the byte buf
     */
    public static ByteBuf writeStream(ByteBuf byteBuf, Consumer<? super OutputStream> writer) {
        // Closing the output stream runs inside consume, so a failure while closing also releases
        // the buffer.
        return consume(byteBuf, buf -> Throwables2.runUnchecked(() -> {
            try (ByteBufOutputStream outputStream = new ByteBufOutputStream(buf)) {
                writer.accept(outputStream);
            }
        }));
    }

    /**
     * Writes to a UTF-8 writer to the {@code byteBuf}, releasing it if the {@code writer} throws.
     *
     * @param byteBuf the byte buf to write to
     * @param writer a UTF-8 writer consumer that may throw checked exceptions
     * @return the byte buf
     */
    public static ByteBuf writeText(ByteBuf byteBuf, Consumer<? super Writer> writer) {
        return writeStream(byteBuf, outputStream -> Throwables2.runUnchecked(() -> {
            // The writer is closed before the output stream is, which flushes any characters it
            // has buffered into the buffer.
            try (OutputStreamWriter outputStreamWriter = new OutputStreamWriter(outputStream, StandardCharsets.UTF_8)) {
                writer.accept(outputStreamWriter);
            }
        }));
    }

    /**
     * Creates a byte buf from the given string with UTF-8 encoding.
     *
     * @param string the string to create the byte buf from
     * @return the byte buf
     */
    public static ByteBuf fromString(String string) {
        return Unpooled.wrappedBuffer(string.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Create string from the given byte buf with UTF-8 decoding. Does not clear the contents of the provided buffer.
     * The provided buffer will be able to be read again after the call to this method.
     *
     * @param data the byte buf to decode
     * @return the string
     */
    public static String toUtf8(ByteBuf data) {
        return data.toString(StandardCharsets.UTF_8);
    }

    /**
     * Creates a new empty direct byte buffer for this byte buf to read its contents to.
     *
     * @param data the byte buf to read
     * @return the new byte buffer with equivalent contents
     */
    public static ByteBuffer toByteBuffer(ByteBuf data) {
        // This reads and so advances the source's reader index. For example, a buffer with 5
        // readable bytes gives a 5-byte direct buffer and leaves the source with 0 readable bytes.
        ByteBuffer buffer = ByteBuffer.allocateDirect(data.readableBytes());
        data.readBytes(buffer);
        // After readBytes the position sits at the end; it is reset so the caller reads from the
        // start.
        buffer.position(0);
        return buffer;
    }

    /**
     * Clears the contents of the {@code byteBuf}.
     *
     * <p>This method consumes the buffer. That is, it releases it. If the caller wishes to retain ownership, the
     * buffer must be explicitly retained first.
     *
     * @return {@code true} if the byte buf was successfully cleared, {@code false} if the byte buf is read only
     * @param byteBuf the byte buf to clear
     */
    public static boolean clearContents(ByteBuf byteBuf) {
        try {
            if (byteBuf.isReadOnly()) {
                return false;
            } else {
                // The whole capacity is zeroed, not just the readable part, so bytes outside the
                // reader and writer indexes are also cleared.
                if (byteBuf.capacity() > 0) {
                    byteBuf.setZero(0, byteBuf.capacity());
                }
                return true;
            }
        } finally {
            // The buffer is released on every path, including the read-only false return and any
            // exception.
            byteBuf.release();
        }
    }

    /**
     * Groups byte buffers into composite buffers of at most {@code chunkSize} bytes from the given {@code payload}
     * publisher.
     * <p>
     * If any of the payload buffers are used in a composite, they are retained.
     *
     * @param payload the source of byte buffers
     * @param byteBufAllocator allocates the chunks
     * @param chunkSize the maximum chunk size, must be {@code >0}
     * @param chunkComponentNum the maximum number of components each chunk can consist of. Must satisfy the
     * specification of {@link ByteBufAllocator#compositeBuffer(int)}.
     * @return a publisher of the specified chunks
     * @see ChunkingPublisher
     */
    public static TransformablePublisher<ByteBuf> chunk(Publisher<? extends ByteBuf> payload, ByteBufAllocator byteBufAllocator, int chunkSize, int chunkComponentNum) {
        return new ChunkingPublisher(payload, byteBufAllocator, chunkSize, chunkComponentNum);
    }

    /**
     * Consumes and discards the provided byte buf stream.
     *
     * @param stream the byte buf stream to discard
     * @return an operation encapsulating the discard action
     * */
    public static Operation discard(Publisher<? extends ByteBuf> stream) {
        // Each item is released as it arrives and the accumulator stays null, so the stream is
        // drained without holding onto anything.
        return Streams.reduce(stream, null, (o, buf) -> {
            buf.release();
            return null;
        }).operation(Action.noop());
    }

    /**
     * Creates a publisher that counts the number of readable bytes.
     *
     * @param payload the payload to count
     * @return The source publisher with a counting function that reflects the number of readable bytes of the payload
     * when it is emitted by the stream.
     */
    public static ChunkCountingPublisher<ByteBuf> measure(Publisher<ByteBuf> payload) {
        return ChunkCountingPublisher.of(payload, ByteBuf::readableBytes);
    }

    /**
     * Converts a byte buf stream to an input stream and passes it to the provided consumer.
     *
     * @param bytes the byte buf stream
     * @param consumer the consumer of the input stream
     * @return an operation encapsulating the consumption
     */
    public static Operation consumeInputStream(Publisher<ByteBuf> bytes, Action<? super InputStream> consumer) {
        return PublisherInputStream.consume(bytes, consumer);
    }

    /**
     * Buffers a {@link ByteBuf} stream into composite buffers of the buffering config's specified size, if that
     * size is positive.
     *
     * @param uploadStream the upload byte buf stream
     * @param bufferingConfig the buffering configuration
     * @return a publisher that will either emit bytes directly from the upload stream,
     * or the buffered stream, according to the provided buffering config
     */
    public static TransformablePublisher<ByteBuf> buffer(
        Publisher<? extends ByteBuf> uploadStream,
        ByteBufStreamBufferingConfig bufferingConfig,
        ByteBufAllocator byteBufAllocator
    ) {
        Publisher<? extends ByteBuf> bufferPublisher = uploadStream;
        // A non-positive size leaves the stream unbuffered.
        if (bufferingConfig.size().isPositive()) {
            bufferPublisher = ByteBufStreams.buffer(
                uploadStream,
                bufferingConfig.size().getBytes(),
                bufferingConfig.components(),
                byteBufAllocator
            );
        }

        // The identity map re-wraps the publisher as ByteBuf. bindExec is given release so that
        // items dropped while crossing execution boundaries are not leaked.
        return Streams
            .bindExec(Streams.map(bufferPublisher, ratpack.func.Function.identity()), ReferenceCounted::release);
    }
}
