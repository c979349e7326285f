/*
 * Encodes a cache-unpack-task-started event as a one-byte presence header followed only by the
 * fields it flags. Bits 0 to 3 map to task, id, cacheKey and archiveSize. task and id are written
 * with writeLong, cacheKey through the visitedStrings table and archiveSize as a varlong. The
 * layout matches NamedEventSerializer, with task in place of workId. readFields restores absent
 * fields as 0L or "".
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StringEventSerializer extends AbstractKryoSerializer {

    public com.torronix.scan.event2.BuildCacheUnpackTaskStarted readEvent(ScanInput in) {
        return readFields(in, new ArrayList<>());
    }

    public void writeEvent(com.torronix.scan.event2.BuildCacheUnpackTaskStarted event, ScanOutput out) {
        writeFields(event, out, new HashMap<>());
    }

    public static void writeFields(com.torronix.scan.event2.BuildCacheUnpackTaskStarted event, ScanOutput out, Map<String, Integer> visitedStrings) {
        // Field flags go out first; each flag decides whether its field is written
        byte bits = BitPacker.packBits(WireFormat.isNonZero(event.task), WireFormat.isNonZero(event.id), WireFormat.isNonEmpty(event.cacheKey), WireFormat.isNonZero(event.archiveSize));
        // Later presence checks use the header returned here, not the locally packed byte.
        bits = WireFormat.writeByteHeader(bits, out);

        if (BitPacker.isBitClear(bits, 0)) {
            WireFormat.writeLong(event.task, out);
        }
        if (BitPacker.isBitClear(bits, 1)) {
            WireFormat.writeLong(event.id, out);
        }
        if (BitPacker.isBitClear(bits, 2)) {
            // cacheKey goes through visitedStrings, so a repeated key in the same stream can be
            // written as a reference; writeEvent starts that table empty for each event.
            WireFormat.writeString(event.cacheKey, out, visitedStrings);
        }
        if (BitPacker.isBitClear(bits, 3)) {
            // archiveSize uses the variable-length form, unlike the two fixed longs before it, and
            // the reader must match that choice.
            WireFormat.writeVarLong(event.archiveSize, out);
        }
    }

    public static com.torronix.scan.event2.BuildCacheUnpackTaskStarted readFields(ScanInput in, List<String> visitedStrings) {
        // The four fields are read in bit order 0 to 3; any change to the write order must be
        // mirrored here.
        short bits = KryoReadUtil.readByte(in);

        long task = BitPacker.isBitClear(bits, 0) ? KryoReadUtil.readLong(in) : 0L;
        long id = BitPacker.isBitClear(bits, 1) ? KryoReadUtil.readLong(in) : 0L;
        // A missing cacheKey becomes "", so callers never receive null for it.
        String cacheKey = BitPacker.isBitClear(bits, 2) ? KryoReadUtil.readString(in, visitedStrings) : "";
        long archiveSize = BitPacker.isBitClear(bits, 3) ? KryoReadUtil.readVarLong(in) : 0L;
        return new com.torronix.scan.event2.BuildCacheUnpackTaskStarted(task, id, cacheKey, archiveSize);
    }

    @Override
    public void writeValue(Object value, ScanOutput out) {
        // A value of any other type fails here with a ClassCastException.
        writeEvent((com.torronix.scan.event2.BuildCacheUnpackTaskStarted)value, out);
    }

    @Override
    public Object readValue(ScanInput in) {
        return readEvent(in);
    }
}
