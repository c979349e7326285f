/*
 * An OutputStream over a BufferedWriteStream that does no buffering of its own. Each write call
 * allocates a heap ByteBuf sized exactly to the data and emits it as one stream item.
 */
package com.torronix.ratpack.json;

import io.netty.buffer.ByteBufAllocator;

import java.io.OutputStream;

import ratpack.stream.internal.BufferedWriteStream;

class StreamOutputAdapter extends OutputStream {

    final BufferedWriteStream stream;
    final ByteBufAllocator byteBufAllocator;

    StreamOutputAdapter(BufferedWriteStream stream, ByteBufAllocator byteBufAllocator) {
        this.stream = stream;
        this.byteBufAllocator = byteBufAllocator;
    }

    @Override
    public void write(int b) {
        stream.item(byteBufAllocator.heapBuffer(1, 1)
                .writeByte(b));
    }

    @Override
    public void write(byte[] b, int off, int len) {
        // The capacity is exactly len, so a zero-length write still emits an empty buffer item.
        stream.item(byteBufAllocator.heapBuffer(len, len)
                .writeBytes(b, off, len));
    }

}
