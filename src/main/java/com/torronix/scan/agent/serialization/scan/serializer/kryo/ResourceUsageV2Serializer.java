/*
 * Encodes a version 2 resource-usage record with the same layout as version 1 up to the process
 * list, but with four header flags. In place of the nested top-process index lists, it ends with
 * two TopProcesses values written by CollectionEventSerializer. Those two trailing values are
 * always written, and each carries its own header byte. One string table is created per top-level
 * call and passed to the process entries.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.event2.ResourceUsage_2_0;
import com.torronix.scan.telemetry.resource.ProcessInfo;
import com.torronix.scan.telemetry.resource.ResourceSample;
import com.torronix.scan.telemetry.resource.TopProcesses;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ResourceUsageV2Serializer extends AbstractKryoSerializer {

    /**
     * Creates a fresh string list per top-level read and passes it to every nested reader that
     * takes one.
     */
    public ResourceUsage_2_0 readResourceUsage(ScanInput kin) {
        return readResourceUsageTracked(kin, new ArrayList<>());
    }

    public void writeValue(ResourceUsage_2_0 value, ScanOutput kout) {
        writeResourceUsageTracked(value, kout, new HashMap<>());
    }

    /**
     * The order of every field, optional or not, must match readResourceUsageTracked exactly,
     * because nothing in the stream marks where one field ends.
     */
    public static void writeResourceUsageTracked(ResourceUsage_2_0 event, ScanOutput out, Map<String, Integer> visitedStrings) {
        // header byte with one presence flag per optional field
        byte bitFlags = WireFormat.writeByteHeader(BitPacker.packBits(
                WireFormat.isNonEmptyCollection(event.timestamps),
                WireFormat.validate(event.allProcessesCpu),
                WireFormat.isNotNull(event.totalSystemMemory),
                WireFormat.isNonEmptyCollection(event.processes)
        ), out);
        // Bit 0 covers the timestamp list; an empty list is left out and read back as an empty
        // list.
        if (BitPacker.isBitClear(bitFlags, 0)) {
            writeByteArrayList(event.timestamps, out);
        }
        // Each sample writes its own header and is never skipped, whatever this record's header
        // says.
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
        // Checked for null, so a stored 0 is still written; a null total reads back as null.
        if (BitPacker.isBitClear(bitFlags, 2)) {
            WireFormat.writeVarLong(event.totalSystemMemory, out);
        }
        BytesEventSerializer2.writeBytesEvent(event.diskReadSpeed, out);
        BytesEventSerializer2.writeBytesEvent(event.diskWriteSpeed, out);
        BytesEventSerializer2.writeBytesEvent(event.networkDownloadSpeed, out);
        BytesEventSerializer2.writeBytesEvent(event.networkUploadSpeed, out);
        // Process entries share visitedStrings with the rest of the record.
        if (BitPacker.isBitClear(bitFlags, 3)) {
            writeItemList(event.processes, out, visitedStrings);
        }
        // The CPU ranking is written before the memory ranking, and the reader assigns them in
        // that order. CollectionEventSerializer takes no string table, so process names travel as
        // raw byte arrays.
        CollectionEventSerializer.writeEvent(event.topProcessesByCpu, out);
        CollectionEventSerializer.writeEvent(event.topProcessesByMemory, out);
    }

    private static void writeByteArrayList(List<? extends byte[]> values, ScanOutput out) {
        WireFormat.writeVarInt(values.size(), out);
        for (byte[] item : values) {
            WireFormat.writeBytes(item, out);
        }
    }

    private static void writeItemList(List<? extends ProcessInfo> values, ScanOutput out, Map<String, Integer> visitedStrings) {
        WireFormat.writeVarInt(values.size(), out);
        for (ProcessInfo item : values) {
            ReferenceSerializer2.writeEventFields(item, out, visitedStrings);
        }
    }

    /**
     * Within this method, visitedStrings is used only by the process entries; the two rankings at
     * the end are read without it.
     */
    public static ResourceUsage_2_0 readResourceUsageTracked(ScanInput in, List<String> visitedStrings) {
        byte bitFlags = KryoReadUtil.readByte(in);
        List<byte[]> timestamps = BitPacker.isBitClear(bitFlags, 0) ?
                KryoReadUtil.readPlainList(
                        () -> KryoReadUtil.readBytes(in),
                        in) :
                Collections.emptyList();
        ResourceSample buildProcessCpu = BytesEventSerializer2.readBytesEvent(in);
        ResourceSample buildChildProcessesCpu = BytesEventSerializer2.readBytesEvent(in);
        ResourceSample allProcessesCpuSum = BytesEventSerializer2.readBytesEvent(in);
        // A missing CPU array becomes a new empty array.
        byte[] allProcessesCpu = BitPacker.isBitClear(bitFlags, 1) ? KryoReadUtil.readBytes(in) : new byte[0];
        ResourceSample buildProcessMemory = BytesEventSerializer2.readBytesEvent(in);
        ResourceSample buildChildProcessesMemory = BytesEventSerializer2.readBytesEvent(in);
        ResourceSample allProcessesMemory = BytesEventSerializer2.readBytesEvent(in);
        // The conditional mixes a long with null, so a missing total stays null.
        Long totalSystemMemory = BitPacker.isBitClear(bitFlags, 2) ? KryoReadUtil.readVarLong(in) : null;
        ResourceSample diskReadSpeed = BytesEventSerializer2.readBytesEvent(in);
        ResourceSample diskWriteSpeed = BytesEventSerializer2.readBytesEvent(in);
        ResourceSample networkDownloadSpeed = BytesEventSerializer2.readBytesEvent(in);
        ResourceSample networkUploadSpeed = BytesEventSerializer2.readBytesEvent(in);
        // An absent process list becomes an empty list, not null.
        List<ProcessInfo> processes = BitPacker.isBitClear(bitFlags, 3) ?
                KryoReadUtil.readPlainList(
                        () -> ReferenceSerializer2.readEventFields(in, visitedStrings),
                        in) :
                Collections.emptyList();
        // Each call reads one header byte plus its flagged fields. The first call yields the CPU
        // ranking and the second the memory ranking, as written.
        TopProcesses topProcessesByCpu = CollectionEventSerializer.readValue(in);
        TopProcesses topProcessesByMemory = CollectionEventSerializer.readValue(in);

        return new ResourceUsage_2_0(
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
                topProcessesByCpu,
                topProcessesByMemory
        );
    }

    @Override
    public void writeValue(Object value, ScanOutput kout) {
        writeValue((ResourceUsage_2_0) value, kout);
    }

    @Override
    public Object readValue(ScanInput kin) {
        return readResourceUsage(kin);
    }
}
