/*
 * Encodes a NetworkDownloadActivityFinishedV1_3 as a one-byte header plus up to three payloads: a
 * fixed long for the id at bit 0, a var long for the content length at bit 1, and a fixed long for
 * the failure id at bit 3. Bit 2 has no payload, because its boolean is carried by the header
 * alone. Writer and reader both skip bit 2 when walking payloads, which keeps their stream
 * positions in step. serialize and deserialize start fresh string tables, and writeValue and
 * readValue cast and delegate.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LongLongFlagNullableLongSerializer extends AbstractKryoSerializer {

    public com.torronix.scan.event2.NetworkDownloadActivityFinishedV1_3 deserialize(ScanInput in) {
        return readFields(in, new ArrayList<>());
    }

    public void serialize(com.torronix.scan.event2.NetworkDownloadActivityFinishedV1_3 value, ScanOutput out) {
        writeFields(value, out, new HashMap<>());
    }

    /* Writes the event, sharing the caller's table of already written strings */
    public static void writeFields(com.torronix.scan.event2.NetworkDownloadActivityFinishedV1_3 event, ScanOutput out, Map<String, Integer> visitedStrings) {
        /* Compute the field header; bit 2 carries the boolean itself */
        byte b = BitPacker.packBits(
            WireFormat.isNonZero(event.eventId),
            WireFormat.isNonZero(event.readContentLength),
            WireFormat.isTrue(event.missing),
            WireFormat.isNotNull(event.failureId)
        );
        // The payload checks test the returned flags, so they agree with the byte the reader
        // receives.
        byte flags = WireFormat.writeByteHeader(b, out);

        /* Write the payload, when the field flag indicates that it needs to be serialized */
        if (BitPacker.isBitClear(flags, 0)) WireFormat.writeLong(event.eventId, out);
        // The content length is written as a var long, and the reader must use readVarLong, not
        // readLong, at this bit.
        if (BitPacker.isBitClear(flags, 1)) WireFormat.writeVarLong(event.readContentLength, out);
        // Bit 2 is left out here on purpose, since a payload for it would shift the failure id in
        // the stream.
        if (BitPacker.isBitClear(flags, 3)) WireFormat.writeLong(event.failureId, out);
    }

    /* Reads the event, sharing the caller's list of already read strings */
    public static com.torronix.scan.event2.NetworkDownloadActivityFinishedV1_3 readFields(ScanInput in, List<String> visitedStrings) {
        // Bit indexes 0 to 3 here must mean the same fields as in writeFields.
        byte flags = KryoReadUtil.readByte(in);

        // An id or length whose bit is set reads as 0L; a real zero also ends as 0L whether or not
        // its payload was skipped.
        long id = BitPacker.isBitClear(flags, 0) ? KryoReadUtil.readLong(in) : 0L;
        long contentLength = BitPacker.isBitClear(flags, 1) ? KryoReadUtil.readVarLong(in) : 0L;
        // No bytes are read for this value; it is true exactly when bit 2 is clear.
        boolean cached = BitPacker.isBitClear(flags, 2);
        // A set bit gives null, which is different from a failure id of 0.
        Long failureId = BitPacker.isBitClear(flags, 3) ? KryoReadUtil.readLong(in) : null; // Nullable field

        // Positional arguments must follow the constructor's order of id, length, flag and failure
        // id.
        return new com.torronix.scan.event2.NetworkDownloadActivityFinishedV1_3(id, contentLength, cached, failureId);
    }

    @Override
    public void writeValue(Object value, ScanOutput out) {
        // The unchecked cast throws ClassCastException for any other type.
        serialize((com.torronix.scan.event2.NetworkDownloadActivityFinishedV1_3)value, out);
    }

    @Override
    public Object readValue(ScanInput in) {
        return deserialize(in);
    }
}
