/*
 * Copies every write and flush to two output streams in turn, so one stream of bytes lands in
 * both.
 */
package com.torronix.enterprise.kubernetes.client.service;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes every byte to both streams, first then second.
 */
public final class TeeOutputStream extends OutputStream {

    private final OutputStream first;
    private final OutputStream second;

    public TeeOutputStream(OutputStream first, OutputStream second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public void write(int b) throws IOException {
        // If the first stream throws, the second is not written, so the two can fall out of step.
        first.write(b);
        second.write(b);
    }

    @Override
    public void write(byte[] b, int off, int len) throws IOException {
        first.write(b, off, len);
        second.write(b, off, len);
    }

    @Override
    public void flush() throws IOException {
        first.flush();
        second.flush();
    }

}
