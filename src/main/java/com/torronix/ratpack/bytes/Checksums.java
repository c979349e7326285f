package com.torronix.ratpack.bytes;

import com.google.common.hash.HashCode;
import com.google.common.hash.HashFunction;
import com.google.common.hash.Hasher;

import io.netty.buffer.ByteBuf;

import org.reactivestreams.Publisher;

import ratpack.stream.Streams;
import ratpack.stream.TransformablePublisher;

/**
 * Checksum utilities.
 *
 */
public final class Checksums {
    public static final class ChecksumMismatchException extends IllegalArgumentException {
        private ChecksumMismatchException(HashCode expected, HashCode actual) {
            super("Checksum mismatch. Expected " + expected.toString() + ", got " + actual);
        }

        /**
         * The stack trace is skipped because the message alone identifies the mismatch, which
         * keeps it cheap to build.
         */
        @Override
        public synchronized Throwable fillInStackTrace() {
            return this;
        }
    }

    /**
     * Verify the checksum of a stream of byte buf instances as it's consumed, throwing if the computed checksum does
     * not match the expected checksum on stream completion.
     * <p>
     * If the expected checksum is verified, it is guaranteed that all items have been observed (and therefore
     * presumably processed) by all downstream stream operators.
     * <p>
     * If the expected checksum is not verified, the failure will be delivered downstream as an {@code onError}
     * signal. This can result in about-to-be-processed byte buffers not making it to their component. In general,
     * if this operator is used, at least one operator should be performed downstream.
     * <p>
     * The following snippet illustrates utilization of this method.
     * <pre>
     *     HashFunction crcHashFunction = Hashing.crc32c();
     *     HashCode expectedChecksum = HashCode.fromInt(123456);
     *
     *     Publisher<ByteBuf> bytes =
     *         getFullStreamBytesFromSocketAndReleaseTheOriginalByteBufs()
     *             .transform(bytes ->
     *                 Checksums.verifyChecksum(bytes, crcHashFunction, expectedChecksum)
     *             );
     *
     *     return someOperation(bytes);
     * </pre>
     */
    public static <T extends ByteBuf> TransformablePublisher<T> verifyChecksum(
        Publisher<T> stream,
        HashFunction hashFunction,
        HashCode expectedChecksum
    ) {
        // There is one hasher per call, so the returned publisher must be subscribed only once, or
        // the digests will mix.
        Hasher hasher = hashFunction.newHasher();

        return Streams.wiretap(stream, event -> {
            if (event.isData()) {
                // nioBuffer covers only the readable bytes and does not move the reader index, so
                // downstream still receives the bytes unread.
                hasher.putBytes(event.getItem().nioBuffer());
            } else if (event.isComplete()) {
                HashCode computed = hasher.hash();
                // The check runs on the completion event, so a mismatch is thrown inside the
                // wiretap and reaches downstream as an error.
                if (!computed.equals(expectedChecksum)) {
                    throw new ChecksumMismatchException(expectedChecksum, computed);
                }
            }
        });
    }
}
