/*
 * Encodes a NamedEntry as a header byte followed by an optional long id and an optional name
 * string. writeEvent records one bit per field and writes only the fields marked by the byte
 * writeByteHeader returns; readEvent reads that byte and tests the same bit positions in the same
 * order. Fields left out read back as 0 and "". The fresh string map or list from writeValue or
 * readValue is handed to every string call of the event.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.bazel.event.commandline.NamedEntry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LongStringSerializer extends AbstractKryoSerializer<NamedEntry> {

    @Override
    public NamedEntry readValue(ScanInput input) {
        return readEvent(input, new ArrayList<>());
    }

    @Override
    public void writeValue(NamedEntry value, ScanOutput out) {
        writeEvent(value, out, new HashMap<>());
    }

    public static void writeEvent(NamedEntry event, ScanOutput out, Map<String, Integer> visitedStrings) {
        boolean nonZeroId = WireFormat.isNonZero(event.id);
        // Bit 0 covers the id and bit 1 the name, so an entry with id 0 and name "x" writes the
        // header and the string only.
        boolean nonEmptyName = WireFormat.isNonEmpty(event.name);
        // header byte flags which fields follow
        byte flag = BitPacker.packBits(nonZeroId, nonEmptyName);
        flag = WireFormat.writeByteHeader(flag, out);
        if (BitPacker.isBitClear(flag, 0)) {
            WireFormat.writeLong(event.id, out);
        }
        if (BitPacker.isBitClear(flag, 1)) {
            WireFormat.writeString(event.name, out, visitedStrings);
        }
    }

    public static NamedEntry readEvent(ScanInput in, List<String> readStrings) {
        byte flag = KryoReadUtil.readByte(in);
        long id = 0;
        // A skipped name reads back as an empty string rather than null.
        String name = "";
        if (BitPacker.isBitClear(flag, 0)) {
            id = KryoReadUtil.readLong(in);
        }
        if (BitPacker.isBitClear(flag, 1)) {
            name = KryoReadUtil.readString(in, readStrings);
        }
        return new NamedEntry(id, name);
    }
}
