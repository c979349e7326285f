/*
 * Encodes a cache-unpack-work-started event as a one-byte presence header followed by only the
 * fields flagged in it. Bits 0 to 3 cover workId, id, cacheKey and archiveSize in that order.
 * Empty or zero values are left out and come back as "" or 0L. cacheKey goes through the shared
 * visitedStrings table, so reader and writer must be given matching tables when the static methods
 * are called directly.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NamedEventSerializer extends AbstractKryoSerializer {

    public com.torronix.scan.event2.BuildCacheUnpackWorkStarted readEvent(ScanInput in) {
        return readFields(in, new ArrayList<>());
    }

    public void writeEvent(com.torronix.scan.event2.BuildCacheUnpackWorkStarted event, ScanOutput out) {
        writeFields(event, out, new HashMap<>());
    }

    public static void writeFields(com.torronix.scan.event2.BuildCacheUnpackWorkStarted event, ScanOutput out, Map<String, Integer> visitedStrings) {
        // Field flags go out first; each flag decides whether its field is written
        byte bits = BitPacker.packBits(WireFormat.isNonZero(event.workId), WireFormat.isNonZero(event.id), WireFormat.isNonEmpty(event.cacheKey), WireFormat.isNonZero(event.archiveSize));
        // Each later field test uses the header returned here, keeping the written payload
        // consistent with what the reader will see.
        bits = WireFormat.writeByteHeader(bits, out);

        if (BitPacker.isBitClear(bits, 0)) {
            WireFormat.writeLong(event.workId, out);
        }
        if (BitPacker.isBitClear(bits, 1)) {
            WireFormat.writeLong(event.id, out);
        }
        if (BitPacker.isBitClear(bits, 2)) {
            // cacheKey is the only field that uses visitedStrings; writeEvent passes a new, empty
            // map, so string sharing is limited to this one event unless writeFields is called
            // with a shared map.
            WireFormat.writeString(event.cacheKey, out, visitedStrings);
        }
        if (BitPacker.isBitClear(bits, 3)) {
            // archiveSize is written as a varlong, while workId and id use writeLong, so the
            // reader must use readVarLong for this field only.
            WireFormat.writeVarLong(event.archiveSize, out);
        }
    }

    public static com.torronix.scan.event2.BuildCacheUnpackWorkStarted readFields(ScanInput in, List<String> visitedStrings) {
        // Fields are read in the order bits 0 to 3 are tested, matching the order they were
        // written; reordering either side would misalign every later field.
        short bits = KryoReadUtil.readByte(in);

        long workId = BitPacker.isBitClear(bits, 0) ? KryoReadUtil.readLong(in) : 0L;
        long id = BitPacker.isBitClear(bits, 1) ? KryoReadUtil.readLong(in) : 0L;
        // An absent cacheKey comes back as "", never null.
        String cacheKey = BitPacker.isBitClear(bits, 2) ? KryoReadUtil.readString(in, visitedStrings) : "";
        long archiveSize = BitPacker.isBitClear(bits, 3) ? KryoReadUtil.readVarLong(in) : 0L;
        return new com.torronix.scan.event2.BuildCacheUnpackWorkStarted(workId, id, cacheKey, archiveSize);
    }

    @Override
    public void writeValue(Object value, ScanOutput out) {
        // A value of any other type fails here with a ClassCastException.
        writeEvent((com.torronix.scan.event2.BuildCacheUnpackWorkStarted)value, out);
    }

    @Override
    public Object readValue(ScanInput in) {
        return readEvent(in);
    }
}
