/*
 * Converts an SbtResourceUsageV1 to and from the stream as one header byte followed by fifteen
 * fields in a fixed order. Five fields are optional and gated by header bits 0 to 4: timestamps,
 * allProcessesCpu, totalSystemMemory, processes and topProcesses. The ten SbtNormalizedSamples
 * fields go through BlobSerializer with no bit of their own. topProcesses is a nested list of
 * ints, written as an outer count and then, for each inner list, a count followed by its values.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.sbt.SbtNormalizedSamples;
import com.torronix.scan.sbt.SbtProcess;
import com.torronix.scan.sbt.SbtResourceUsageV1;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProjectEventSerializer2 extends AbstractKryoSerializer {

  /**
   * Each call starts with an empty string list, so it only decodes data written by a call that
   * began with an empty map, such as writeEvent(value, kout).
   */
  public SbtResourceUsageV1 readEvent(ScanInput kin) {
    return readEvent(kin, new ArrayList<>());
  }

  public void writeEvent(SbtResourceUsageV1 value, ScanOutput kout) {
    writeEvent(value, kout, new HashMap<>());
  }

  /**
   * Header bit i guards the i-th check in packBits. All guarded fields and the unguarded sample
   * blocks must be written in the order readEvent reads them, or every later field is misread. The
   * BlobSerializer fields must be non-null, because BlobSerializer.write reads their fields
   * directly.
   */
  public static void writeEvent(SbtResourceUsageV1 event, ScanOutput out, Map<String, Integer> visitedStrings) {
    byte packedBits = BitPacker.packBits(
      WireFormat.isNonEmptyCollection(event.timestamps),
      WireFormat.validate(event.allProcessesCpu),
      WireFormat.isNotNull(event.totalSystemMemory),
      WireFormat.isNonEmptyCollection(event.processes),
      WireFormat.isNonEmptyCollection(event.topProcesses)
    );

    byte bits = WireFormat.writeByteHeader(packedBits, out);


    // Bit 0 gates timestamps, written as a count and then each byte array through writeByteArrays.
    if (BitPacker.isBitClear(bits, 0)) {
      writeByteArrays(event.timestamps, out);
    }

    BlobSerializer.write(event.buildProcessCpu, out);

    BlobSerializer.write(event.buildChildProcessesCpu, out);

    BlobSerializer.write(event.allProcessesCpuSum, out);

    if (BitPacker.isBitClear(bits, 1)) {
      WireFormat.writeBytes(event.allProcessesCpu, out);
    }

    BlobSerializer.write(event.buildProcessMemory, out);

    BlobSerializer.write(event.buildChildProcessesMemory, out);

    BlobSerializer.write(event.allProcessesMemory, out);

    // totalSystemMemory is a boxed value checked with isNotNull, so a null value is never passed
    // to writeVarLong here.
    if (BitPacker.isBitClear(bits, 2)) {
      WireFormat.writeVarLong(event.totalSystemMemory, out);
    }

    BlobSerializer.write(event.diskReadSpeed, out);

    BlobSerializer.write(event.diskWriteSpeed, out);

    BlobSerializer.write(event.networkDownloadSpeed, out);

    BlobSerializer.write(event.networkUploadSpeed, out);

    // Only this field touches the string table; each process passes it to TaskRecordSerializer in
    // list order.
    if (BitPacker.isBitClear(bits, 3)) {
      writeProcesses(event.processes, out, visitedStrings);
    }

    // Bit 4 gates topProcesses, the last field. For example, [[3, 7], []] becomes writeVarInt
    // calls with 2, then 2, 3, 7, then 0.
    if (BitPacker.isBitClear(bits, 4)) {
      writeIntListList(event.topProcesses, out);
    }
  }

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

  /**
   * Writes a count and then each value, mirroring the inner readPlainList over readVarInt in
   * readEvent.
   */
  private static void writeIntList(List<? extends Integer> values, ScanOutput out) {
    WireFormat.writeVarInt(values.size(), out);
    for (Integer v: values) {
      WireFormat.writeVarInt(v, out);
    }
  }

  private static void writeIntListList(List<? extends List<Integer>> values, ScanOutput out) {
    WireFormat.writeVarInt(values.size(), out);
    for (List<Integer> v: values) {
      writeIntList(v, out);
    }
  }

  /**
   * Reads in the same field order as writeEvent. The visitedStrings list is consulted only for the
   * processes entries, through TaskRecordSerializer.
   */
  public static SbtResourceUsageV1 readEvent(ScanInput in, List<String> visitedStrings) {
    byte bits = KryoReadUtil.readByte(in);

    List<byte[]> timestamps = BitPacker.isBitClear(bits, 0)? KryoReadUtil.readPlainList(() -> KryoReadUtil.readBytes(in), in) : Collections.emptyList();

    SbtNormalizedSamples buildProcessCpu = BlobSerializer.read(in);

    SbtNormalizedSamples buildChildProcessesCpu = BlobSerializer.read(in);

    SbtNormalizedSamples allProcessesCpuSum = BlobSerializer.read(in);

    byte[] allProcessesCpu = BitPacker.isBitClear(bits, 1)? KryoReadUtil.readBytes(in) : new byte[0];

    SbtNormalizedSamples buildProcessMemory = BlobSerializer.read(in);

    SbtNormalizedSamples buildChildProcessesMemory = BlobSerializer.read(in);

    SbtNormalizedSamples allProcessesMemory = BlobSerializer.read(in);

    // A missing totalSystemMemory stays null, while missing lists come back as immutable empty
    // lists and a missing allProcessesCpu as an empty array.
    Long totalSystemMemory = BitPacker.isBitClear(bits, 2)? KryoReadUtil.readVarLong(in) : null;

    SbtNormalizedSamples diskReadSpeed = BlobSerializer.read(in);

    SbtNormalizedSamples diskWriteSpeed = BlobSerializer.read(in);

    SbtNormalizedSamples networkDownloadSpeed = BlobSerializer.read(in);

    SbtNormalizedSamples networkUploadSpeed = BlobSerializer.read(in);

    List<SbtProcess> processes = BitPacker.isBitClear(bits, 3)? KryoReadUtil.readPlainList(() -> TaskRecordSerializer.read(in, visitedStrings), in) : Collections.emptyList();

    // The nested readPlainList calls mirror writeIntListList. The outer call reads the outer
    // count, and each inner call reads one inner count and then that many varints.
    List<List<Integer>> topProcesses = BitPacker.isBitClear(bits, 4)? KryoReadUtil.readPlainList(() -> KryoReadUtil.readPlainList(() -> KryoReadUtil.readVarInt(in), in), in) : Collections.emptyList();

    SbtResourceUsageV1 result = new SbtResourceUsageV1(timestamps, buildProcessCpu, buildChildProcessesCpu, allProcessesCpuSum, allProcessesCpu, buildProcessMemory, buildChildProcessesMemory, allProcessesMemory, totalSystemMemory, diskReadSpeed, diskWriteSpeed, networkDownloadSpeed, networkUploadSpeed, processes, topProcesses);

    return result;
  }

  /**
   * The cast rejects any value that is not an SbtResourceUsageV1 with ClassCastException before
   * writing.
   */
  @Override
  public void writeValue(Object value, ScanOutput kout) {
    writeEvent((SbtResourceUsageV1) value, kout);
  }

  @Override
  public Object readValue(ScanInput kin) {
    return readEvent(kin);
  }
}
