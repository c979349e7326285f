/*
 * Encodes and decodes ConfigurationResolutionResult_3_0 as a header byte with five flags, followed
 * by an optional root int, two optional int lists and an optional map from an int to an inner
 * int-to-int map. The failed boolean has no body bytes: the reader derives it from bit 0 alone.
 * Map keys are written in the order given by WireFormat.sortedSet, so the output does not depend
 * on the map's iteration order. Each inner map is written inline right after its key.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.component.model.ConfigurationResolutionResult_3_0;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class IntCollectionsSerializer {
    /**
     * Bit 0 carries failed and has no body, so when bit 1 is clear the body begins with root. Each
     * later field is written only when its bit is clear.
     */
    static void writeIntFields(ConfigurationResolutionResult_3_0 event, ScanOutput output) {
        // the boolean field is carried by its flag alone
        byte flags = WireFormat.writeByteHeader(BitPacker.packBits(
                WireFormat.isTrue(event.failed),
                WireFormat.isNonZero(event.root),
                WireFormat.isNonEmptyCollection(event.components),
                WireFormat.isNonEmptyCollection(event.attributes),
                WireFormat.isNonEmptyMap(event.dependencyToFailures)
        ), output);
        if (BitPacker.isBitClear(flags, 1))
            WireFormat.writeInt(event.root, output);
        if (BitPacker.isBitClear(flags, 2))
            writeComponentIds(event.components, output);
        if (BitPacker.isBitClear(flags, 3))
            writeAttributeIds(event.attributes, output);
        if (BitPacker.isBitClear(flags, 4))
            writeNestedIntPairs(event.dependencyToFailures, output);
    }

    private static void writeComponentIds(List<? extends Integer> l, ScanOutput output) {
        WireFormat.writeVarInt(l.size(), output);
        l.forEach(i -> WireFormat.writeInt(i.intValue(), output));
    }

    private static void writeAttributeIds(List<? extends Integer> l, ScanOutput output) {
        WireFormat.writeVarInt(l.size(), output);
        l.forEach(i -> WireFormat.writeInt(i.intValue(), output));
    }

    /**
     * Writes the count, then each key with its value in sorted key order. Example: {5:1, 2:8}
     * becomes var-int 2, then ints 2, 8, then ints 5, 1. Values are unboxed, so a null value
     * cannot be written.
     */
    private static void writeIntPairs(Map<? extends Integer, ? extends Integer> m, ScanOutput output) {
        WireFormat.writeVarInt(m.size(), output);
        for (Integer k : WireFormat.sortedSet(m.keySet())) {
            WireFormat.writeInt(k.intValue(), output);
            WireFormat.writeInt(m.get(k).intValue(), output);
        }
    }

    /**
     * Each inner map carries its own count. Example: {3:{1:4}} becomes var-int 1 and int 3,
     * followed by the inner map as var-int 1, int 1, int 4.
     */
    private static void writeNestedIntPairs(Map<? extends Integer, ? extends Map<Integer, Integer>> m, ScanOutput output) {
        WireFormat.writeVarInt(m.size(), output);
        for (Integer k : WireFormat.sortedSet(m.keySet())) {
            WireFormat.writeInt(k.intValue(), output);
            writeIntPairs(m.get(k), output);
        }
    }

    /**
     * Reads fields in the same order that writeIntFields writes them; any change on one side must
     * be made on the other.
     */
    static ConfigurationResolutionResult_3_0 readIntFields(ScanInput input) {
        byte flags = KryoReadUtil.readByte(input);

        // Consumes no input; the value comes entirely from the header byte.
        boolean failed = BitPacker.isBitClear(flags, 0);

        int root;
        // When bit 1 is set, root has no bytes on the wire and reads back as 0.
        if (BitPacker.isBitClear(flags, 1))
            root = KryoReadUtil.readInt(input);
        else
            root = 0;

        List<Integer> components;
        if (BitPacker.isBitClear(flags, 2))
            components = KryoReadUtil.readPlainList(() -> KryoReadUtil.readInt(input), input);
        else
            components = Collections.emptyList();

        List<Integer> attributes;
        if (BitPacker.isBitClear(flags, 3))
            attributes = KryoReadUtil.readPlainList(() -> KryoReadUtil.readInt(input), input);
        else
            attributes = Collections.emptyList();

        Map<Integer, Map<Integer, Integer>> dependencyToFailures;
        // The nested readPlainMap mirrors writeNestedIntPairs: an outer count, then for each entry
        // a key int followed by an inner map with its own count.
        if (BitPacker.isBitClear(flags, 4))
            dependencyToFailures = KryoReadUtil.readPlainMap(() -> KryoReadUtil.readInt(input), () -> KryoReadUtil.readPlainMap(() -> KryoReadUtil.readInt(input), () -> KryoReadUtil.readInt(input), input), input);
        else
            dependencyToFailures = Collections.emptyMap();

        return new ConfigurationResolutionResult_3_0(failed, root, components, attributes, dependencyToFailures);
    }
}
