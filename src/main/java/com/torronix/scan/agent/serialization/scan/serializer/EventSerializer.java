package com.torronix.scan.agent.serialization.scan.serializer;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * Reads and writes the data of one event type.
 */
public interface EventSerializer<T> {

    /**
     * Expected to read a value back in the form that write gives it.
     */
    T read(InputStream is);

    void write(T value, OutputStream os);
}
