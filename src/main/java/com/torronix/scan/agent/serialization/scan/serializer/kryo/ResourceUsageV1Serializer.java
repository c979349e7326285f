/*
 * Encodes a version 1 resource-usage record: one header byte with five presence flags, then a
 * fixed sequence where the optional fields appear only when flagged. The optional fields are the
 * timestamp list, the all-process CPU bytes, total memory, the process list and the top-process
 * index lists. Ten ResourceSample fields are always written, each with its own header through
 * BytesEventSerializer2. The read path walks the identical sequence, and process entries go
 * through ReferenceSerializer2 with the shared string table.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.event2.ResourceUsage_1_0;
import com.torronix.scan.telemetry.resource.ProcessInfo;
import com.torronix.scan.telemetry.resource.ResourceSample;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds no state; a new string table is created on each top-level read or write.
 */
public class ResourceUsageV1Serializer extends AbstractKryoSerializer {

    public ResourceUsage_1_0 readResourceUsage(ScanInput kin) {
        List<String> visitedStrings = new ArrayList<>();
        return readResourceUsageTracked(kin, visitedStrings);
    }

    public void writeValue(ResourceUsage_1_0 value, ScanOutput kout) {
        Map<String, Integer> visitedStrings = new HashMap<>();
        writeResourceUsageTracked(value, kout, visitedStrings);
    }

    /**
     * Optional fields are interleaved with the always-present samples rather than grouped, so
     * every field must be written and read in exactly this order. Changing the order on one side
     * only corrupts everything after it.
     */
    public static void writeResourceUsageTracked(ResourceUsage_1_0 event, ScanOutput out, Map<String, Integer> visitedStrings) {
        // header byte with one presence flag per optional field
        byte bitFlags = WireFormat.writeByteHeader(BitPacker.packBits(
                WireFormat.isNonEmptyCollection(event.timestamps),
                WireFormat.validate(event.allProcessesCpu),
                WireFormat.isNotNull(event.totalSystemMemory),
                WireFormat.isNonEmptyCollection(event.processes),
                WireFormat.isNonEmptyCollection(event.topProcesses)
        ), out);
        // Bit 0 covers the timestamp list; an empty list is left out and later read back as an
        // empty list.
        if (BitPacker.isBitClear(bitFlags, 0)) {
            writeByteArrayList(event.timestamps, out);
        }
        // These three CPU samples are written even when empty, because each carries its own
        // presence header.
        BytesEventSerializer2.writeBytesEvent(event.buildProcessCpu, out);
        BytesEventSerializer2.writeBytesEvent(event.buildChildProcessesCpu, out);
        BytesEventSerializer2.writeBytesEvent(event.allProcessesCpuSum, out);
        // Bit 1 covers allProcessesCpu; when it is absent the reader substitutes a new empty
        // array.
        if (BitPacker.isBitClear(bitFlags, 1)) {
            WireFormat.writeBytes(event.allProcessesCpu, out);
        }
        BytesEventSerializer2.writeBytesEvent(event.buildProcessMemory, out);
        BytesEventSerializer2.writeBytesEvent(event.buildChildProcessesMemory, out);
        BytesEventSerializer2.writeBytesEvent(event.allProcessesMemory, out);
        // totalSystemMemory is a nullable Long checked for null, not zero, so a stored 0 is
        // written and reads back as 0, while null reads back as null.
        if (BitPacker.isBitClear(bitFlags, 2)) {
            WireFormat.writeVarLong(event.totalSystemMemory, out);
        }
        // These four disk and network samples are always written, in the same order the reader
        // expects.
        BytesEventSerializer2.writeBytesEvent(event.diskReadSpeed, out);
        BytesEventSerializer2.writeBytesEvent(event.diskWriteSpeed, out);
        BytesEventSerializer2.writeBytesEvent(event.networkDownloadSpeed, out);
        BytesEventSerializer2.writeBytesEvent(event.networkUploadSpeed, out);
        // Process entries use the shared visitedStrings, so strings they contain are handled in
        // the same table as the rest of the record.
        if (BitPacker.isBitClear(bitFlags, 3)) {
            writeItemList(event.processes, out, visitedStrings);
        }
        // The top-process indices are written as nested var-int lists; for example, [[4, 9]]
        // becomes 1, 2, 4, 9.
        if (BitPacker.isBitClear(bitFlags, 4)) {
            writeNestedIntLists(event.topProcesses, out);
        }
    }

    /**
     * Writes the count first, then each array through writeBytes. The reader mirrors this with
     * readPlainList over readBytes.
     */
    private static void writeByteArrayList(List<? extends byte[]> values, ScanOutput out) {
        WireFormat.writeVarInt(values.size(), out);
        for (byte[] item : values) {
            WireFormat.writeBytes(item, out);
        }
    }

