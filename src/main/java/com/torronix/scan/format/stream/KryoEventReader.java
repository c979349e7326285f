/*
 * Reads a version-2 scan: the constructor consumes and checks the uncompressed scan header, then
 * wraps the rest of the stream in a ScanInput, gzip-decoded unless told otherwise. Each
 * readNextEvent call decodes one event whose header short flags which of type, timestamp, actual
 * timestamp and ordinal are written. Written values are signed deltas from the previous event,
 * except the actual timestamp, which is relative to this event's timestamp; absent values fall
 * back to defaults. previousType, previousTimestamp and previousOrdinal carry that state between
 * calls and start at zero, so events must be read strictly in order from the first.
 */
package com.torronix.scan.format.stream;

import com.esotericsoftware.kryo.KryoException;
import com.torronix.enterprise.java.Preconditions2;
import com.torronix.enterprise.java.common.NumberCasts;
import com.torronix.scan.agent.serialization.scan.events.EventType3;
import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.kryo.BitPacker;
import com.torronix.scan.format.SerializationVersion;
import com.torronix.scan.event.registry.VersionedEventTypes;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.function.IntConsumer;
import java.util.zip.GZIPInputStream;

public final class KryoEventReader extends AbstractEventStream {

    private final ScanInput input;
    /**
     * Running values updated after each event, delivered or filtered out; because they start at
     * zero, the first event's deltas are its absolute values.
     */
    private short previousType;
    private long previousTimestamp;
    private int previousOrdinal;
    private final ExpandableBuffer eventBuffer;
    private final EventStream.EventFilter eventFilter;

    public KryoEventReader(InputStream in, BufferSize eventBufferSize, IntConsumer eventSizeMetric, EventFilter eventFilter, boolean buffered) {
        // Defaults to a gzip-compressed event stream.
        this(in, eventBufferSize, eventSizeMetric, eventFilter, buffered, true);
    }

    public KryoEventReader(InputStream in, BufferSize eventBufferSize, IntConsumer eventSizeMetric, EventFilter eventFilter, boolean buffered, boolean compressed) {
        super(eventSizeMetric);
        try {
            // The header is read with consume set, from the raw stream before any gzip wrapping,
            // so it is stored uncompressed and the events start right after it.
            verifyHeader(in);
            int compressionBufferSize;
            int decompressionBufferSize;
            // The first size is the GZIPInputStream buffer and the second goes to ScanInput;
            // unbuffered mode uses 1 for both, so the gzip layer reads its source one byte at a
            // time.
            if (buffered) {
                compressionBufferSize = 65536;
                decompressionBufferSize = 4096;
            } else {
                compressionBufferSize = 1;
                decompressionBufferSize = 1;
            }
            // When compressed is false, ScanInput reads the events straight from the stream.
            this.input = new ScanInput(compressed ?
                new GZIPInputStream(in, compressionBufferSize)
                : in, decompressionBufferSize);
            this.eventBuffer = new ExpandableBuffer(eventBufferSize);
            this.eventFilter = eventFilter;
        } catch (IOException ex) {
            // Only IOException is wrapped here; failures from the header checks propagate as
            // thrown.
            throw new EventReadException(ex);
        }
    }

    private static void verifyHeader(InputStream in) throws IOException {
        ScanMetadata metadata = ScanHeader.readHeader(in, true);
        // Only V2 streams carrying producer info pass; a V1 stream yields ScanMetadata.LEGACY,
        // which fails the format check.
        Preconditions2.checkEquals(metadata.format, SerializationVersion.V2);
        Preconditions2.checkState(metadata.scanProducer.isPresent(), () -> "No scan producer info in scan header");
    }

