/*
 * Serializes a test-selection finished event, a task id plus an optional failure type and failure
 * id, as a one-byte header of three presence bits followed by the present payloads. readFields
 * mirrors writeFields in field order and per-field encoding.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.testselection.FailureType;
import com.torronix.scan.testselection.TestSelectionFinished;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LongEnumLongEventSerializer extends AbstractKryoSerializer {
  public TestSelectionFinished readEvent(ScanInput kin) {
    return readFields(kin, new ArrayList<>());
  }
  
  public void writeEvent(TestSelectionFinished value, ScanOutput kout) {
    writeFields(value, kout, new HashMap<>());
  }

  
  public static void writeFields(
      TestSelectionFinished event, ScanOutput out, Map<String, Integer> visitedStrings) {
    // Each bit stands for one field: non-zero taskId, non-null failureType, non-null failureId.
    final short flags =
        WireFormat.writeByteHeader(
            BitPacker.packBits(
                WireFormat.isNonZero(event.taskId),
                WireFormat.isNotNull(event.failureType),
                WireFormat.isNotNull(event.failureId)),
            out);

    if (BitPacker.isBitClear(flags, 0)) {
      // taskId is fixed-width here but failureId below is variable-length; the reader repeats this
      // exact pairing, so swapping either one desynchronizes the stream.
      WireFormat.writeLong(event.taskId, out);
    }

    if (BitPacker.isBitClear(flags, 1)) {
      WireFormat.writeEnum(event.failureType, out);
    }

    if (BitPacker.isBitClear(flags, 2)) {
      WireFormat.writeVarLong(event.failureId, out);
    }
  }

  /**
   * For example, a header with only bit 1 clear reads just the enum, and returns taskId 0 with a
   * null failureId.
   */
  public static TestSelectionFinished readFields(ScanInput in, List<String> visitedStrings) {
    final short flags =
        (short) KryoReadUtil.readByte(in);

    final long taskId =
        BitPacker.isBitClear(flags, 0)
            ? KryoReadUtil.readLong(in)
            : 0L;

    final FailureType failureType =
        BitPacker.isBitClear(flags, 1)
            ? KryoReadUtil.readEnum(FailureType.values(), in)
            : null;

    // Boxing keeps the absent case as null instead of 0, so a present zero id and a missing id
    // stay distinguishable.
    final Long failureId =
        BitPacker.isBitClear(flags, 2)
            ? Long.valueOf(KryoReadUtil.readVarLong(in))
            : null;

    return new TestSelectionFinished(taskId, failureType, failureId);
  }
  
  @Override
  public void writeValue(Object value, ScanOutput kout) {
    writeEvent((TestSelectionFinished) value, kout);
  }
  
  @Override
  public Object readValue(ScanInput kin) {
    return readEvent(kin);
  }
}
