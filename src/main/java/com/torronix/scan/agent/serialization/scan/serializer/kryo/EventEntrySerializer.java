/*
 * Writes and reads one ListItemData entry for the list serializers. Each entry is a flags byte,
 * then the file through EnumStringEventSerializer, then size and duration as variable-length
 * longs, each only when its bit is clear. EventListSerializer6 calls these methods once per list
 * element with its own string table, so all entries of one event share that table.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.fileroot.FileInfo;
import com.torronix.scan.telemetry.testdistribution.ListItemData;

import java.util.List;
import java.util.Map;

public class EventEntrySerializer {

    static void writeEntry(ListItemData event, ScanOutput out, Map<String, Integer> visitedStrings) {
        // The flags byte precedes the file, which is always written
        byte flags = WireFormat.writeByteHeader(BitPacker.packBits(
            WireFormat.isNonZero(event.size),
            WireFormat.isNonZero(event.duration)), out);
        // The path sits between the header and the optional longs and has no bit of its own, so it
        // is always present.
        EnumStringEventSerializer.writeEnumStringEvent(event.path, out, visitedStrings);
        if (BitPacker.isBitClear(flags, 0)) {
            WireFormat.writeVarLong(event.size, out);
        }
        if (BitPacker.isBitClear(flags, 1)) {
            WireFormat.writeVarLong(event.duration, out);
        }
    }

    static ListItemData readEntry(ScanInput in, List<String> visitedStrings) {
        byte flags = KryoReadUtil.readByte(in);
        FileInfo file = EnumStringEventSerializer.readEnumStringEvent(in, visitedStrings);
        long size = BitPacker.isBitClear(flags, 0) ? KryoReadUtil.readVarLong(in) : 0;
        long duration = BitPacker.isBitClear(flags, 1) ? KryoReadUtil.readVarLong(in) : 0;
        // The constructor takes duration before size, the reverse of the order in which they were
        // read.
        return new ListItemData(file, duration, size);
    }
}
