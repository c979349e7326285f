/*
 * Round-trips a test-selection finished event that carries a selection profile: a one-byte header
 * with four presence bits, then the task id, failure type, failure id and profile in that order,
 * each only if its bit is clear. readFields decodes in the same order and encodings that
 * writeFields uses, so both must change together.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.testselection.FailureType;
import com.torronix.scan.testselection.SelectionProfile;
import com.torronix.scan.testselection.TestSelectionFinishedWithProfile;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LongEnumLongEnumEventSerializer extends AbstractKryoSerializer {
  public TestSelectionFinishedWithProfile readEvent(ScanInput kin) {
    return readFields(kin, new ArrayList<>());
  }
  
  public void writeEvent(TestSelectionFinishedWithProfile value, ScanOutput kout) {
    writeFields(value, kout, new HashMap<>());
  }

  
  public static void writeFields(
      TestSelectionFinishedWithProfile event, ScanOutput out, Map<String, Integer> visitedStrings) {
    // Bit 0 tracks a non-zero taskId, while bits 1 to 3 track non-null objects. A zero taskId
    // therefore costs nothing beyond the header, and a null enum or id is simply omitted.
    final short flags =
        WireFormat.writeByteHeader(
            BitPacker.packBits(
                WireFormat.isNonZero(event.taskId),
                WireFormat.isNotNull(event.failureType),
                WireFormat.isNotNull(event.failureId),
                WireFormat.isNotNull(event.selectionProfile)),
            out);

    if (BitPacker.isBitClear(flags, 0)) {
      // Both longs here use the variable-length encoding; the sibling without a profile writes
      // taskId with fixed-width writeLong, so their payloads are not interchangeable.
      WireFormat.writeVarLong(event.taskId, out);
    }

    if (BitPacker.isBitClear(flags, 1)) {
      WireFormat.writeEnum(event.failureType, out);
    }

    // failureId is a boxed Long and is only unboxed when its bit marks it present.
    if (BitPacker.isBitClear(flags, 2)) {
      WireFormat.writeVarLong(event.failureId, out);
    }

    if (BitPacker.isBitClear(flags, 3)) {
      WireFormat.writeEnum(event.selectionProfile, out);
    }
  }

  /**
   * Absent fields decode to 0L for taskId and to null for the three nullable fields, which matches
   * what the writer's predicates omit.
   */
  public static TestSelectionFinishedWithProfile readFields(ScanInput in, List<String> visitedStrings) {
    final short flags =
        (short) KryoReadUtil.readByte(in);

    final long taskId =
        BitPacker.isBitClear(flags, 0)
            ? KryoReadUtil.readVarLong(in)
            : 0L;

    final FailureType failureType =
        BitPacker.isBitClear(flags, 1)
            ? KryoReadUtil.readEnum(FailureType.values(), in)
            : null;

    final Long failureId =
        BitPacker.isBitClear(flags, 2)
            ? Long.valueOf(KryoReadUtil.readVarLong(in))
            : null;

    // readEnum is given the current values() array, so the decoded profile depends on the enum's
    // constant order staying the same on both ends.
    final SelectionProfile selectionProfile =
        BitPacker.isBitClear(flags, 3)
            ? KryoReadUtil.readEnum(SelectionProfile.values(), in)
            : null;

    return new TestSelectionFinishedWithProfile(taskId, failureType, failureId, selectionProfile);
  }
  
  @Override
  public void writeValue(Object value, ScanOutput kout) {
    writeEvent((TestSelectionFinishedWithProfile) value, kout);
  }
  
  @Override
  public Object readValue(ScanInput kin) {
    return readEvent(kin);
  }
}
