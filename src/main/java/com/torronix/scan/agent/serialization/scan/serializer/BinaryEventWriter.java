/*
 * Serializes scan events into a compact binary stream. The stream has an optional uncompressed
 * header, made of magic, version and length-prefixed tool and agent version strings. After it
 * comes a gzip or plain body of delta-encoded records. Each record starts with a flags varint. The
 * flags say which of four values differ from what the reader expects: type id, timestamp,
 * actual-timestamp offset and sequence step. Only those differences are written, followed by the
 * length-prefixed payload from the Kryo registry. The previous type id, timestamp and ordinal are
 * instance state, so events must be written in decoding order and one writer serves one stream.
 */
package com.torronix.scan.agent.serialization.scan.serializer;

import com.torronix.enterprise.java.Preconditions2;
import com.torronix.enterprise.java.compress.BestGzipOutputStream;
import com.torronix.enterprise.version.buildagent.BuildAgentToolVersion;
import com.torronix.scan.agent.serialization.scan.events.Event;
import com.torronix.scan.agent.serialization.scan.events.EventType3;
import com.torronix.scan.agent.serialization.scan.serializer.kryo.BitPacker;
import com.torronix.scan.agent.serialization.scan.serializer.kryo.KryoRegistry;
import com.torronix.scan.event.ScanMarker;

import java.io.ByteArrayOutputStream;
import java.io.DataOutput;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class BinaryEventWriter implements EventWriter {

    /**
     * writeHeader writes the same values as literals rather than through these constants.
     */
    public static final short MAGIC = 10437;
    public static final short VERSION = 2;
    public static final EventWriterFactory FACTORY = BinaryEventWriter::new;
    public static final int BUFFER_SIZE = 8192;

    /**
     * Scratch buffer reused for every event's payload, so the payload's length is known before its
     * bytes are written.
     */
    private final ScanOutput payloadBuffer = new ScanOutput(BUFFER_SIZE, -1);
    private final ScanOutput outputStream;

    private final KryoRegistry kryoRegistry = new KryoRegistry();

    /**
     * These start at zero, so the first event's deltas are taken against zero. For example, a
     * first event with ordinal 1 has a step of one and writes no sequence field.
     */
    private short lastTypeId;
    private long lastTimestamp;
    private int lastSequence;

    public BinaryEventWriter(BuildAgentToolVersion buildAgentToolInfo, OutputStream output) {
        this(buildAgentToolInfo, output, true, true);
    }

    /**
     * The header goes straight to the raw stream before the gzip wrapper exists, so it stays
     * uncompressed.
     */
    public BinaryEventWriter(BuildAgentToolVersion buildAgentToolInfo, OutputStream output, boolean compressedOutput, boolean writeHeaders) {
        try {
            if (writeHeaders) {
                writeHeader(buildAgentToolInfo, output);
            }
            this.outputStream = new ScanOutput(compressedOutput ? new BestGzipOutputStream(output) : output, BUFFER_SIZE);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void writeHeader(BuildAgentToolVersion buildAgentToolInfo, OutputStream output) throws IOException {
        DataOutput do2 = output instanceof DataOutput ? (DataOutput) output : new DataOutputStream(output);
        do2.writeShort(10437);
        do2.writeShort(2);
        byte[] serializedSourceInfo = encodeHeader(buildAgentToolInfo);
        // The length is written as a signed short, so the content must stay below 32767 bytes.
        Preconditions2.check(serializedSourceInfo.length < 32767, () -> "Unexpectedly large scan header content of length " + serializedSourceInfo.length);
        do2.writeShort((short) serializedSourceInfo.length);
        do2.write(serializedSourceInfo);
    }

    private static byte[] encodeHeader(BuildAgentToolVersion buildAgentToolInfo) throws IOException {
        ByteArrayOutputStream bout = new ByteArrayOutputStream();
        DataOutputStream dout = new DataOutputStream(bout);
        // Each writeUTF adds its own two-byte length before the modified UTF-8 bytes.
        dout.writeUTF(buildAgentToolInfo.toolType.name());
        dout.writeUTF(buildAgentToolInfo.toolVersion.asString());
        dout.writeUTF(buildAgentToolInfo.agentVersion.asString());
        return bout.toByteArray();
    }

    @Override
    public void writeEvent(Event<? extends ScanMarker> event) {
        writeEventTo(event, outputStream);
    }

    public void writeEventTo(Event<? extends ScanMarker> event, ScanOutput outputStream) {
        short typeIdDiff = com.torronix.enterprise.java.common.NumberCasts.toShort(event.versionedEventType.getId() - lastTypeId);
        boolean typeIdChanged = typeIdDiff != 0;
        long timestampDiff = event.timestamp - lastTimestamp;
        boolean timestampChanged = timestampDiff != 0;
        // This is an offset from the event's own timestamp, not from the previous event. A null
        // actual timestamp and one equal to the timestamp both give zero and omit the field.
        long actualTimestampDiff = event.actualTimestamp == null ? 0 : event.actualTimestamp - event.timestamp;
        boolean actualTimestampChanged = actualTimestampDiff != 0;
        int sequenceDiff = com.torronix.enterprise.java.common.NumberCasts.toInt((long) (event.ordinal - lastSequence));
        // a sequence step of exactly one is implied and not written
        boolean sequenceChanged = sequenceDiff != 1;
        // Example: the previous event has the same type and ordinal 7, this one has ordinal 8, a
        // timestamp 5 later and no actual timestamp. Only timestampChanged is set, so the record
        // is the flags, then varlong 5, then the payload.
        int flags = BitPacker.packBits(typeIdChanged, timestampChanged, actualTimestampChanged, sequenceChanged);
        // The second argument is true for values that are never negative (flags, lengths) and
        // false for deltas, which can be negative.
        outputStream.writeVarInt(flags, true);
        if (typeIdChanged) {
            outputStream.writeVarInt(typeIdDiff, false);
        }
        if (timestampChanged) {
            outputStream.writeVarLong(timestampDiff, false);
        }
        if (actualTimestampChanged) {
            outputStream.writeVarLong(actualTimestampDiff, false);
        }
        if (sequenceChanged) {
            outputStream.writeVarInt(sequenceDiff, false);
        }
        writePayload(event.versionedEventType, event.data, outputStream);
        // State is updated only after the payload is written, so the next event's deltas are
        // against this one.
        lastTypeId = event.versionedEventType.getId();
        lastTimestamp = event.timestamp;
        lastSequence = event.ordinal;
    }

    /**
     * Serializes into the scratch buffer first, then writes its position as the length and copies
     * that many bytes. The reset empties the buffer for the next event.
     */
    public void writePayload(EventType3 versionedEventType, ScanMarker data, ScanOutput outputStream) {
        kryoRegistry.serializerFor(versionedEventType).write(data, payloadBuffer);
        outputStream.flush();
        outputStream.writeVarInt(payloadBuffer.position(), true);
        outputStream.writeBytes(payloadBuffer.getBuffer(), 0, payloadBuffer.position());
        payloadBuffer.reset();
    }

    @Override
    public void flush() {
        outputStream.flush();
    }

    @Override
    public void close() {
        outputStream.close();
    }

}
