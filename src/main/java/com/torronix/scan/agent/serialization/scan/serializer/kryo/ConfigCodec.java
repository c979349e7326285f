package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.dependency.resolution.ResolutionResult;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Codec for ResolutionResult; all collections are written with a leading count, and map keys are
 * sorted so equal maps give equal bytes.
 */
public class ConfigCodec {

    // ResolutionResult: failed boolean, root int default 0, components List<Integer> default empty,
    //                   repositories List<Long>, failures Map<Int, Map<Int,List<Int>>>
    static void encodeConfig(ResolutionResult p, ScanOutput o) {
        // Bit 0 carries the failed flag itself; the other bits gate payloads for root, components,
        // repositories and failures, in that order.
        byte h = FieldWriter.writeByteHeader(FieldFlags.packBits(FieldWriter.isTrue(p.failed),
                                          FieldWriter.isNonZero(p.root),
                                          FieldWriter.isNonEmptyCollection(p.components),
                                          FieldWriter.isNotNull(p.repositories),
                                          FieldWriter.isNotNull(p.failures)), o);
        // bit 0 holds the boolean itself, so it has no payload
        if (FieldFlags.isBitClear(h, 1)) FieldWriter.writeVarInt(p.root, o);
        // Components are skipped when empty and come back as an empty list; repositories and
        // failures are skipped only when null and come back as null.
        if (FieldFlags.isBitClear(h, 2)) encodeIntList(p.components, o);
        if (FieldFlags.isBitClear(h, 3)) encodeLongList(p.repositories, o);
        if (FieldFlags.isBitClear(h, 4)) encodeNestedIntMap(p.failures, o);
    }

    private static void encodeIntList(List<? extends Integer> l, ScanOutput o) {
        FieldWriter.writeVarInt(l.size(), o);
        for (Integer x : l) FieldWriter.writeVarInt(x, o);
    }

    private static void encodeLongList(List<? extends Long> l, ScanOutput o) {
        FieldWriter.writeVarInt(l.size(), o);
        for (Long x : l) FieldWriter.writeLong(x, o);
    }

    private static void encodeIntListValues(List<? extends Integer> l, ScanOutput o) {
        FieldWriter.writeVarInt(l.size(), o);
        for (Integer x : l) FieldWriter.writeVarInt(x, o);
    }

    private static void encodeIntListMap(Map<? extends Integer, ? extends List<Integer>> m, ScanOutput o) {
        FieldWriter.writeVarInt(m.size(), o);
        // Sorting the keys makes the output independent of the map's iteration order.
        for (Integer k : FieldWriter.sortedSet(m.keySet())) {
            FieldWriter.writeVarInt(k, o);
            encodeIntListValues(m.get(k), o);
        }
    }

    private static void encodeNestedIntMap(Map<? extends Integer, ? extends Map<Integer, List<Integer>>> m, ScanOutput o) {
        FieldWriter.writeVarInt(m.size(), o);
        for (Integer k : FieldWriter.sortedSet(m.keySet())) {
            FieldWriter.writeVarInt(k, o);
            encodeIntListMap(m.get(k), o);
        }
    }

    static ResolutionResult decodeConfig(ScanInput i) {
        byte h = FieldReader.readByte(i);
        // A cleared bit 0 decodes as failed, since the writer set that bit from the flag.
        boolean failed = FieldFlags.isBitClear(h, 0);
        int root = FieldFlags.isBitClear(h, 1) ? FieldReader.readVarInt(i) : 0;
        List<Integer> components = FieldFlags.isBitClear(h, 2) ? FieldReader.readPlainList(() -> FieldReader.readVarInt(i), i) : Collections.<Integer>emptyList();
        List<Long> repositories = FieldFlags.isBitClear(h, 3) ? FieldReader.readPlainList(() -> FieldReader.readLong(i), i) : null;
        // Nesting must match the writer: outer int key, inner int key, then a counted list of
        // ints.
        Map<Integer, Map<Integer, List<Integer>>> failures = FieldFlags.isBitClear(h, 4) ?
                FieldReader.readPlainMap(() -> FieldReader.readVarInt(i),
                        () -> FieldReader.readPlainMap(() -> FieldReader.readVarInt(i),
                                () -> FieldReader.readPlainList(() -> FieldReader.readVarInt(i), i), i), i) : null;
        return new ResolutionResult(failed, root, components, repositories, failures);
    }
}
