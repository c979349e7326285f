/*
 * Reads and writes events in the Kryo binary format. It looks up the serializer for each event
 * type in its own KryoRegistry and runs it over a ScanInput or ScanOutput. A read uses the
 * caller's stream directly if it is already a ScanInput; otherwise it wraps the stream in a
 * ScanInput backed by a per-thread 8192-byte array. write() serializes into a ScanOutput on that
 * same per-thread array and returns the written bytes.
 */
package com.torronix.scan.format.codec;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.torronix.scan.agent.serialization.scan.events.EventType3;
import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.agent.serialization.scan.serializer.kryo.AbstractKryoSerializer;
import com.torronix.scan.agent.serialization.scan.serializer.kryo.KryoRegistry;
import com.torronix.scan.event.ScanMarker;
import com.torronix.scan.event.registry.VersionedEventTypes;
import com.torronix.scan.format.EventDataFormat;

import io.netty.util.concurrent.FastThreadLocal;

import java.io.InputStream;
import java.io.OutputStream;

@Singleton
public class KryoEventCodec implements EventCodec {
    private final static int BUFFER_SIZE = 8192;
    /**
     * Each thread gets one 8192-byte array, created on its first get(). read and write on the same
     * thread receive the same array, so a ScanInput or ScanOutput built on it must be finished
     * before another call on that thread starts.
     */
    private final static FastThreadLocal<byte[]> BUFFER_POOL = new FastThreadLocal<byte[]>() {
        protected byte[] newBuffer() {
            return new byte[BUFFER_SIZE];
        }
        @Override
        protected byte[] initialValue() throws Exception {
            return newBuffer();
        }
    };

    /**
     * The codec is a Guice singleton, so one registry normally serves every thread.
     */
    private final KryoRegistry serializerRegistry = new KryoRegistry();


    @Inject
    public KryoEventCodec() {
    }

    @Override
    public EventDataFormat getEventDataFormat() {
        return EventDataFormat.KRYO;
    }


    @Override
    @SuppressWarnings("unchecked")
    public <T extends ScanMarker> T read(InputStream dataStream, EventType3 versionedEventType) {
        AbstractKryoSerializer serializer = (AbstractKryoSerializer) serializerRegistry.serializerFor(versionedEventType);
        // An existing ScanInput is read directly, keeping whatever it has already buffered.
        if (dataStream instanceof ScanInput scanInput) {
            return (T) serializer.readValue(scanInput);
        } else {
            ScanInput scanInput = new ScanInput(BUFFER_POOL.get());
            scanInput.setInput(dataStream);
            return (T) serializer.readValue(scanInput);
        }
    }

    @Override
    public <T extends ScanMarker> byte[] write(T data) {
        // The event type comes from the runtime class of data, not from a caller-supplied type.
        EventType3 eventType = VersionedEventTypes.forDataType(data.getClass());
        ScanOutput scanOutput = new ScanOutput(BUFFER_POOL.get(), -1);
        // The ScanOutput itself is the target stream, so the serializer writes into the per-thread
        // array that toByteArray then reads from.
        this.writeTo(data, eventType, scanOutput);
        return scanOutput.toByteArray();
    }

    @Override
    public <T extends ScanMarker> void writeTo(T data, EventType3 versionedEventType, OutputStream dataOutputStream) {
        serializerRegistry.serializerFor(versionedEventType).write(data, dataOutputStream);
    }
}
