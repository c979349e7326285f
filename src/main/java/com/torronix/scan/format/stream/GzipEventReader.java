/*
 * Decodes a gzip-compressed sequence of events, one per readNextEvent call, each laid out as a
 * type name, major and minor version shorts, a timestamp, an optional actual timestamp, an ordinal
 * and a length-prefixed data block. The constructor wraps the stream in a GZIPInputStream and a
 * Kryo Input. Each read walks the fields in that fixed order, calling nextField before each field
 * and turning bad values into field errors. Filtered-out events, and sinks that want no data,
 * still consume the data block by skipping it, so the stream stays aligned on the next event. The
 * type buffer and the expandable data buffer are reused across events.
 */
package com.torronix.scan.format.stream;

import com.esotericsoftware.kryo.KryoException;
import com.esotericsoftware.kryo.io.Input;
import com.torronix.scan.agent.serialization.scan.events.EventType2;
import com.torronix.scan.agent.serialization.scan.events.EventType3;
import com.torronix.scan.event.registry.ToolEventTypes;
import com.torronix.scan.event.registry.VersionedEventTypes;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.ByteBuffer;
import java.util.Optional;
import java.util.function.IntConsumer;
import java.util.zip.GZIPInputStream;

public final class GzipEventReader extends AbstractEventStream {

    /**
     * Upper bound for the typeLength field; typeBuffer is allocated at this size, so any length
     * that passes readBoundedInt fits in it.
     */
    public static final int maxTypeLength = ToolEventTypes.maxTypeLength();

    private final Input input;
    private final byte[] typeBuffer;
    /**
     * Reused for every event's data; its maxSize caps dataLength in readDataLength.
     */
    private final ExpandableBuffer eventBuffer;
    private final EventStream.EventFilter eventFilter;

    public GzipEventReader(InputStream in, BufferSize eventBufferSize, IntConsumer eventSizeMetric, EventFilter eventFilter) {
        super(eventSizeMetric);
        this.input = new Input(openGzip(in));
        this.typeBuffer = new byte[maxTypeLength];
        this.eventBuffer = new ExpandableBuffer(eventBufferSize);
        this.eventFilter = eventFilter;
    }

    @Override
    protected void readNextEvent(EventSink eventSink) throws EventReadException {
        try {
            // Input.total() counts the bytes consumed so far, so its difference after the ordinal
            // is read gives the encoded header size passed to EventMetadata.
            long headerStart = input.total();
            EventType2 eventType = readEventType();
            EventType3 versionedEventType = resolveVersionedType(eventType);
            long timestamp = readTimestamp("timestamp");
            // A missing actual timestamp is reported as Long.MIN_VALUE rather than null.
            long actualTimestamp = Optional.ofNullable(readOptionalLong("actualTimestamp"))
                .orElse(Long.MIN_VALUE);
            int ordinal = readBoundedInt("ordinal", Integer.MAX_VALUE);
            long headerSize = input.total() - headerStart;
            // When the filter rejects the event the sink is not called, but skipData still reads
            // the length and skips the bytes.
            if (eventFilter.shouldRead(eventType)) {
                ByteBuffer data;
                int dataLength;
                if (eventSink.wantsData()) {
                    data = readData(versionedEventType);
                    dataLength = data.remaining();
                } else {
                    // The sink gets an empty buffer but the real data length, taken from the
                    // length field.
                    data = EMPTY_BUFFER;
                    dataLength = skipData(versionedEventType);
                }
                eventSink.onEvent(new EventMetadata(timestamp, actualTimestamp, ordinal, eventType, dataLength, (int) headerSize), data, versionedEventType);
            } else {
                skipData(versionedEventType);
            }
        } catch (IOException | IllegalStateException ex) {
            // IOException and IllegalStateException are both surfaced to callers as
            // EventReadException.
            throw new EventReadException(ex);
        }
    }

    @Override
    public boolean isFinished() {
        return input.eof();
    }

    /**
     * With max set to Integer.MAX_VALUE this enforces only the non-negative check; for typeLength
     * it bounds the value by maxTypeLength, so a length one above it fails before any type bytes
     * are read.
     */
    protected int readBoundedInt(String fieldName, int max) {
        int value = readNonNegativeInt(fieldName);
        if (value > max) {
            throw invalidField(fieldName, value + " is not between 0 and " + max);
        }
        return value;
    }

