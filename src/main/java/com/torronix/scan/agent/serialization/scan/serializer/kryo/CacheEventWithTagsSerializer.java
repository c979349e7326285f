/*
 * Serializes a com.torronix.scan.data.ResourceUsage with the same leading layout as the
 * ResourceUsage2 serializer, but with four header bits. Two IndexedResourceUsage blocks from
 * CacheEventListCodec are added at the end in place of a bare list of index lists. The ten
 * per-metric blocks and the two trailing blocks carry their own headers through the shared codecs.
 * The top-level header covers only timestamps, CPU bytes, total memory and the process list.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.data.ResourceUsage;
import com.torronix.scan.a.d.process.IndexedResourceUsage;
import com.torronix.scan.a.d.process.ProcessInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.torronix.scan.agent.serialization.scan.serializer.kryo.BitPacker.*;
import static com.torronix.scan.agent.serialization.scan.serializer.kryo.KryoReadUtil.*;
import static com.torronix.scan.agent.serialization.scan.serializer.kryo.WireFormat.*;

public class CacheEventWithTagsSerializer extends AbstractKryoSerializer {
    public ResourceUsage decodeValue(ScanInput in) {
        List<String> visitedStrings = new ArrayList<>();
        return decodeValueFields(in, visitedStrings);
    }

    public void encodeValue(ResourceUsage eventToEncode, ScanOutput output) {
        Map<String, Integer> cache = new HashMap<>();
        encodeValueFields(eventToEncode, output, cache);
    }

    /**
     * Bits: 0 is timestamps, 1 allProcessesCpu, 2 totalSystemMemory and 3 processes. With all four
     * skipped, a value still spans at least thirteen header bytes: this one, ten from the pair
     * blocks and two from the list blocks.
     */
    public static void encodeValueFields(ResourceUsage eventToEncode, ScanOutput output, Map<String, Integer> cache) {
        byte optionalFields = packBits(
                isNonEmptyCollection(eventToEncode.timestamps), // 0
                validate(eventToEncode.allProcessesCpu), // 1
                isNotNull(eventToEncode.totalSystemMemory), // 2
                isNonEmptyCollection(eventToEncode.processes) // 3
        );
        // Branching on the returned header byte keeps the written fields in step with what
        // decodeValueFields will test.
        optionalFields = writeByteHeader(optionalFields, output);
        if (isBitClear(optionalFields, 0)) {
            encodeByteArrayList(eventToEncode.timestamps, output);
        }
        CacheEventPairCodec.encodePair(eventToEncode.buildProcessCpu, output);
        CacheEventPairCodec.encodePair(eventToEncode.buildChildProcessesCpu, output);
        CacheEventPairCodec.encodePair(eventToEncode.allProcessesCpuSum, output);
        if (isBitClear(optionalFields, 1)) {
            writeBytes(eventToEncode.allProcessesCpu, output);
        }
        CacheEventPairCodec.encodePair(eventToEncode.buildProcessMemory, output);
        CacheEventPairCodec.encodePair(eventToEncode.buildChildProcessesMemory, output);
        CacheEventPairCodec.encodePair(eventToEncode.allProcessesMemory, output);
        if (isBitClear(optionalFields, 2)) {
            writeVarLong(eventToEncode.totalSystemMemory, output);
        }
        CacheEventPairCodec.encodePair(eventToEncode.diskReadSpeed, output);
        CacheEventPairCodec.encodePair(eventToEncode.diskWriteSpeed, output);
        CacheEventPairCodec.encodePair(eventToEncode.networkDownloadSpeed, output);
        CacheEventPairCodec.encodePair(eventToEncode.networkUploadSpeed, output);
        if (isBitClear(optionalFields, 3)) {
            encodeItemList(eventToEncode.processes, output, cache);
        }
        // The two list blocks are always written and have no bit here. CPU comes before memory,
        // and decodeValueFields reads them in that order.
        CacheEventListCodec.encodeList(eventToEncode.topProcessesByCpu, output);
        CacheEventListCodec.encodeList(eventToEncode.topProcessesByMemory, output);
    }

    /**
     * A var-int count comes first, then one writeBytes per timestamp array, read back with
     * readPlainList over readBytes.
     */
    private static void encodeByteArrayList(List<? extends byte[]> list, ScanOutput output) {
        writeVarInt(list.size(), output);
        for (byte[] arr : list) {
            writeBytes(arr, output);
        }
    }

    /**
     * Example: two processes are written as var-int 2 followed by two field groups, each from
     * ExceptionInfoSerializer.writeFields using the shared cache.
     */
    private static void encodeItemList(List<? extends ProcessInfo> list, ScanOutput output, Map<String, Integer> cache) {
        writeVarInt(list.size(), output);
        for (ProcessInfo valueList : list) {
            ExceptionInfoSerializer.writeFields(valueList, output, cache);
        }
    }

    /**
     * Reads follow encodeValueFields step for step. Skipped parts default to immutable empty
     * lists, an empty byte array or null.
     */
    public static ResourceUsage decodeValueFields(ScanInput input, List<String> visitedStrings) {
        byte optionalFields = (byte) readByte(input);
        List<byte[]> timestamps = isBitClear(optionalFields, 0) ? readPlainList(() -> readBytes(input), input) : Collections.emptyList();
        // The process-package ResourceUsage is written out in full because the import of the
        // data-package class this serializer builds already uses the simple name ResourceUsage.
        com.torronix.scan.a.d.process.ResourceUsage buildProcessCpu = CacheEventPairCodec.decodePair(input);
        com.torronix.scan.a.d.process.ResourceUsage buildChildProcessesCpu = CacheEventPairCodec.decodePair(input);
        com.torronix.scan.a.d.process.ResourceUsage allProcessesCpuSum = CacheEventPairCodec.decodePair(input);
        byte[] allProcessesCpu = isBitClear(optionalFields, 1) ? readBytes(input) : new byte[]{};
        com.torronix.scan.a.d.process.ResourceUsage buildProcessMemory = CacheEventPairCodec.decodePair(input);
        com.torronix.scan.a.d.process.ResourceUsage buildChildProcessesMemory = CacheEventPairCodec.decodePair(input);
        com.torronix.scan.a.d.process.ResourceUsage allProcessesMemory = CacheEventPairCodec.decodePair(input);
        Long totalSystemMemory = isBitClear(optionalFields, 2) ? readVarLong(input) : null;
        com.torronix.scan.a.d.process.ResourceUsage diskReadSpeed = CacheEventPairCodec.decodePair(input);
        com.torronix.scan.a.d.process.ResourceUsage diskWriteSpeed = CacheEventPairCodec.decodePair(input);
        com.torronix.scan.a.d.process.ResourceUsage networkDownloadSpeed = CacheEventPairCodec.decodePair(input);
        com.torronix.scan.a.d.process.ResourceUsage networkUploadSpeed = CacheEventPairCodec.decodePair(input);
        // visitedStrings is passed on so process strings resolve against the same table as the
        // rest of this value.
        List<ProcessInfo> processes = isBitClear(optionalFields, 3) ? readPlainList(() -> ExceptionInfoSerializer.readFields(input, visitedStrings), input) : Collections.emptyList();
        // Both list blocks are read every time, matching the two trailing encodeList calls.
        IndexedResourceUsage topProcessesByCpu = CacheEventListCodec.decodeList(input);
        IndexedResourceUsage topProcessesByMemory = CacheEventListCodec.decodeList(input);

        return new ResourceUsage(timestamps, buildProcessCpu, buildChildProcessesCpu, allProcessesCpuSum, allProcessesCpu, buildProcessMemory, buildChildProcessesMemory, allProcessesMemory, totalSystemMemory, diskReadSpeed, diskWriteSpeed, networkDownloadSpeed, networkUploadSpeed, processes, topProcessesByCpu, topProcessesByMemory);
    }

    /**
     * Each call starts a new cache through encodeValue. The cast throws ClassCastException for
     * anything that is not this ResourceUsage type.
     */
    @Override
    public void writeValue(Object o, ScanOutput kryo) {
        encodeValue((ResourceUsage) o, kryo);
    }

    @Override
    public Object readValue(ScanInput kryo) {
        return decodeValue(kryo);
    }
}
