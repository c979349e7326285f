/*
 * Converts an SbtResourceUsageV2 to and from the stream as one header byte followed by sixteen
 * fields in a fixed order. Four fields are optional and gated by header bits 0 to 3: timestamps,
 * allProcessesCpu, totalSystemMemory and processes. The ten SbtNormalizedSamples fields go through
 * BlobSerializer, and both top-process tables go through RecordListSerializer, with no presence
 * bit of their own. The instance methods start a fresh string table for each event, while the
 * static pair lets a caller share one table across nested calls.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.sbt.SbtIndexedSamples;
import com.torronix.scan.sbt.SbtNormalizedSamples;
import com.torronix.scan.sbt.SbtProcess;
import com.torronix.scan.sbt.SbtResourceUsageV2;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExtendedProjectEventSerializer extends AbstractKryoSerializer {

  /**
   * Each call decodes with its own empty string list. It therefore pairs only with data written by
   * a call that also began with an empty map, such as writeEvent(value, kout).
   */
  public SbtResourceUsageV2 readEvent(ScanInput kin) {
    return readEvent(kin, new ArrayList<>());
  }

  public void writeEvent(SbtResourceUsageV2 value, ScanOutput kout) {
    writeEvent(value, kout, new HashMap<>());
  }

  /**
   * Fields are written in exactly the order readEvent consumes them, so moving or inserting a
   * write without the matching read shifts every later field. The unguarded BlobSerializer and
   * RecordListSerializer fields have no presence bit and must be non-null, because those writers
   * read their fields directly.
   */
  public static void writeEvent(SbtResourceUsageV2 event, ScanOutput out, Map<String, Integer> visitedStrings) {
    byte packedBits = BitPacker.packBits(
      WireFormat.isNonEmptyCollection(event.timestamps),
      WireFormat.validate(event.allProcessesCpu),
      WireFormat.isNotNull(event.totalSystemMemory),
      WireFormat.isNonEmptyCollection(event.processes)
    );

    byte bits = WireFormat.writeByteHeader(packedBits, out);


    // Bit 0 gates timestamps, written as a count and then each byte array.
    if (BitPacker.isBitClear(bits, 0)) {
      writeByteArrays(event.timestamps, out);
    }

    // This and the other sample blocks are always written, each with its own inner header byte.
    BlobSerializer.write(event.buildProcessCpu, out);

    BlobSerializer.write(event.buildChildProcessesCpu, out);

    BlobSerializer.write(event.allProcessesCpuSum, out);

    if (BitPacker.isBitClear(bits, 1)) {
      WireFormat.writeBytes(event.allProcessesCpu, out);
    }

    BlobSerializer.write(event.buildProcessMemory, out);

    BlobSerializer.write(event.buildChildProcessesMemory, out);

    BlobSerializer.write(event.allProcessesMemory, out);

    if (BitPacker.isBitClear(bits, 2)) {
      WireFormat.writeVarLong(event.totalSystemMemory, out);
    }

    BlobSerializer.write(event.diskReadSpeed, out);

    BlobSerializer.write(event.diskWriteSpeed, out);

    BlobSerializer.write(event.networkDownloadSpeed, out);

    BlobSerializer.write(event.networkUploadSpeed, out);

    // Only processes use the string table, through TaskRecordSerializer. The two
    // RecordListSerializer calls after it take no table.
    if (BitPacker.isBitClear(bits, 3)) {
      writeProcesses(event.processes, out, visitedStrings);
    }

    RecordListSerializer.write(event.topProcessesByCpu, out);

    RecordListSerializer.write(event.topProcessesByMemory, out);
  }

  /**
   * Emits the list size as a varint, then each element with writeBytes. On the read side,
   * readPlainList must consume that count before the elements.
   */
  private static void writeByteArrays(List<? extends byte[]> values, ScanOutput out) {
    WireFormat.writeVarInt(values.size(), out);
    for (byte[] v: values) {
      WireFormat.writeBytes(v, out);
    }
  }

  private static void writeProcesses(List<? extends SbtProcess> values, ScanOutput out, Map<String, Integer> visitedStrings) {
    WireFormat.writeVarInt(values.size(), out);
    for (SbtProcess v: values) {
      TaskRecordSerializer.write(v, out, visitedStrings);
    }
  }

  public static SbtResourceUsageV2 readEvent(ScanInput in, List<String> visitedStrings) {
    byte bits = KryoReadUtil.readByte(in);

    // Absent lists come back as Collections.emptyList(), which is immutable. An absent
    // allProcessesCpu comes back as an empty array, and an absent totalSystemMemory stays null.
    List<byte[]> timestamps = BitPacker.isBitClear(bits, 0)? KryoReadUtil.readPlainList(() -> KryoReadUtil.readBytes(in), in) : Collections.emptyList();

    SbtNormalizedSamples buildProcessCpu = BlobSerializer.read(in);

    SbtNormalizedSamples buildChildProcessesCpu = BlobSerializer.read(in);

    SbtNormalizedSamples allProcessesCpuSum = BlobSerializer.read(in);

    byte[] allProcessesCpu = BitPacker.isBitClear(bits, 1)? KryoReadUtil.readBytes(in) : new byte[0];

    SbtNormalizedSamples buildProcessMemory = BlobSerializer.read(in);

    SbtNormalizedSamples buildChildProcessesMemory = BlobSerializer.read(in);

    SbtNormalizedSamples allProcessesMemory = BlobSerializer.read(in);

    Long totalSystemMemory = BitPacker.isBitClear(bits, 2)? KryoReadUtil.readVarLong(in) : null;

    SbtNormalizedSamples diskReadSpeed = BlobSerializer.read(in);

    SbtNormalizedSamples diskWriteSpeed = BlobSerializer.read(in);

    SbtNormalizedSamples networkDownloadSpeed = BlobSerializer.read(in);

    SbtNormalizedSamples networkUploadSpeed = BlobSerializer.read(in);

    // Each process is read through TaskRecordSerializer with the same visitedStrings list,
    // mirroring writeProcesses.
    List<SbtProcess> processes = BitPacker.isBitClear(bits, 3)? KryoReadUtil.readPlainList(() -> TaskRecordSerializer.read(in, visitedStrings), in) : Collections.emptyList();

    SbtIndexedSamples topProcessesByCpu = RecordListSerializer.read(in);

    SbtIndexedSamples topProcessesByMemory = RecordListSerializer.read(in);

    SbtResourceUsageV2 result = new SbtResourceUsageV2(timestamps, buildProcessCpu, buildChildProcessesCpu, allProcessesCpuSum, allProcessesCpu, buildProcessMemory, buildChildProcessesMemory, allProcessesMemory, totalSystemMemory, diskReadSpeed, diskWriteSpeed, networkDownloadSpeed, networkUploadSpeed, processes, topProcessesByCpu, topProcessesByMemory);

    return result;
  }

  /**
   * The cast means a value that is not an SbtResourceUsageV2 fails with ClassCastException before
   * anything is written.
   */
  @Override
  public void writeValue(Object value, ScanOutput kout) {
    writeEvent((SbtResourceUsageV2) value, kout);
  }

  @Override
  public Object readValue(ScanInput kin) {
    return readEvent(kin);
  }
}
