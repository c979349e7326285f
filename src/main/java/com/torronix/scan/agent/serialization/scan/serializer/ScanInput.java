package com.torronix.scan.agent.serialization.scan.serializer;

import com.esotericsoftware.kryo.io.Input;

import java.io.InputStream;

/**
 * The Kryo input that event serializers read from.
 */
public class ScanInput extends Input {

    public ScanInput(byte[] buffer) {
        super(buffer);
    }

    public ScanInput(InputStream inputStream) {
        super(inputStream);
    }

    public ScanInput(InputStream inputStream, int bufferSize) {
        super(inputStream, bufferSize);
    }

    /**
     * Reads from the given stream from now on, keeping this input's buffer.
     */
    public void setInput(InputStream inputStream) {
        // Kryo's setInputStream also resets position and limit, so bytes still buffered from the
        // previous stream are dropped.
        setInputStream(inputStream);
    }
}
