/*
 * Encodes BasicMemoryStatsV1_0 as a one-byte header plus up to three var long payloads for free,
 * total and max, in bit order 0 to 2. A value whose bit is set is skipped in the stream and read
 * back as 0L. serialize and deserialize start fresh string tables, and writeValue and readValue
 * cast and delegate.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.event2.BasicMemoryStatsV1_0;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TripleLongSerializer extends AbstractKryoSerializer {

    public BasicMemoryStatsV1_0 deserialize(ScanInput in) {
        return readFields(in, new ArrayList<>());
    }

    public void serialize(BasicMemoryStatsV1_0 value, ScanOutput out) {
        writeFields(value, out, new HashMap<>());
    }

    /* Writes the event, sharing the caller's table of already written strings */
    public static void writeFields(BasicMemoryStatsV1_0 event, ScanOutput out, Map<String, Integer> visitedStrings) {
        /* Compute the field header */
        byte b = BitPacker.packBits(
            WireFormat.isNonZero(event.free),
            WireFormat.isNonZero(event.total),
            WireFormat.isNonZero(event.max)
        );
        // The payload checks use the returned flags, keeping the writer in line with the header
        // the reader will see.
        byte flags = WireFormat.writeByteHeader(b, out);

        /* Write the payload, when the field flag indicates that it needs to be serialized */
        if (BitPacker.isBitClear(flags, 0)) WireFormat.writeVarLong(event.free, out);
        // Like free, total uses var long encoding, so the reader must use readVarLong for it as
        // well.
        if (BitPacker.isBitClear(flags, 1)) WireFormat.writeVarLong(event.total, out);
        // Written last; the reader reads it last.
        if (BitPacker.isBitClear(flags, 2)) WireFormat.writeVarLong(event.max, out);
    }

    /* Reads the event, sharing the caller's list of already read strings */
    public static BasicMemoryStatsV1_0 readFields(ScanInput in, List<String> visitedStrings) {
        // Bit indexes must match writeFields: 0 for free, 1 for total, 2 for max.
        byte flags = KryoReadUtil.readByte(in);

        // For free = 0, total = 512 and max = 1024, free is 0 on read whether or not its payload
        // was skipped, while total and max are decoded as 512 and 1024 when their bits are clear.
        long free = BitPacker.isBitClear(flags, 0) ? KryoReadUtil.readVarLong(in) : 0L;
        long total = BitPacker.isBitClear(flags, 1) ? KryoReadUtil.readVarLong(in) : 0L;
        long max = BitPacker.isBitClear(flags, 2) ? KryoReadUtil.readVarLong(in) : 0L;

        // Positional arguments must follow the constructor's order of free, total and max.
        return new BasicMemoryStatsV1_0(free, total, max);
    }

    @Override
    public void writeValue(Object value, ScanOutput out) {
        // The unchecked cast throws ClassCastException for any other type.
        serialize((BasicMemoryStatsV1_0)value, out);
    }

    @Override
    public Object readValue(ScanInput in) {
        return deserialize(in);
    }
}