    protected int readNonNegativeInt(String fieldName) {
        nextField();
        int value;
        try {
            // Kryo's readInt(true) is a variable-length encoding, and a five-byte value can still
            // decode to a negative int, which the check below rejects.
            value = input.readInt(true);
        } catch (RuntimeException e) {
            throw invalidFieldCause(fieldName, e);
        }
        if (value < 0) {
            throw invalidField(fieldName, value + " is not positive");
        }
        return value;
    }

    private EventType2 readEventType() {
        try {
            int typeLength = readBoundedInt("typeLength", maxTypeLength);
            readBytesInto("type", typeLength, this.typeBuffer);
            return ToolEventTypes.fromPayload(typeLength, this.typeBuffer);
        } catch (IllegalArgumentException e) {
            throw invalidFieldCause("type", e);
        }
    }

    private void readBytesInto(String fieldName, int length, byte[] buf) {
        try {
            nextField();
            // Checked before reading so an oversized length cannot overrun buf.
            if (length > buf.length) {
                throw invalidField(fieldName, "destination array is " + buf.length + " long, read length is " + length);
            }
            int bytesRead = input.read(buf, 0, length);
            // A short read, for example 4 bytes returned for a length of 10, is reported as an
            // invalid field instead of passing on a partly filled buffer.
            if (bytesRead < length) {
                throw invalidField(fieldName, "read " + bytesRead + " bytes, expecting " + length);
            }
        } catch (KryoException ex) {
            throw invalidFieldCause(fieldName, ex);
        }
    }

    private EventType3 resolveVersionedType(EventType2 eventType) {
        // Java evaluates arguments left to right, so the major version short is read before the
        // minor one, matching the stream order.
        return VersionedEventTypes.forVersion(eventType, readNonNegativeShort("majorVersion"), readNonNegativeShort("minorVersion"));
    }

    private short readNonNegativeShort(String fieldName) {
        short value = readShort(fieldName);
        if (value < 0) {
            throw invalidField(fieldName, value + " is not positive");
        }
        return value;
    }

    private short readShort(String fieldName) {
        try {
                nextField();
                // Kryo's readShort reads two fixed bytes, unlike the variable-length int and long
                // fields.
                return input.readShort();
            } catch (RuntimeException e) {
                throw invalidFieldCause(fieldName, e);
            }
    }

    private long readTimestamp(String fieldName) {
        // nextField is called here rather than inside readNonNegativeLong, because
        // readOptionalLong reuses that method after its own nextField call.
        nextField();
        return readNonNegativeLong(fieldName);
    }

    private long readNonNegativeLong(String fieldName) {
        long value;
        try {
            value = input.readLong(true);
        } catch (RuntimeException e) {
            throw invalidFieldCause(fieldName, e);
        }
        if (value < 0) {
            throw invalidField(fieldName, value + " is not positive");
        }
        return value;
    }

    private Long readOptionalLong(String fieldName) {
        try {
            nextField();
            // A boolean flag precedes the value; false means the field is absent and no long
            // follows.
            if (!input.readBoolean()) {
                return null;
            }
            return readNonNegativeLong(fieldName);
        } catch (RuntimeException e) {
            throw invalidFieldCause(fieldName, e);
        }
    }

    private int skipData(EventType3 type) {
        int dataLength = readDataLength(type);
        nextField();
        // Skipped bytes still advance Input.total(), so the next event's header size is measured
        // from the right position.
        input.skip(dataLength);
        return dataLength;
    }

    private ByteBuffer readData(EventType3 type) {
        int dataLength = readDataLength(type);
        // readBytesInto calls nextField itself, so this path advances the field once for the data
        // block, as skipData does.
        readBytesInto("data", dataLength, eventBuffer.ensureCapacity(dataLength));
        return eventBuffer.bufferForLength(dataLength);
    }

    private int readDataLength(EventType3 type) {
        int dataLength = readBoundedInt("dataLength", Integer.MAX_VALUE);
        // The size goes to the metric before the maxSize check, so an oversized event is still
        // counted before sizeExceeded is thrown.
        eventSizeMetric.accept(dataLength);
        if (dataLength > eventBuffer.maxSize) {
            throw sizeExceeded(type, dataLength, eventBuffer.maxSize);
        }
        return dataLength;
    }

    private static GZIPInputStream openGzip(InputStream in) {
        try {
            // GZIPInputStream reads and checks the gzip header in its constructor, so a bad or
            // truncated stream fails here, at construction, as an UncheckedIOException.
            return new GZIPInputStream(in);
        } catch (IOException ex) {
            throw new UncheckedIOException(ex);
        }
    }

    @Override
    public int getEventCount() {
        return eventIndex;
    }

    @Override
    public void close() {
        input.close();
    }

}
