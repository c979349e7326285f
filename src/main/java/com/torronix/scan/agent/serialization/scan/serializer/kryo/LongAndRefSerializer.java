package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.event.cache.failure.ExceptionTree;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LongAndRefSerializer extends AbstractKryoSerializer {

    /**
     * Fresh string table per call. It is shared with the nested failure tree.
     */
    public com.torronix.scan.event2.NetworkDownloadActivityFinishedV1_0 deserialize(ScanInput in) {
        return readFields(in, new ArrayList<>());
    }

    /**
     * Fresh string table per call. Strings inside the failure tree can refer back to one another.
     */
    public void serialize(com.torronix.scan.event2.NetworkDownloadActivityFinishedV1_0 value, ScanOutput out) {
        writeFields(value, out, new HashMap<>());
    }

    /* Writes the event, sharing the caller's table of already written strings */
    public static void writeFields(com.torronix.scan.event2.NetworkDownloadActivityFinishedV1_0 event, ScanOutput out, Map<String, Integer> visitedStrings) {
        /* Compute the field header */
        byte b = BitPacker.packBits(
            WireFormat.isNonZero(event.eventId),
            WireFormat.isNotNull(event.failure)  // Nullable field
        );
        // Bit 0 is for id and bit 1 is for failure. Both sides must read the bits in this order.
        byte flags = WireFormat.writeByteHeader(b, out);

        /* Write the payload, when the field flag indicates that it needs to be serialized */
        if (BitPacker.isBitClear(flags, 0)) WireFormat.writeLong(event.eventId, out);
        // The failure tree is written through the same visitedStrings, so its strings share one
        // table with this event.
        if (BitPacker.isBitClear(flags, 1)) EventListSerializer.writeEventList(event.failure, out, visitedStrings);
    }

    /* Reads the event, sharing the caller's list of already read strings */
    public static com.torronix.scan.event2.NetworkDownloadActivityFinishedV1_0 readFields(ScanInput in, List<String> visitedStrings) {
        byte flags = KryoReadUtil.readByte(in);

        long id = BitPacker.isBitClear(flags, 0) ? KryoReadUtil.readLong(in) : 0L;
        // An absent failure reads back as null. An absent id reads back as 0.
        ExceptionTree failure = BitPacker.isBitClear(flags, 1) ? EventListSerializer.readEventList(in, visitedStrings) : null; // Nullable field

        return new com.torronix.scan.event2.NetworkDownloadActivityFinishedV1_0(id, failure);
    }

    @Override
    public void writeValue(Object value, ScanOutput out) {
        serialize((com.torronix.scan.event2.NetworkDownloadActivityFinishedV1_0)value, out);
    }

    @Override
    public Object readValue(ScanInput in) {
        return deserialize(in);
    }
}
