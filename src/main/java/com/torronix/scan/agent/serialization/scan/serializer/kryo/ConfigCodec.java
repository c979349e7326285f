/*
 * Writes a ResolutionResult to a ScanOutput as one header byte followed by the payloads its bits
 * allow, and reads it back from a ScanInput. encodeConfig builds the header from five field tests
 * and then writes root, components, repositories and failures under bits 1 to 4 in that order.
 * decodeConfig reads the byte and checks the same bits in the same order, so the two methods must
 * change together. Collections go out as a varint count followed by their elements, and maps
 * recurse through the nested helpers.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.dependency.resolution.ResolutionResult;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class ConfigCodec {

    // ResolutionResult: failed boolean, root int default 0, components List<Integer> default empty,
    //                   repositories List<Long>, failures Map<Int, Map<Int,List<Int>>>
    static void encodeConfig(ResolutionResult p, ScanOutput o) {
        // writeByteHeader both emits the byte and returns it, and every later write is gated on
        // that returned value, so the payloads that follow always agree with the header the
        // decoder will see.
        byte h = WireFormat.writeByteHeader(BitPacker.packBits(WireFormat.isTrue(p.failed),
                                          WireFormat.isNonZero(p.root),
                                          WireFormat.isNonEmptyCollection(p.components),
                                          WireFormat.isNotNull(p.repositories),
                                          WireFormat.isNotNull(p.failures)), o);
        // bit 0 holds the boolean itself, so it has no payload
        if (BitPacker.isBitClear(h, 1)) WireFormat.writeVarInt(p.root, o);
        // components is tested for being non-empty, while repositories and failures are tested
        // only for null; this matches the decoder's fallbacks of an empty list versus null.
        if (BitPacker.isBitClear(h, 2)) encodeIntList(p.components, o);
        if (BitPacker.isBitClear(h, 3)) encodeLongList(p.repositories, o);
        if (BitPacker.isBitClear(h, 4)) encodeNestedIntMap(p.failures, o);
    }

    private static void encodeIntList(List<? extends Integer> l, ScanOutput o) {
        WireFormat.writeVarInt(l.size(), o);
        for (Integer x : l) WireFormat.writeVarInt(x, o);
    }

    private static void encodeLongList(List<? extends Long> l, ScanOutput o) {
        WireFormat.writeVarInt(l.size(), o);
        for (Long x : l) WireFormat.writeLong(x, o);
    }

    private static void encodeIntListValues(List<? extends Integer> l, ScanOutput o) {
        WireFormat.writeVarInt(l.size(), o);
        for (Integer x : l) WireFormat.writeVarInt(x, o);
    }

    /**
     * Keys are visited through WireFormat.sortedSet rather than the map's own iteration order, and
     * each value list goes out as its size followed by its elements.
     */
    private static void encodeIntListMap(Map<? extends Integer, ? extends List<Integer>> m, ScanOutput o) {
        WireFormat.writeVarInt(m.size(), o);
        for (Integer k : WireFormat.sortedSet(m.keySet())) {
            WireFormat.writeVarInt(k, o);
            encodeIntListValues(m.get(k), o);
        }
    }

    /**
     * The outer map is written as a varint size, then for each key a varint key and its inner map.
     * For example, {3: {1: [7, 8]}} becomes the varints 1, 3, 1, 1, 2, 7, 8: outer size, outer
     * key, inner size, inner key, list size, then the two elements.
     */
    private static void encodeNestedIntMap(Map<? extends Integer, ? extends Map<Integer, List<Integer>>> m, ScanOutput o) {
        WireFormat.writeVarInt(m.size(), o);
        for (Integer k : WireFormat.sortedSet(m.keySet())) {
            WireFormat.writeVarInt(k, o);
            encodeIntListMap(m.get(k), o);
        }
    }

    /**
     * Reads the fields in the bit order encodeConfig wrote them. Every read lambda pulls from the
     * same input, so the nesting of readPlainMap and readPlainList must mirror the encoder's map,
     * map, list layout.
     */
    static ResolutionResult decodeConfig(ScanInput i) {
        byte h = KryoReadUtil.readByte(i);
        boolean failed = BitPacker.isBitClear(h, 0);
        int root = BitPacker.isBitClear(h, 1) ? KryoReadUtil.readVarInt(i) : 0;
        List<Integer> components = BitPacker.isBitClear(h, 2) ? KryoReadUtil.readPlainList(() -> KryoReadUtil.readVarInt(i), i) : Collections.<Integer>emptyList();
        // When bit 3 is set, repositories comes back as null rather than as an empty list, so code
        // using the result must check for null.
        List<Long> repositories = BitPacker.isBitClear(h, 3) ? KryoReadUtil.readPlainList(() -> KryoReadUtil.readLong(i), i) : null;
        Map<Integer, Map<Integer, List<Integer>>> failures = BitPacker.isBitClear(h, 4) ?
                KryoReadUtil.readPlainMap(() -> KryoReadUtil.readVarInt(i),
                        () -> KryoReadUtil.readPlainMap(() -> KryoReadUtil.readVarInt(i),
                                () -> KryoReadUtil.readPlainList(() -> KryoReadUtil.readVarInt(i), i), i), i) : null;
        return new ResolutionResult(failed, root, components, repositories, failures);
    }
}
