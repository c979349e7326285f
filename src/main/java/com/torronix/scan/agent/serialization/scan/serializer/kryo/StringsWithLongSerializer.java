/*
 * Encodes ModuleComponentIdentity_1_1 as a header byte followed by group, module, version and an
 * optional variant, each present only when its bit is clear. Strings share the caller's table and
 * decode to the empty string when absent, while the variant decodes to null. The layout matches
 * StringsWithIntegerSerializer except that bit 3 carries a fixed-width long rather than a varint
 * int, so neither reader can read the other's output.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.component.model.ModuleComponentIdentity_1_1;

import java.util.List;
import java.util.Map;

public class StringsWithLongSerializer {
    static void write(ModuleComponentIdentity_1_1 event, com.torronix.scan.agent.serialization.scan.serializer.ScanOutput out, Map<String, Integer> visitedStrings) {
        // header flags tell which fields follow
        final byte $b = WireFormat.writeByteHeader(BitPacker.packBits(
                WireFormat.isNonEmpty(event.group),
                WireFormat.isNonEmpty(event.module),
                WireFormat.isNonEmpty(event.version),
                WireFormat.isNotNull(event.variant)
        ), out);
        if (BitPacker.isBitClear($b, 0)) WireFormat.writeString(event.group, out, visitedStrings);
        if (BitPacker.isBitClear($b, 1)) WireFormat.writeString(event.module, out, visitedStrings);
        if (BitPacker.isBitClear($b, 2)) WireFormat.writeString(event.version, out, visitedStrings);
        // variant is unboxed and written with writeLong, the fixed-width form, and read back with
        // readLong.
        if (BitPacker.isBitClear($b, 3)) WireFormat.writeLong(event.variant.longValue(), out);
    }

    static ModuleComponentIdentity_1_1 read(com.torronix.scan.agent.serialization.scan.serializer.ScanInput in, List<String> visitedStrings) {
        final byte $b = KryoReadUtil.readByte(in);
        final String group = BitPacker.isBitClear($b, 0) ? KryoReadUtil.readString(in, visitedStrings) : "";
        final String module = BitPacker.isBitClear($b, 1) ? KryoReadUtil.readString(in, visitedStrings) : "";
        final String version = BitPacker.isBitClear($b, 2) ? KryoReadUtil.readString(in, visitedStrings) : "";
        final Long variant = BitPacker.isBitClear($b, 3) ? Long.valueOf(KryoReadUtil.readLong(in)) : null;
        return new ModuleComponentIdentity_1_1(group, module, version, variant);
    }
}
