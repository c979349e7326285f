/*
 * Encodes and decodes ConfigurationResolutionResult_2_0 as a header byte with four flags, followed
 * by an optional root long and two optional long-keyed maps. The failed flag has no body bytes.
 * Keys in both maps are written in sorted order, and each nested inner map follows its key
 * directly. The last map is tested with isNotNull, not isNonEmptyMap, and when absent it reads
 * back as null instead of an empty map.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.component.model.ConfigurationResolutionResult_2_0;

import java.util.Collections;
import java.util.Map;

public class LongMapsSerializer {
    /**
     * Bit 0 has no body, so the body starts with root when bit 1 is clear. The two maps follow in
     * bit order.
     */
    static void writeCounters(ConfigurationResolutionResult_2_0 event, ScanOutput output) {
        // the boolean field is carried by its flag alone
        byte flags = WireFormat.writeByteHeader(BitPacker.packBits(
                WireFormat.isTrue(event.failed),
                WireFormat.isNonZero(event.root),
                WireFormat.isNonEmptyMap(event.identityToComponent),
                WireFormat.isNotNull(event.dependencyToFailure)
        ), output);
        if (BitPacker.isBitClear(flags, 1))
            WireFormat.writeLong(event.root, output);
        if (BitPacker.isBitClear(flags, 2))
            writeLongPairs(event.identityToComponent, output);
        if (BitPacker.isBitClear(flags, 3))
            writeNestedLongMap(event.dependencyToFailure, output);
    }

    /**
     * Writes the count, then a key and value long for each key in sorted order. Example: {9:1,
     * 4:7} becomes var-int 2, then 4, 7, then 9, 1.
     */
    private static void writeLongPairs(Map<? extends Long, ? extends Long> m, ScanOutput output) {
        WireFormat.writeVarInt(m.size(), output);
        for (Long k : WireFormat.sortedSet(m.keySet())) {
            WireFormat.writeLong(k.longValue(), output);
            WireFormat.writeLong(m.get(k).longValue(), output);
        }
    }

    private static void writeLongMap(Map<? extends Long, ? extends Long> m, ScanOutput output) {
        WireFormat.writeVarInt(m.size(), output);
        for (Long k : WireFormat.sortedSet(m.keySet())) {
            WireFormat.writeLong(k.longValue(), output);
            WireFormat.writeLong(m.get(k).longValue(), output);
        }
    }

    /**
     * Each outer key is followed by its inner map, which carries its own count. Because m.get(k)
     * is written through writeLongMap, every inner map must be non-null.
     */
    private static void writeNestedLongMap(Map<? extends Long, ? extends Map<Long, Long>> m, ScanOutput output) {
        WireFormat.writeVarInt(m.size(), output);
        for (Long k : WireFormat.sortedSet(m.keySet())) {
            WireFormat.writeLong(k.longValue(), output);
            writeLongMap(m.get(k), output);
        }
    }

    static ConfigurationResolutionResult_2_0 readCounters(ScanInput input) {
        byte flags = KryoReadUtil.readByte(input);

        // failed is true when bit 0 is clear, following isTrue on the writer.
        boolean failed = BitPacker.isBitClear(flags, 0);

        long root;
        // When bit 1 is set, root is not on the wire and reads back as 0L.
        if (BitPacker.isBitClear(flags, 1))
            root = KryoReadUtil.readLong(input);
        else
            root = 0L;

        Map<Long, Long> identityToComponent;
        if (BitPacker.isBitClear(flags, 2))
            identityToComponent = KryoReadUtil.readPlainMap(() -> KryoReadUtil.readLong(input), () -> KryoReadUtil.readLong(input), input);
        else
            identityToComponent = Collections.emptyMap();

        Map<Long, Map<Long, Long>> dependencyToFailure;
        // dependencyToFailure is null when absent, whereas identityToComponent falls back to an
        // empty map. Code that reads this result must handle both cases.
        if (BitPacker.isBitClear(flags, 3))
            dependencyToFailure = KryoReadUtil.readPlainMap(() -> KryoReadUtil.readLong(input), () -> KryoReadUtil.readPlainMap(() -> KryoReadUtil.readLong(input), () -> KryoReadUtil.readLong(input), input), input);
        else
            dependencyToFailure = null;

        return new ConfigurationResolutionResult_2_0(failed, root, identityToComponent, dependencyToFailure);
    }
}
