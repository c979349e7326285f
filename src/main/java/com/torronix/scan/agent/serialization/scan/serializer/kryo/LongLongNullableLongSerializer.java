/*
 * Encodes a NetworkDownloadActivityFinishedV1_2 as a one-byte header plus up to three payloads in
 * bit order: a fixed long id at bit 0, a var long content length at bit 1, and a fixed long
 * failure id at bit 2. A field whose bit is set is skipped in the stream and read back as a
 * default. serialize and deserialize start fresh string tables, and writeValue and readValue cast
 * and delegate.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LongLongNullableLongSerializer extends AbstractKryoSerializer {

    public com.torronix.scan.event2.NetworkDownloadActivityFinishedV1_2 deserialize(ScanInput in) {
        return readFields(in, new ArrayList<>());
    }

    public void serialize(com.torronix.scan.event2.NetworkDownloadActivityFinishedV1_2 value, ScanOutput out) {
        writeFields(value, out, new HashMap<>());
    }

    /* Writes the event, sharing the caller's table of already written strings */
    public static void writeFields(com.torronix.scan.event2.NetworkDownloadActivityFinishedV1_2 event, ScanOutput out, Map<String, Integer> visitedStrings) {
        /* Compute the field header */
        byte b = BitPacker.packBits(
            WireFormat.isNonZero(event.eventId),
            WireFormat.isNonZero(event.readContentLength),
            WireFormat.isNotNull(event.failureId)
        );
        // The payload checks below use the returned flags, so the writer emits exactly what this
        // header tells the reader to expect.
        byte flags = WireFormat.writeByteHeader(b, out);

        /* Write the payload, when the field flag indicates that it needs to be serialized */
        if (BitPacker.isBitClear(flags, 0)) WireFormat.writeLong(event.eventId, out);
        // Var long encoding; the reader decodes it with readVarLong at the same bit.
        if (BitPacker.isBitClear(flags, 1)) WireFormat.writeVarLong(event.readContentLength, out);
        // Written last, so the reader must also read it after the length.
        if (BitPacker.isBitClear(flags, 2)) WireFormat.writeLong(event.failureId, out);
    }

    /* Reads the event, sharing the caller's list of already read strings */
    public static com.torronix.scan.event2.NetworkDownloadActivityFinishedV1_2 readFields(ScanInput in, List<String> visitedStrings) {
        // Bit i here must match bit i in writeFields; payloads are read in the order 0, 1, 2.
        byte flags = KryoReadUtil.readByte(in);

        // If bit 0 is set, no bytes are read and the id is 0L; a written zero also yields 0L.
        long id = BitPacker.isBitClear(flags, 0) ? KryoReadUtil.readLong(in) : 0L;
        long contentLength = BitPacker.isBitClear(flags, 1) ? KryoReadUtil.readVarLong(in) : 0L;
        // A set bit gives null rather than 0, so an absent failure id stays apart from an id of 0.
        Long failureId = BitPacker.isBitClear(flags, 2) ? KryoReadUtil.readLong(in) : null; // Nullable field

        // Positional arguments must match the constructor's order of id, length and failure id.
        return new com.torronix.scan.event2.NetworkDownloadActivityFinishedV1_2(id, contentLength, failureId);
    }

    @Override
    public void writeValue(Object value, ScanOutput out) {
        // The unchecked cast throws ClassCastException for any other type.
        serialize((com.torronix.scan.event2.NetworkDownloadActivityFinishedV1_2)value, out);
    }

    @Override
    public Object readValue(ScanInput in) {
        return deserialize(in);
    }
}