    @Override
    protected void readNextEvent(EventSink eventSink) throws EventReadException {
        try {
            long headerStart = input.total();

            // header bits tell which fields are written as deltas after it
            short headerInt = readHeader();
            // A set bit means the field is absent (BitPacker stores a written field as a clear bit).
            // Type and timestamp then repeat the previous event's values, the actual timestamp is
            // Long.MIN_VALUE and the ordinal is previous + 1. For example, after ordinal 7 with bit 3
            // set the ordinal is 8.
            boolean shouldReadVersionedEventType  = BitPacker.isBitClear(headerInt, 0);
            boolean shouldReadTimestampDelta      = BitPacker.isBitClear(headerInt, 1);
            boolean shouldReadActualTimestamp     = BitPacker.isBitClear(headerInt, 2);
            boolean shouldReadOrdinalDelta        = BitPacker.isBitClear(headerInt, 3);

            EventType3 versionedEventType = readVersionedType(shouldReadVersionedEventType);

            // Example: a previous timestamp of 1000 and a delta of 25 give 1025; with bit 1 set
            // the timestamp stays 1000.
            long timestamp = shouldReadTimestampDelta
                ? previousTimestamp + readLong("timestamp")
                : previousTimestamp;

            // The delta is added to this event's timestamp, not to the previous actual timestamp:
            // timestamp 1025 plus a delta of -5 gives 1020.
            long actualTimestamp = shouldReadActualTimestamp
                ? timestamp + readLong("actualTimestamp")
                : Long.MIN_VALUE;

            int ordinal = shouldReadOrdinalDelta
                ? NumberCasts.toInt(previousOrdinal + readInt("ordinal"))
                : previousOrdinal + 1;

            // Covers the header short through the ordinal delta, as measured by ScanInput.total().
            long headerSize = input.total() - headerStart;

            // The filter sees the unversioned event type; rejected events are skipped without
            // calling the sink.
            if (eventFilter.shouldRead(versionedEventType.getEventType())) {
                ByteBuffer data;
                int dataLength;
                if (eventSink.wantsData()) {
                    data = readData(versionedEventType);
                    dataLength = data.remaining();
                } else {
                    data = EMPTY_BUFFER;
                    dataLength = skipData(versionedEventType);
                }
                eventSink.onEvent(new EventMetadata(timestamp, actualTimestamp, ordinal, versionedEventType, dataLength, (int) headerSize), data, versionedEventType);
            } else {
                skipData(versionedEventType);
            }

            // Updated even for filtered-out events, because the next event's deltas are relative
            // to this one; an exception above leaves the previous values in place.
            previousType = versionedEventType.getId();
            previousTimestamp = timestamp;
            previousOrdinal = ordinal;

        } catch (IOException | IllegalStateException ex) {
            throw new EventReadException(ex);
        }
    }

    @Override
    public boolean isFinished() {
        return input.eof();
    }

    private short readHeader() {
        try {
            nextField();
            // Read as an unsigned varint, unlike the signed deltas; only bits 0 to 3 are tested
            // afterwards.
            return NumberCasts.toShort(input.readVarInt(true));
        } catch (RuntimeException e) {
                throw invalidFieldCause("header", e);
            }
    }

    private int readInt(String fieldName) {
        try {
            nextField();
            // readVarInt(false) uses Kryo's zigzag encoding, so deltas may be negative and small
            // magnitudes of either sign take few bytes.
            return input.readVarInt(false);
        } catch (RuntimeException e) {
            throw invalidFieldCause(fieldName, e);
        }
    }

    private long readLong(String fieldName) {
        try {
            nextField();
            return input.readVarLong(false);
        } catch (RuntimeException e) {
            throw invalidFieldCause(fieldName, e);
        }
    }

    private EventType3 readVersionedType(boolean shouldReadVersionedEventType) {
        try {
            // Example: a previous type id of 12 and a delta of -3 give id 9; with bit 0 set the id
            // 12 is reused, and a first event with bit 0 set resolves id 0.
            short versionedEventTypeId = shouldReadVersionedEventType ? NumberCasts.toShort(previousType + readInt("versionedEventType")) : previousType;
            return VersionedEventTypes.forId(versionedEventTypeId);
        } catch (IllegalArgumentException e) {
            // An IllegalArgumentException from the cast or the id lookup is reported as a
            // versionedEventType field error.
            throw invalidFieldCause("versionedEventType", e);
        }
    }

    private int skipData(EventType3 type) {
        int dataLength = readDataLength(type);
        nextField();
        input.skip(dataLength);
        return dataLength;
    }

    private ByteBuffer readData(EventType3 type) {
        int dataLength = readDataLength(type);
        // readBytesInto calls nextField itself, so this path advances the field once for the data
        // block, as skipData does.
        readBytesInto(dataLength, eventBuffer.ensureCapacity(dataLength));
        return eventBuffer.bufferForLength(dataLength);
    }

    private int readDataLength(EventType3 type) {
        nextField();
        // Unsigned varint; a five-byte encoding can still decode to a negative int, which is
        // rejected below.
        int dataLength = input.readVarInt(true);
        if (dataLength < 0) {
            throw invalidField("dataLength", dataLength + " is not positive");
        }
        // Reported before the maxSize check, so oversized events are counted before sizeExceeded
        // is thrown.
        eventSizeMetric.accept(dataLength);
        if (dataLength > eventBuffer.maxSize) {
            throw sizeExceeded(type, dataLength, eventBuffer.maxSize);
        }
        return dataLength;
    }

    private void readBytesInto(int length, byte[] buf) {
        try {
            nextField();
            if (length > buf.length) {
                throw invalidField("data", "destination array is " + buf.length + " long, read length is " + length);
            }
            int bytesRead = input.read(buf, 0, length);
            // A short read, for example 4 bytes for a length of 10, fails as an invalid data field
            // instead of passing on a partly filled buffer.
            if (bytesRead < length) {
                throw invalidField("data", "read " + bytesRead + " bytes, expecting " + length);
            }
        } catch (KryoException ex) {
            throw invalidFieldCause("data", ex);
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
