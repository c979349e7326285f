/*
 * Encodes a NetworkDownloadActivityFinishedV1_1 as a one-byte header plus up to three payloads: a
 * fixed long id, a var long content length and, at bit 2, a nested ExceptionTree handled by
 * EventListSerializer. The nested writer and reader receive the same string table as this event,
 * so strings inside the failure are tracked together with the event's own. serialize and
 * deserialize start that table fresh for each top-level value.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.event.cache.failure.ExceptionTree;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LongLongRefSerializer extends AbstractKryoSerializer {

    public com.torronix.scan.event2.NetworkDownloadActivityFinishedV1_1 deserialize(ScanInput in) {
        return readFields(in, new ArrayList<>());
    }

    public void serialize(com.torronix.scan.event2.NetworkDownloadActivityFinishedV1_1 value, ScanOutput out) {
        writeFields(value, out, new HashMap<>());
    }

    /* Writes the event, sharing the caller's table of already written strings */
    public static void writeFields(com.torronix.scan.event2.NetworkDownloadActivityFinishedV1_1 event, ScanOutput out, Map<String, Integer> visitedStrings) {
        /* Compute the field header */
        byte b = BitPacker.packBits(
            WireFormat.isNonZero(event.eventId),
            WireFormat.isNonZero(event.readContentLength),
            WireFormat.isNotNull(event.failure)
        );
        // Later checks use these returned flags, so the payloads written match what the reader
        // will decode.
        byte flags = WireFormat.writeByteHeader(b, out);

        /* Write the payload, when the field flag indicates that it needs to be serialized */
        if (BitPacker.isBitClear(flags, 0)) WireFormat.writeLong(event.eventId, out);
        // Var long encoding, matched by readVarLong in readFields.
        if (BitPacker.isBitClear(flags, 1)) WireFormat.writeVarLong(event.readContentLength, out);
        // The nested failure gets the shared table, so its strings are recorded in the same table
        // as the rest of this event.
        if (BitPacker.isBitClear(flags, 2)) EventListSerializer.writeEventList(event.failure, out, visitedStrings);
    }

    /* Reads the event, sharing the caller's list of already read strings */
    public static com.torronix.scan.event2.NetworkDownloadActivityFinishedV1_1 readFields(ScanInput in, List<String> visitedStrings) {
        // Bit indexes 0 to 2 must match writeFields, and payloads are read in that order.
        byte flags = KryoReadUtil.readByte(in);

        // A set bit leaves the id at 0L without reading any bytes.
        long id = BitPacker.isBitClear(flags, 0) ? KryoReadUtil.readLong(in) : 0L;
        long contentLength = BitPacker.isBitClear(flags, 1) ? KryoReadUtil.readVarLong(in) : 0L;
        // The nested read gets the same list as the outer one, matching the table the writer used
        // for the failure.
        ExceptionTree failure = BitPacker.isBitClear(flags, 2) ? EventListSerializer.readEventList(in, visitedStrings) : null; // Nullable field

        // Positional arguments must follow the constructor's order of id, length and failure.
        return new com.torronix.scan.event2.NetworkDownloadActivityFinishedV1_1(id, contentLength, failure);
    }

    @Override
    public void writeValue(Object value, ScanOutput out) {
        // The unchecked cast throws ClassCastException for any other type.
        serialize((com.torronix.scan.event2.NetworkDownloadActivityFinishedV1_1)value, out);
    }

    @Override
    public Object readValue(ScanInput in) {
        return deserialize(in);
    }
}
