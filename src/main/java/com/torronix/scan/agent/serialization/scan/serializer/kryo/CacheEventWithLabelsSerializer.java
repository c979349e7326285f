/*
 * Serializes a ResourceUsage2 as one header byte with five presence bits, then a fixed sequence.
 * Ten ResourceUsage blocks are always written through CacheEventPairCodec, each with its own
 * header byte. Between them come the optional timestamp arrays, CPU bytes, total memory, process
 * list and index lists. Process entries go through ExceptionInfoSerializer with the same string
 * table as the rest of the value. decodeValueFields reads the identical sequence, so any change to
 * field order must be made on both sides together.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.data.ResourceUsage2;
import com.torronix.scan.a.d.process.ProcessInfo;
import com.torronix.scan.a.d.process.ResourceUsage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.torronix.scan.agent.serialization.scan.serializer.kryo.BitPacker.*;
import static com.torronix.scan.agent.serialization.scan.serializer.kryo.KryoReadUtil.*;
import static com.torronix.scan.agent.serialization.scan.serializer.kryo.WireFormat.*;

public class CacheEventWithLabelsSerializer extends AbstractKryoSerializer {
    public ResourceUsage2 decodeValue(ScanInput in) {
        List<String> visitedStrings = new ArrayList<>();
        return decodeValueFields(in, visitedStrings);
    }

    public void encodeValue(ResourceUsage2 eventToEncode, ScanOutput output) {
        Map<String, Integer> cache = new HashMap<>();
        encodeValueFields(eventToEncode, output, cache);
    }

    /**
     * Bits: 0 is timestamps, 1 allProcessesCpu, 2 totalSystemMemory, 3 processes and 4
     * topProcesses. A value with all five parts skipped still takes at least eleven bytes: this
     * header plus one header for each of the ten pair blocks.
     */
    public static void encodeValueFields(ResourceUsage2 eventToEncode, ScanOutput output, Map<String, Integer> cache) {
        byte optionalFields = packBits(
                isNonEmptyCollection(eventToEncode.timestamps), // 0
                validate(eventToEncode.allProcessesCpu), // 1
                isNotNull(eventToEncode.totalSystemMemory), // 2
                isNonEmptyCollection(eventToEncode.processes), // 3
                isNonEmptyCollection(eventToEncode.topProcesses) // 4
        );
        // Later branches test the returned header byte, so what is written always agrees with the
        // bits the decoder reads.
        optionalFields = writeByteHeader(optionalFields, output);
        if (isBitClear(optionalFields, 0)) {
            encodeByteArrayList(eventToEncode.timestamps, output);
        }
        // Pair blocks have no bit in this header because each writes its own, so they are written
        // every time and decodePair always finds a header to read.
        CacheEventPairCodec.encodePair(eventToEncode.buildProcessCpu, output);
        CacheEventPairCodec.encodePair(eventToEncode.buildChildProcessesCpu, output);
        CacheEventPairCodec.encodePair(eventToEncode.allProcessesCpuSum, output);
        if (isBitClear(optionalFields, 1)) {
            writeBytes(eventToEncode.allProcessesCpu, output);
        }
        CacheEventPairCodec.encodePair(eventToEncode.buildProcessMemory, output);
        CacheEventPairCodec.encodePair(eventToEncode.buildChildProcessesMemory, output);
        CacheEventPairCodec.encodePair(eventToEncode.allProcessesMemory, output);
        // This field is tested with isNotNull, and the decoder turns it into null rather than 0
        // when it is skipped.
        if (isBitClear(optionalFields, 2)) {
            writeVarLong(eventToEncode.totalSystemMemory, output);
        }
        CacheEventPairCodec.encodePair(eventToEncode.diskReadSpeed, output);
        CacheEventPairCodec.encodePair(eventToEncode.diskWriteSpeed, output);
        CacheEventPairCodec.encodePair(eventToEncode.networkDownloadSpeed, output);
        CacheEventPairCodec.encodePair(eventToEncode.networkUploadSpeed, output);
        if (isBitClear(optionalFields, 3)) {
            // Each ProcessInfo goes through ExceptionInfoSerializer.writeFields with the shared
            // cache, so its strings join the same table as the rest of this value.
            encodeItemList(eventToEncode.processes, output, cache);
        }
        if (isBitClear(optionalFields, 4)) {
            encodeIntListList(eventToEncode.topProcesses, output);
        }
    }

    /**
     * A var-int count comes first, then one writeBytes per array; the decoder reads it back with
     * readPlainList over readBytes.
     */
    private static void encodeByteArrayList(List<? extends byte[]> list, ScanOutput output) {
        writeVarInt(list.size(), output);
        for (byte[] arr : list) {
            writeBytes(arr, output);
        }
    }

    /**
     * Example: two processes are written as var-int 2 followed by two field groups from
     * ExceptionInfoSerializer.writeFields.
     */
    private static void encodeItemList(List<? extends ProcessInfo> list, ScanOutput output, Map<String, Integer> cache) {
        writeVarInt(list.size(), output);
        for (ProcessInfo valueList : list) {
            ExceptionInfoSerializer.writeFields(valueList, output, cache);
        }
    }

    private static void encodeIntList(List<? extends Integer> list, ScanOutput output) {
        writeVarInt(list.size(), output);
        for (Integer integer : list) {
            writeVarInt(integer, output);
        }
    }

    /**
     * Example: [[1], [4, 2]] is written as var-ints 2, 1, 1, 2, 4, 2: the outer count, then each
     * inner count followed by its elements.
     */
    private static void encodeIntListList(List<? extends List<Integer>> list, ScanOutput output) {
        writeVarInt(list.size(), output);
        for (List<Integer> valueList : list) {
            encodeIntList(valueList, output);
        }
    }

    /**
     * Each read matches one write in encodeValueFields, in the same order. Skipped optional parts
     * come back as immutable empty lists, an empty byte array or null, and the ten pair blocks are
     * always read.
     */
    public static ResourceUsage2 decodeValueFields(ScanInput input, List<String> visitedStrings) {
        byte optionalFields = (byte) readByte(input);
        List<byte[]> labels = isBitClear(optionalFields, 0) ? readPlainList(() -> readBytes(input), input) : Collections.emptyList();
        ResourceUsage buildProcessCpu = CacheEventPairCodec.decodePair(input);
        ResourceUsage buildChildProcessesCpu = CacheEventPairCodec.decodePair(input);
        ResourceUsage allProcessesCpuSum = CacheEventPairCodec.decodePair(input);
        byte[] data = isBitClear(optionalFields, 1) ? readBytes(input) : new byte[]{};
        ResourceUsage buildProcessMemory = CacheEventPairCodec.decodePair(input);
        ResourceUsage buildChildProcessesMemory = CacheEventPairCodec.decodePair(input);
        ResourceUsage allProcessesMemory = CacheEventPairCodec.decodePair(input);
        Long totalSystemMemory = isBitClear(optionalFields, 2) ? readVarLong(input) : null;
        ResourceUsage diskReadSpeed = CacheEventPairCodec.decodePair(input);
        ResourceUsage diskWriteSpeed = CacheEventPairCodec.decodePair(input);
        ResourceUsage networkDownloadSpeed = CacheEventPairCodec.decodePair(input);
        ResourceUsage networkUploadSpeed = CacheEventPairCodec.decodePair(input);
        // visitedStrings is passed on so ExceptionInfoSerializer.readFields resolves strings
        // against the same table as the rest of this value.
        List<ProcessInfo> processes = isBitClear(optionalFields, 3) ? readPlainList(() -> ExceptionInfoSerializer.readFields(input, visitedStrings), input) : Collections.emptyList();
        List<List<Integer>> indices = isBitClear(optionalFields, 4) ? readPlainList(() -> readPlainList(() -> readVarInt(input), input), input) : Collections.emptyList();

        // Constructor arguments follow read order: labels, data and indices hold the values
        // written from timestamps, allProcessesCpu and topProcesses.
        return new ResourceUsage2(labels, buildProcessCpu, buildChildProcessesCpu, allProcessesCpuSum, data, buildProcessMemory, buildChildProcessesMemory, allProcessesMemory, totalSystemMemory, diskReadSpeed, diskWriteSpeed, networkDownloadSpeed, networkUploadSpeed, processes, indices);
    }

    /**
     * Each call goes through encodeValue, which starts a new cache. The cast throws
     * ClassCastException for anything that is not a ResourceUsage2.
     */
    @Override
    public void writeValue(Object o, ScanOutput kryo) {
        encodeValue((ResourceUsage2) o, kryo);
    }

    @Override
    public Object readValue(ScanInput kryo) {
        return decodeValue(kryo);
    }
}
