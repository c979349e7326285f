/*
 * Encodes and decodes a GoalExecutionFinished as a header byte plus up to six optional fields. It
 * has no originExecutionTime, so outcome and every later field sit one bit lower than in
 * TaskFinishedCodec; for example, outcome is bit 2 here but bit 3 there.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import static com.torronix.scan.agent.serialization.scan.serializer.kryo.KryoReadUtil.*;
import static com.torronix.scan.agent.serialization.scan.serializer.kryo.WireFormat.*;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.data.GoalExecutionFinished;
import com.torronix.scan.model.cache.CacheabilityReason;
import com.torronix.scan.model.cache.ExecutionOutcome;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TaskResultCodec extends AbstractKryoSerializer {

  public GoalExecutionFinished readTaskResult(ScanInput input) {
    return readTaskResultFields(input, new ArrayList<>());
  }

  public void writeTaskResult(GoalExecutionFinished object, ScanOutput output) {
    writeTaskResultFields(object, output, new HashMap<>());
  }


  /**
   * Order is 0 id, 1 originBuildInvocationId, 2 outcome, 3 cachingDisabledReasonCategory, 4
   * nonCacheableReason, 5 failureId, and bits 6 and 7 are unused. Inserting a field in the middle
   * would renumber every later bit, and bytes written with the old numbering would no longer read
   * back correctly.
   */
  public static void writeTaskResultFields(GoalExecutionFinished value, ScanOutput out, Map<String, Integer> strings) {
    byte bits = writeByteHeader(BitPacker.packBits(
      isNonZero(value.id),
      isNotNull(value.originBuildInvocationId),
      isNotFirstConstant(value.outcome),
      isNotNull(value.cachingDisabledReasonCategory),
      isNotNull(value.nonCacheableReason),
      isNotNull(value.failureId)
    ), out);
    if (BitPacker.isBitClear(bits, 0)) {
      writeLong(value.id, out);
    }
    if (BitPacker.isBitClear(bits, 1)) {
      writeString(value.originBuildInvocationId, out, strings);
    }
    if (BitPacker.isBitClear(bits, 2)) {
      writeEnum(value.outcome, out);
    }
    if (BitPacker.isBitClear(bits, 3)) {
      writeEnum(value.cachingDisabledReasonCategory, out);
    }
    if (BitPacker.isBitClear(bits, 4)) {
      writeString(value.nonCacheableReason, out, strings);
    }
    if (BitPacker.isBitClear(bits, 5)) {
      writeLong(value.failureId, out);
    }
  }

  /**
   * Defaults are 0 for id, ExecutionOutcome.SKIPPED for outcome, and null for the rest. id and
   * failureId use fixed-width readLong to match writeLong.
   */
  public static GoalExecutionFinished readTaskResultFields(ScanInput in, List<String> strings) {
    short bits = readByte(in);
    long id = BitPacker.isBitClear(bits, 0) ? readLong(in) : 0;
    String originBuildInvocationId = BitPacker.isBitClear(bits, 1) ? readString(in, strings) : null;
    ExecutionOutcome outcome = BitPacker.isBitClear(bits, 2) ? readEnum(ExecutionOutcome.values(), in) : ExecutionOutcome.SKIPPED;
    CacheabilityReason cachingDisabledReasonCategory = BitPacker.isBitClear(bits, 3) ? readEnum(CacheabilityReason.values(), in) : null;
    String nonCacheableReason = BitPacker.isBitClear(bits, 4) ? readString(in, strings) : null;
    Long failureId = BitPacker.isBitClear(bits, 5) ? readLong(in) : null;
    return new GoalExecutionFinished(id, originBuildInvocationId, outcome, cachingDisabledReasonCategory, nonCacheableReason, failureId);
  }

  /**
   * Casts to GoalExecutionFinished. Any other type throws ClassCastException before anything is
   * written.
   */
  @Override
  public void writeValue(Object object, ScanOutput output) {
    writeTaskResult((GoalExecutionFinished) object, output);
  }

  /**
   * Each call decodes with a fresh string table from readTaskResult.
   */
  @Override
  public Object readValue(ScanInput input) {
    return readTaskResult(input);
  }
}
