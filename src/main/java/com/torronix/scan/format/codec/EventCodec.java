package com.torronix.scan.format.codec;

import com.esotericsoftware.kryo.io.ByteBufferInputStream;
import com.torronix.scan.agent.serialization.scan.events.EventType3;
import com.torronix.scan.event.ScanMarker;
import com.torronix.scan.format.EventDataFormat;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;

/**
 * Provides additional specification on top of {@link com.torronix.scan.format.SerializationVersion}
 * and {@link com.torronix.scan.format.EventDataFormat}.
 * <p>
 * Codecs implement a format as a writer and/or as a reader.
 */
public interface EventCodec {
    /**
     * @return the underlying format of this codec
     */
    EventDataFormat getEventDataFormat();


    /**
     * Reads an event from the steam.
     */
    <T extends ScanMarker> T read(InputStream dataStream, EventType3 versionedEventType);

    /**
     * Reads an event from the steam.
     */
    default <T extends ScanMarker> T readBytes(byte[] data, EventType3 versionedEventType) {
        // Reads directly from the array without copying it.
        return read(new ByteArrayInputStream(data), versionedEventType);
    }

    /**
     * Reads an event from the steam.
     */
    default <T extends ScanMarker> T readBuffer(ByteBuffer buffer, EventType3 versionedEventType) {
        // Consumes the buffer from its current position.
        return read(new ByteBufferInputStream(buffer), versionedEventType);
    }

    /**
     * Writes an event to a byte array.
     */
    <T extends ScanMarker> byte[] write(T data);

    /**
     * Writes an event to the output stream.
     */
    <T extends ScanMarker> void writeTo(T data, EventType3 eventType, OutputStream dataOutputStream);

}
