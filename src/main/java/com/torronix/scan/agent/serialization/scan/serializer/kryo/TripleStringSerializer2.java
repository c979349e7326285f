/*
 * Encodes ModuleComponentIdentity_1_0 as a header byte and up to three strings: group, module and
 * version, in bit order 0 to 2, through the caller's string table. Any string whose bit is set is
 * skipped on write and rebuilt as the empty string on read.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.component.model.ModuleComponentIdentity_1_0;

import java.util.List;
import java.util.Map;

public class TripleStringSerializer2 {
    static void write(ModuleComponentIdentity_1_0 event, com.torronix.scan.agent.serialization.scan.serializer.ScanOutput out, Map<String, Integer> visitedStrings) {
        // header flags tell which fields follow
        final byte $b = WireFormat.writeByteHeader(BitPacker.packBits(
                WireFormat.isNonEmpty(event.group),
                WireFormat.isNonEmpty(event.module),
                WireFormat.isNonEmpty(event.version)
        ), out);
        if (BitPacker.isBitClear($b, 0)) WireFormat.writeString(event.group, out, visitedStrings);
        if (BitPacker.isBitClear($b, 1)) WireFormat.writeString(event.module, out, visitedStrings);
        if (BitPacker.isBitClear($b, 2)) WireFormat.writeString(event.version, out, visitedStrings);
    }

    static ModuleComponentIdentity_1_0 read(com.torronix.scan.agent.serialization.scan.serializer.ScanInput in, List<String> visitedStrings) {
        final byte $b = KryoReadUtil.readByte(in);
        // If all three bits are set, the stream holds only the header byte and all three fields
        // decode to empty strings.
        final String group = BitPacker.isBitClear($b, 0) ? KryoReadUtil.readString(in, visitedStrings) : "";
        final String module = BitPacker.isBitClear($b, 1) ? KryoReadUtil.readString(in, visitedStrings) : "";
        final String version = BitPacker.isBitClear($b, 2) ? KryoReadUtil.readString(in, visitedStrings) : "";
        return new ModuleComponentIdentity_1_0(group, module, version);
    }
}
