package com.torronix.scan.agent.serialization.scan.serializer;

import com.esotericsoftware.kryo.io.Output;

import java.io.OutputStream;

/**
 * The Kryo output that event serializers write to.
 */
public class ScanOutput extends Output {

    /**
     * A growing in-memory output; a maxBufferSize of -1 means no limit.
     */
    public ScanOutput(int bufferSize, int maxBufferSize) {
        super(bufferSize, maxBufferSize);
    }

    /**
     * An in-memory output that starts in the given buffer and grows past it up to maxBufferSize
     * (-1: no limit).
     */
    public ScanOutput(byte[] buffer, int maxBufferSize) {
        super(buffer, maxBufferSize);
    }

    public ScanOutput(OutputStream outputStream) {
        super(outputStream);
    }

    public ScanOutput(OutputStream outputStream, int bufferSize) {
        super(outputStream, bufferSize);
    }

    /**
     * Writes a header of field bits as two bytes, read back with readShort.
     */
    public void writeShortHeader(short header) {
        // Kryo's writeShort puts the high byte first, so the header must be read back with a Kryo
        // readShort.
        writeShort(header);
    }

    /**
     * The bytes written so far to the in-memory buffer.
     */
    public byte[] toByteArray() {
        // Kryo's toBytes copies the bytes up to the current position, so later writes don't change
        // the returned array.
        return toBytes();
    }

    /**
     * Empties the in-memory buffer, so the next write starts at position 0.
     */
    public void reset() {
        // Kryo's clear resets the position and the total but keeps the buffer, so it can be reused
        // without reallocating.
        clear();
    }
}
