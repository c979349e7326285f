/*
 * Encodes ModuleComponentIdentity_1_2 as a header byte, three strings and an optional variant
 * index, each written only when its bit is clear. The reader turns missing strings into the empty
 * string and a missing index into null, so only the index can come back null.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.component.model.ModuleComponentIdentity_1_2;

import java.util.List;
import java.util.Map;

public class StringsWithIntegerSerializer {
    static void write(ModuleComponentIdentity_1_2 event, com.torronix.scan.agent.serialization.scan.serializer.ScanOutput out, Map<String, Integer> visitedStrings) {
        // header flags tell which fields follow
        final byte $b = WireFormat.writeByteHeader(BitPacker.packBits(
                WireFormat.isNonEmpty(event.group),
                WireFormat.isNonEmpty(event.module),
                WireFormat.isNonEmpty(event.version),
                WireFormat.isNotNull(event.variantIdx)
        ), out);
        if (BitPacker.isBitClear($b, 0)) WireFormat.writeString(event.group, out, visitedStrings);
        if (BitPacker.isBitClear($b, 1)) WireFormat.writeString(event.module, out, visitedStrings);
        if (BitPacker.isBitClear($b, 2)) WireFormat.writeString(event.version, out, visitedStrings);
        // The index is unboxed and written as a varint, so a small index takes fewer bytes than a
        // fixed-width int.
        if (BitPacker.isBitClear($b, 3)) WireFormat.writeVarInt(event.variantIdx.intValue(), out);
    }

    static ModuleComponentIdentity_1_2 read(com.torronix.scan.agent.serialization.scan.serializer.ScanInput in, List<String> visitedStrings) {
        final byte $b = KryoReadUtil.readByte(in);
        final String group = BitPacker.isBitClear($b, 0) ? KryoReadUtil.readString(in, visitedStrings) : "";
        final String module = BitPacker.isBitClear($b, 1) ? KryoReadUtil.readString(in, visitedStrings) : "";
        final String version = BitPacker.isBitClear($b, 2) ? KryoReadUtil.readString(in, visitedStrings) : "";
        // Boxes the decoded int back into Integer; the result is null only when bit 3 is set.
        final Integer variantIdx = BitPacker.isBitClear($b, 3) ? Integer.valueOf(KryoReadUtil.readVarInt(in)) : null;
        return new ModuleComponentIdentity_1_2(group, module, version, variantIdx);
    }
}
