/*
 * Gzip-compresses Netty buffers and checks whether a request accepts gzip. gzip returns one
 * complete stream, while gzipWithTrailer splits it into a body buffer without the leading header
 * and a separate byte array holding the closing bytes, so callers can join pieces themselves.
 */
package com.torronix.ratpack.http;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufOutputStream;
import io.netty.handler.codec.http.HttpHeaderNames;

import java.io.IOException;
import java.util.List;
import java.util.zip.GZIPOutputStream;

import com.torronix.annotations.Nullable2;

import ratpack.http.Headers;
import ratpack.server.internal.IgnorableHttpContentCompressor;

public final class GzipUtils {
    public static final byte[] GZIP_HEADER = new byte[]{0x1f, (byte) 0x8b, 8, 0, 0, 0, 0, 0, 0, (byte) 255};
    public static final byte[] SYNC_FLUSH_TRAILER = new byte[]{0, 0, 0, (byte) 255, (byte) 255};

    private static final int BUFFER_SIZE = 64 * 1024;
    private static final AcceptEncodingDetector ENCODING_DETECTOR = new AcceptEncodingDetector();

    private GzipUtils() {
    }

    public static boolean acceptsGzip(Headers requestHeaders) {
        return acceptsGzip(requestHeaders.getAll(HttpHeaderNames.ACCEPT_ENCODING));
    }

    /**
     * Several Accept-Encoding values are joined with commas and handed to the encoding choice
     * inherited from Netty's compressor; an empty list gives false without asking it.
     */
    public static boolean acceptsGzip(List<String> acceptEncodings) {
        return !acceptEncodings.isEmpty()
            && "gzip".equals(ENCODING_DETECTOR.detectEncoding(String.join(",", acceptEncodings)));
    }

    public static ByteBuf gzip(ByteBuf body) throws IOException {
        // getBytes at readerIndex leaves the body's indexes unchanged; the returned buffer belongs
        // to the caller and is released here only if compression throws.
        ByteBuf gzipBuffer = body.alloc().heapBuffer(initialBufferSize(body));
        boolean ok = false;
        try {
            try (GZIPOutputStream out = new GZIPOutputStream(new ByteBufOutputStream(gzipBuffer), BUFFER_SIZE)) {
                body.getBytes(body.readerIndex(), out, body.readableBytes());
            }
            ok = true;
            return gzipBuffer;
        } finally {
            if (!ok) {
                gzipBuffer.release();
            }
        }
    }

    public static CompressedResult gzipWithTrailer(ByteBuf body) throws IOException {
        ByteBuf gzipBuffer = body.alloc().heapBuffer(initialBufferSize(body));
        boolean ok = false;
        try {
            int headerStart;
            // Sync flush pushes all compressed body bytes into gzipBuffer before close, so
            // headerStart marks where the bytes written by close begin; those are copied out and
            // cut off.
            try (GZIPOutputStream out = new GZIPOutputStream(new ByteBufOutputStream(gzipBuffer), BUFFER_SIZE, true)) {
                body.getBytes(body.readerIndex(), out, body.readableBytes());
                out.flush();
                headerStart = gzipBuffer.writerIndex();
            }
            byte[] trailer = new byte[gzipBuffer.writerIndex() - headerStart];
            gzipBuffer.getBytes(headerStart, trailer);
            gzipBuffer.writerIndex(headerStart);
            // Skips GZIP_HEADER.length bytes at the front, the header the stream wrote first.
            gzipBuffer.readerIndex(GZIP_HEADER.length);
            ok = true;
            return new CompressedResult(gzipBuffer, trailer);
        } finally {
            if (!ok) {
                gzipBuffer.release();
            }
        }
    }

    private static int initialBufferSize(ByteBuf body) {
        // At least 64 KiB, else one eighth of the input: a 1 MiB body gives 131072 bytes, a 100 KB
        // body gives 65536.
        return Math.max(BUFFER_SIZE, body.readableBytes() / 8);
    }

    private static final class AcceptEncodingDetector extends IgnorableHttpContentCompressor {
        @Nullable2
        String detectEncoding(String acceptEncoding) {
            return determineEncoding(acceptEncoding);
        }
    }

    public record CompressedResult(ByteBuf buffer, byte[] bytes) {
    }
}
