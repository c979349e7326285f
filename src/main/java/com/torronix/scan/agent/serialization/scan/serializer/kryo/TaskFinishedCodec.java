/*
 * Encodes and decodes a GoalExecutionFinishedWithTime as a header byte plus up to seven optional
 * fields, leaving bit 7 unused. id and failureId are fixed-width longs written with writeLong and
 * read with readLong. originExecutionTime is a variable-length long. Each pair of write and read
 * calls must keep the same choice of encoding.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import static com.torronix.scan.agent.serialization.scan.serializer.kryo.KryoReadUtil.*;
import static com.torronix.scan.agent.serialization.scan.serializer.kryo.WireFormat.*;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.data.GoalExecutionFinishedWithTime;
import com.torronix.scan.model.cache.CacheabilityReason;
import com.torronix.scan.model.cache.ExecutionOutcome;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TaskFinishedCodec extends AbstractKryoSerializer {

  public GoalExecutionFinishedWithTime readTaskFinished(ScanInput input) {
    return readTaskFinishedFields(input, new ArrayList<>());
  }

  public void writeTaskFinished(GoalExecutionFinishedWithTime object, ScanOutput output) {
    writeTaskFinishedFields(object, output, new HashMap<>());
  }


  /**
   * Index order is 0 id, 1 originBuildInvocationId, 2 originExecutionTime, 3 outcome, 4
   * cachingDisabledReasonCategory, 5 nonCacheableReason, 6 failureId. This matches
   * TaskExecutionCodec's first seven bits, but the id and failureId encodings differ.
   */
  public static void writeTaskFinishedFields(GoalExecutionFinishedWithTime value, ScanOutput out, Map<String, Integer> strings) {
    byte bits = writeByteHeader(BitPacker.packBits(
      isNonZero(value.id),
      isNotNull(value.originBuildInvocationId),
      isNotNull(value.originExecutionTime),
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
      writeVarLong(value.originExecutionTime, out);
    }
    if (BitPacker.isBitClear(bits, 3)) {
      writeEnum(value.outcome, out);
    }
    if (BitPacker.isBitClear(bits, 4)) {
      writeEnum(value.cachingDisabledReasonCategory, out);
    }
    if (BitPacker.isBitClear(bits, 5)) {
      writeString(value.nonCacheableReason, out, strings);
    }
    if (BitPacker.isBitClear(bits, 6)) {
      writeLong(value.failureId, out);
    }
  }

  /**
   * Absent fields read back as 0 for id, ExecutionOutcome.SKIPPED for outcome, or null. The
   * constructor receives them in header-bit order.
   */
  public static GoalExecutionFinishedWithTime readTaskFinishedFields(ScanInput in, List<String> strings) {
    short bits = readByte(in);
    long id = BitPacker.isBitClear(bits, 0) ? readLong(in) : 0;
    String originBuildInvocationId = BitPacker.isBitClear(bits, 1) ? readString(in, strings) : null;
    Long originExecutionTime = BitPacker.isBitClear(bits, 2) ? readVarLong(in) : null;
    ExecutionOutcome outcome = BitPacker.isBitClear(bits, 3) ? readEnum(ExecutionOutcome.values(), in) : ExecutionOutcome.SKIPPED;
    CacheabilityReason cachingDisabledReasonCategory = BitPacker.isBitClear(bits, 4) ? readEnum(CacheabilityReason.values(), in) : null;
    String nonCacheableReason = BitPacker.isBitClear(bits, 5) ? readString(in, strings) : null;
    // failureId must be read with readLong, not readVarLong as in TaskExecutionCodec, to match
    // writeLong above.
    Long failureId = BitPacker.isBitClear(bits, 6) ? readLong(in) : null;
    return new GoalExecutionFinishedWithTime(id, originBuildInvocationId, originExecutionTime, outcome, cachingDisabledReasonCategory, nonCacheableReason, failureId);
  }

  /**
   * Casts to GoalExecutionFinishedWithTime. Any other type throws ClassCastException before
   * anything is written.
   */
  @Override
  public void writeValue(Object object, ScanOutput output) {
    writeTaskFinished((GoalExecutionFinishedWithTime) object, output);
  }

  @Override
  public Object readValue(ScanInput input) {
    return readTaskFinished(input);
  }
}
