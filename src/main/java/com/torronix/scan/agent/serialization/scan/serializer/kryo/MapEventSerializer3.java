/*
 * Serializes TaskInputsSummary events as a header byte with seven presence bits, then the task id,
 * class loader hash, action class loader hashes, action class names, input hash map, output
 * property names and build cache key, in that order. Every string, including map keys and values,
 * goes through writeString or readString with one visited-strings table per event. The writer's
 * map and the reader's list both start empty and see strings in the same sequence. Absent fields
 * come back as 0, null, an empty list or an empty map, according to how each was tested on write.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.event2.TaskInputsSummary;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MapEventSerializer3 extends AbstractKryoSerializer {
    public TaskInputsSummary readEvent(ScanInput kin) {
        return readEventFields(kin, new ArrayList<>());
    }

    public void writeEvent(TaskInputsSummary event, ScanOutput kout) {
        writeEventFields(event, kout, new HashMap<>());
    }

    public static void writeEventFields(TaskInputsSummary event, ScanOutput out, Map<String, Integer> visitedStrings) {
        // Lists and the map are tested for emptiness, not nullness, so an empty one costs nothing
        // beyond its header bit and reads back as an immutable empty collection from Collections.
        byte header = BitPacker.packBits(WireFormat.isNonZero(event.taskId), WireFormat.isNotNull(event.classLoaderHash), WireFormat.isNonEmptyCollection(event.actionClassLoaderHashes), WireFormat.isNonEmptyCollection(event.actionClassNames), WireFormat.isNonEmptyMap(event.inputHashes), WireFormat.isNonEmptyCollection(event.outputPropertyNames), WireFormat.isNotNull(event.buildCacheKey));
        header = WireFormat.writeByteHeader(header, out);
        if (BitPacker.isBitClear(header, 0)) {
            WireFormat.writeLong(event.taskId, out);
        }
        if (BitPacker.isBitClear(header, 1)) {
            WireFormat.writeString(event.classLoaderHash, out, visitedStrings);
        }
        if (BitPacker.isBitClear(header, 2)) {
            // Unlike the other string lists, these hashes use writeList, paired with readList on
            // the read side; the count-and-items helpers below pair with readPlainList instead.
            WireFormat.writeList(event.actionClassLoaderHashes, str -> WireFormat.writeString(str, out, visitedStrings), out);
        }
        if (BitPacker.isBitClear(header, 3)) {
            writeStrings(event.actionClassNames, out, visitedStrings);
        }
        if (BitPacker.isBitClear(header, 4)) {
            writeStringMap(event.inputHashes, out, visitedStrings);
        }
        if (BitPacker.isBitClear(header, 5)) {
            writeStringSet(event.outputPropertyNames, out, visitedStrings);
        }
        if (BitPacker.isBitClear(header, 6)) {
            WireFormat.writeString(event.buildCacheKey, out, visitedStrings);
        }
    }

    private static void writeStrings(List<? extends String> strings, ScanOutput out, Map<String, Integer> visitedStrings) {
        WireFormat.writeVarInt(strings.size(), out);
        for (String str : strings) {
            WireFormat.writeString(str, out, visitedStrings);
        }
    }

    /**
     * Keys are visited in the order WireFormat.sortedSet gives rather than the map's own iteration
     * order. Each key is followed at once by its value, matching the key then value suppliers
     * passed to readPlainMap.
     */
    private static void writeStringMap(Map<? extends String, ? extends String> map, ScanOutput out, Map<String, Integer> visitedStrings) {
        WireFormat.writeVarInt(map.size(), out);
        for (String key : WireFormat.sortedSet(map.keySet())) {
            WireFormat.writeString(key, out, visitedStrings);
            WireFormat.writeString(map.get(key), out, visitedStrings);
        }
    }

    /**
     * Takes a List and writes a varint count followed by each string in list order, the same
     * layout as writeStrings, read back with readPlainList.
     */
    private static void writeStringSet(List<? extends String> strings, ScanOutput out, Map<String, Integer> visitedStrings) {
        WireFormat.writeVarInt(strings.size(), out);
        for (String string : strings) {
            WireFormat.writeString(string, out, visitedStrings);
        }
    }

    public static TaskInputsSummary readEventFields(ScanInput in, List<String> visitedStrings) {
        short header = KryoReadUtil.readByte(in);
        long taskId = BitPacker.isBitClear(header, 0) ? KryoReadUtil.readLong(in) : 0;
        String classLoaderHash = BitPacker.isBitClear(header, 1) ? KryoReadUtil.readString(in, visitedStrings) : null;
        List<String> actionClassLoaderHashes = BitPacker.isBitClear(header, 2) ? KryoReadUtil.readList(() -> KryoReadUtil.readString(in, visitedStrings), in) : Collections.emptyList();
        List<String> actionClassNames = BitPacker.isBitClear(header, 3) ? KryoReadUtil.readPlainList(() -> KryoReadUtil.readString(in, visitedStrings), in) : Collections.emptyList();
        Map<String, String> inputHashes = BitPacker.isBitClear(header, 4) ? KryoReadUtil.readPlainMap(() -> KryoReadUtil.readString(in, visitedStrings), () -> KryoReadUtil.readString(in, visitedStrings), in) : Collections.emptyMap();
        List<String> outputPropertyNames = BitPacker.isBitClear(header, 5) ? KryoReadUtil.readPlainList(() -> KryoReadUtil.readString(in, visitedStrings), in) : Collections.emptyList();
        String buildCacheKey = BitPacker.isBitClear(header, 6) ? KryoReadUtil.readString(in, visitedStrings) : null;
        return new TaskInputsSummary(
            taskId,
            classLoaderHash,
            actionClassLoaderHashes,
            actionClassNames,
            inputHashes,
            outputPropertyNames,
            buildCacheKey
        );
    }

    @Override
    public void writeValue(Object event, ScanOutput kout) {
        writeEvent((TaskInputsSummary) event, kout);
    }

    @Override
    public Object readValue(ScanInput kin) {
        return readEvent(kin);
    }
}
