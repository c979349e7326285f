/*
 * Encodes a NamedCount as a header byte, then an optional name string and an optional int count
 * written as a var int. writeEvent sets one bit per field and writes only the marked fields, name
 * first; readEvent reads the header and tests the same bits in the same order. Skipped fields come
 * back as "" and 0. The name uses the string map or list that writeValue or readValue creates for
 * each top-level value.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.bazel.event.cache.NamedCount;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StringIntSerializer extends AbstractKryoSerializer<NamedCount> {

    @Override
    public NamedCount readValue(ScanInput input) {
        return readEvent(input, new ArrayList<>());
    }

    @Override
    public void writeValue(NamedCount value, ScanOutput out) {
        writeEvent(value, out, new HashMap<>());
    }

    public static void writeEvent(NamedCount event, ScanOutput out, Map<String, Integer> visitedStrings) {
        boolean nonEmptyName = WireFormat.isNonEmpty(event.name);
        // Bit 0 is the name and bit 1 the count, so a count of 0 is left out and restored as 0 by
        // readEvent.
        boolean nonZeroCount = WireFormat.isNonZero(event.count);
        // header byte flags which fields follow
        byte flag = BitPacker.packBits(nonEmptyName, nonZeroCount);
        flag = WireFormat.writeByteHeader(flag, out);
        if (BitPacker.isBitClear(flag, 0)) {
            WireFormat.writeString(event.name, out, visitedStrings);
        }
        if (BitPacker.isBitClear(flag, 1)) {
            // The count goes out as a var int rather than a fixed int, and readEvent reads it back
            // with readVarInt to match.
            WireFormat.writeVarInt(event.count, out);
        }
    }

    public static NamedCount readEvent(ScanInput in, List<String> readStrings) {
        byte flag = KryoReadUtil.readByte(in);
        String name = "";
        int count = 0;
        if (BitPacker.isBitClear(flag, 0)) {
            name = KryoReadUtil.readString(in, readStrings);
        }
        if (BitPacker.isBitClear(flag, 1)) {
            count = KryoReadUtil.readVarInt(in);
        }
        return new NamedCount(name, count);
    }

}