    /**
     * Writes the count, then each ProcessInfo through ReferenceSerializer2, passing the same
     * string table through every entry.
     */
    private static void writeItemList(List<? extends ProcessInfo> values, ScanOutput out, Map<String, Integer> visitedStrings) {
        WireFormat.writeVarInt(values.size(), out);
        for (ProcessInfo item : values) {
            ReferenceSerializer2.writeEventFields(item, out, visitedStrings);
        }
    }

    /**
     * Writes the count, then each value as a var-int; this is used only for the inner lists of
     * writeNestedIntLists.
     */
    private static void writeIntList(List<? extends Integer> values, ScanOutput out) {
        WireFormat.writeVarInt(values.size(), out);
        for (Integer item : values) {
            WireFormat.writeVarInt(item, out);
        }
    }

    /**
     * Writes the outer count, then each inner list with its own count, matching the two nested
     * readPlainList calls on the read side.
     */
    private static void writeNestedIntLists(List<? extends List<Integer>> values, ScanOutput out) {
        WireFormat.writeVarInt(values.size(), out);
        for (List<Integer> item : values) {
            writeIntList(item, out);
        }
    }

    /**
     * Within this method, visitedStrings is passed only to the process entries, but it must be the
     * list shared with the whole enclosing value.
     */
    public static ResourceUsage_1_0 readResourceUsageTracked(ScanInput in, List<String> visitedStrings) {
        byte bitFlags = KryoReadUtil.readByte(in);
        List<byte[]> timestamps = BitPacker.isBitClear(bitFlags, 0) ?
                KryoReadUtil.readPlainList(
                        () -> KryoReadUtil.readBytes(in),
                        in) :
                Collections.emptyList();
        // These reads carry no bit check, because the writer emits every sample unconditionally.
        ResourceSample buildProcessCpu = BytesEventSerializer2.readBytesEvent(in);
        ResourceSample buildChildProcessesCpu = BytesEventSerializer2.readBytesEvent(in);
        ResourceSample allProcessesCpuSum = BytesEventSerializer2.readBytesEvent(in);
        // A missing CPU array becomes a new empty array, not null.
        byte[] allProcessesCpu = BitPacker.isBitClear(bitFlags, 1) ? KryoReadUtil.readBytes(in) : new byte[0];
        ResourceSample buildProcessMemory = BytesEventSerializer2.readBytesEvent(in);
        ResourceSample buildChildProcessesMemory = BytesEventSerializer2.readBytesEvent(in);
        ResourceSample allProcessesMemory = BytesEventSerializer2.readBytesEvent(in);
        // The conditional mixes a long with null, so a missing total stays null instead of
        // becoming 0.
        Long totalSystemMemory = BitPacker.isBitClear(bitFlags, 2) ? KryoReadUtil.readVarLong(in) : null;
        ResourceSample diskReadSpeed = BytesEventSerializer2.readBytesEvent(in);
        ResourceSample diskWriteSpeed = BytesEventSerializer2.readBytesEvent(in);
        ResourceSample networkDownloadSpeed = BytesEventSerializer2.readBytesEvent(in);
        ResourceSample networkUploadSpeed = BytesEventSerializer2.readBytesEvent(in);
        // Each element is rebuilt by ReferenceSerializer2 against the same string list; an absent
        // list becomes an empty list.
        List<ProcessInfo> processes =  BitPacker.isBitClear(bitFlags, 3) ?
                KryoReadUtil.readPlainList(
                        () -> ReferenceSerializer2.readEventFields(in, visitedStrings),
                        in) :
                Collections.emptyList();
        // The outer supplier reads one inner var-int list per element, mirroring
        // writeNestedIntLists. An absent field becomes an empty list.
        List<List<Integer>> topProcesses = BitPacker.isBitClear(bitFlags, 4) ?
                KryoReadUtil.readPlainList(() ->
                        KryoReadUtil.readPlainList(
                                () -> KryoReadUtil.readVarInt(in),
                                in
                        ),
                in) :
                Collections.emptyList();

        // The values are passed in the same order in which they were read from the stream.
        return new ResourceUsage_1_0(
                timestamps,
                buildProcessCpu,
                buildChildProcessesCpu,
                allProcessesCpuSum,
                allProcessesCpu,
                buildProcessMemory,
                buildChildProcessesMemory,
                allProcessesMemory,
                totalSystemMemory,
                diskReadSpeed,
                diskWriteSpeed,
                networkDownloadSpeed,
                networkUploadSpeed,
                processes,
                topProcesses
        );
    }

    @Override
    public void writeValue(Object value, ScanOutput kout) {
        writeValue((ResourceUsage_1_0) value, kout);
    }

    @Override
    public Object readValue(ScanInput kin) {
        return readResourceUsage(kin);
    }
}
