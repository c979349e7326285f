/*
 * Wraps an input stream and copies either its last bytesToRead bytes or a bounded prefix to an
 * output stream. Only single-byte read is forwarded to the delegate, so the bulk reads in
 * readFully and writeUpTo use InputStream's default, which calls read() byte by byte.
 */
package com.torronix.enterprise.java.io;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class InputStreamCopier extends InputStream {

    private final InputStream delegate;

    public InputStreamCopier(InputStream inputStream) {
        delegate = inputStream;
    }

    @Override
    public int read() throws IOException {
        return delegate.read();
    }

    public void writeTail(OutputStream outputStream, int bytesToRead) throws IOException {
        byte[] bytes = new byte[bytesToRead];

        int repeats = 0;
        int bytesRead;
        // The buffer is refilled until a read comes back short; that last read overwrites the
        // buffer's start, so the tail splits at bytesRead. With bytesToRead 4 and bytes 0 to 9,
        // the reads give 0123, 4567, then 89 over 67, and the writes emit 67 then 89.
        do {
            bytesRead = readFully(bytes, 0, bytesToRead);
            repeats++;
        } while (bytesRead == bytesToRead);

        // One short read means the whole stream fit in the buffer; an empty stream writes nothing.
        if (repeats == 1 && bytesRead != 0) {
            outputStream.write(bytes, 0, bytesRead);
        } else if (repeats > 1) {
            outputStream.write(bytes, bytesRead, bytesToRead - bytesRead);
            outputStream.write(bytes, 0, bytesRead);
        }
    }

    public void writeUpTo(OutputStream outputStream, int expectedBytesToWrite) throws IOException {
        int bufferSize = 8192;
        byte[] bytes = new byte[bufferSize];

        int written = expectedBytesToWrite;
        while (written > 0) {
            int bytesRead = read(bytes, 0, Math.min(written, bufferSize));
            if (bytesRead < 0) {
                break;
            }
            outputStream.write(bytes, 0, bytesRead);
            written -= bytesRead;
        }
    }

    /**
     * Reads up to {@code len} bytes into {@code b}, stopping early at the end of the stream,
     * and returns the number of bytes read.
     */
    private int readFully(byte b[], int off, int len) throws IOException {
        int n = 0;
        checkFromIndexSize(off, len, b.length);

        while (n < len) {
            int count = read(b, off + n, len - n);
            if (count < 0) {
                break;
            }
            n += count;
        }
        return n;
    }

    /**
     * Checks that the range {@code [fromIndex, fromIndex + size)} lies within {@code [0, length)}.
     */
    private static int checkFromIndexSize(int fromIndex, int size, int length) {
        // OR-ing the three values is negative if any one is, so a single test rejects every
        // negative input.
        if ((length | fromIndex | size) >= 0 && size <= length - fromIndex) {
            return fromIndex;
        } else {
            throw new IndexOutOfBoundsException(String.format("Range [%s, %<s + %s) out of bounds for length %s", fromIndex, size, length));
        }
    }

}
