/*
 * Encodes a PatternExpanded as a header byte, then an optional counted list of pattern strings and
 * an optional counted list of long target ids. writeEvent marks each non-empty list in the header
 * and writes only those lists, patterns first; readEvent reads the header and reads the lists in
 * that same order. A skipped list comes back as an immutable empty list. Every pattern string goes
 * through the one string map on write, or the one list on read, created in writeValue or readValue
 * for each top-level value.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.bazel.commandline.PatternExpanded;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StringAndLongListSerializer extends AbstractKryoSerializer<PatternExpanded> {

    @Override
    public PatternExpanded readValue(ScanInput input) {
        return readEvent(input, new ArrayList<>());
    }

    @Override
    public void writeValue(PatternExpanded event, ScanOutput out) {
        writeEvent(event, out, new HashMap<>());
    }

    public static void writeEvent(PatternExpanded event, ScanOutput out, Map<String, Integer> visitedStrings) {
        boolean nonEmptyPatterns = WireFormat.isNonEmptyCollection(event.patterns);
        boolean nonEmptyTargets = WireFormat.isNonEmptyCollection(event.targets);
        // header byte flags which fields follow
        byte flag = BitPacker.packBits(nonEmptyPatterns, nonEmptyTargets);
        flag = WireFormat.writeByteHeader(flag, out);
        if (BitPacker.isBitClear(flag, 0)) {
            writeStrings(event.patterns, out, visitedStrings);
        }
        if (BitPacker.isBitClear(flag, 1)) {
            writeLongs(event.targets, out);
        }
    }

    /**
     * Count as a var int, then each string in list order; readEvent reads this back with
     * readPlainList and must see the same layout.
     */
    private static void writeStrings(List<? extends String> strings, ScanOutput out, Map<String, Integer> visitedStrings) {
        WireFormat.writeVarInt(strings.size(), out);
        for (String value: strings) {
            WireFormat.writeString(value, out, visitedStrings);
        }
    }

    private static void writeLongs(List<? extends Long> longs, ScanOutput out) {
        WireFormat.writeVarInt(longs.size(), out);
        // Unboxing each Long here means a null element in targets throws a NullPointerException.
        for (long value : longs) {
            WireFormat.writeLong(value, out);
        }
    }

    public static PatternExpanded readEvent(ScanInput in, List<String> readStrings) {
        byte flag = KryoReadUtil.readByte(in);
        List<String> patterns;
        List<Long> targets;
        if (BitPacker.isBitClear(flag, 0)) {
            patterns = KryoReadUtil.readPlainList(() -> KryoReadUtil.readString(in, readStrings), in);
        } else {
            patterns = Collections.emptyList();
        }
        if (BitPacker.isBitClear(flag, 1)) {
            // Targets are read only after the patterns because the writer emitted them in that
            // order.
            targets = KryoReadUtil.readPlainList(() -> KryoReadUtil.readLong(in), in);
        } else {
            targets = Collections.emptyList();
        }
        return new PatternExpanded(patterns, targets);
    }
}
