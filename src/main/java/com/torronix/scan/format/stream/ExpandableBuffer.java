/*
 * Reusable byte array for one event's data that grows on demand, with a ByteBuffer view limited to
 * a requested length. It also records the largest length ever requested.
 */
package com.torronix.scan.format.stream;

import java.nio.ByteBuffer;

final class ExpandableBuffer {

    private static final byte[] EMPTY = {};

    final int initialSize;
    final int maxSize;

    private byte[] bytes = EMPTY;
    private ByteBuffer byteBuffer = ByteBuffer.wrap(EMPTY);
    /**
     * Records every request, including ones above maxSize that the array cannot hold.
     */
    private int maxRequested;

    ExpandableBuffer(BufferSize bufferSize) {
        this.initialSize = bufferSize.initial();
        this.maxSize = bufferSize.max();
    }

    byte[] ensureCapacity(int length) {
        maxRequested = Math.max(maxRequested, length);
        if (length > bytes.length) {
            // Grow to the initial size first, then by doubling, capped at the maximum size
            long newLength = bytes.length == 0 ? initialSize : (2L * bytes.length);
            // Example with initial 261120 and max 1000000: a first request for 300000 gives
            // 300000, and a later request for 400000 doubles it to 600000. Growing allocates a new
            // array without copying, so earlier contents are lost. A request above maxSize returns
            // an array shorter than the requested length.
            bytes = new byte[(int) Math.min(maxSize, Math.max(length, newLength))];
            byteBuffer = ByteBuffer.wrap(bytes);
        }
        return bytes;
    }

    ByteBuffer bufferForLength(int length) {
        // The same ByteBuffer object is returned each time, so earlier views move too. A length
        // above the current capacity makes limit throw IllegalArgumentException.
        return byteBuffer
            .position(0)
            .limit(length);
    }

    int capacity() {
        return bytes.length;
    }

    int getMaxRequested() {
        return maxRequested;
    }
}
