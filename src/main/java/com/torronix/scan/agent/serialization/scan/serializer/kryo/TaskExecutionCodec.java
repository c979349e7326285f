/*
 * Encodes and decodes a GoalExecutionFinishedWithStore as a header byte plus up to eight optional
 * fields, which uses all eight bit indices. It differs from TaskFinishedCodec in two ways: it
 * writes id and failureId as variable-length longs, and it adds storeEnabled at bit 7. Neither
 * layout can be read with the other codec's reader.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import static com.torronix.scan.agent.serialization.scan.serializer.kryo.KryoReadUtil.*;
import static com.torronix.scan.agent.serialization.scan.serializer.kryo.WireFormat.*;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.data.GoalExecutionFinishedWithStore;
import com.torronix.scan.model.cache.CacheabilityReason;
import com.torronix.scan.model.cache.ExecutionOutcome;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TaskExecutionCodec extends AbstractKryoSerializer {

  public GoalExecutionFinishedWithStore readTaskExecution(ScanInput input) {
    return readTaskExecutionFields(input, new ArrayList<>());
  }

  public void writeTaskExecution(GoalExecutionFinishedWithStore object, ScanOutput output) {
    writeTaskExecutionFields(object, output, new HashMap<>());
  }


  /**
   * Bit order is id, originBuildInvocationId, originExecutionTime, outcome,
   * cachingDisabledReasonCategory, nonCacheableReason, failureId, storeEnabled. The read side uses
   * the same indices and the same variable-length encodings.
   */
  public static void writeTaskExecutionFields(GoalExecutionFinishedWithStore value, ScanOutput out, Map<String, Integer> strings) {
    byte bits = writeByteHeader(BitPacker.packBits(
      isNonZero(value.id),
      isNotNull(value.originBuildInvocationId),
      isNotNull(value.originExecutionTime),
      isNotFirstConstant(value.outcome),
      isNotNull(value.cachingDisabledReasonCategory),
      isNotNull(value.nonCacheableReason),
      isNotNull(value.failureId),
      isNotNull(value.storeEnabled)
    ), out);
    if (BitPacker.isBitClear(bits, 0)) {
      writeVarLong(value.id, out);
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
      writeVarLong(value.failureId, out);
    }
    if (BitPacker.isBitClear(bits, 7)) {
      // storeEnabled is written with writeBoolean but read back by calling in.readBoolean()
      // directly on the ScanInput, so the two must stay byte-compatible.
      writeBoolean(value.storeEnabled, out);
    }
  }

  /**
   * Omitted fields read as 0 for id, ExecutionOutcome.SKIPPED for outcome, and null for every
   * other field.
   */
  public static GoalExecutionFinishedWithStore readTaskExecutionFields(ScanInput in, List<String> strings) {
    short bits = readByte(in);
    long id = BitPacker.isBitClear(bits, 0) ? readVarLong(in) : 0;
    String originBuildInvocationId = BitPacker.isBitClear(bits, 1) ? readString(in, strings) : null;
    // readVarLong's result is boxed into Long because this field needs null for the absent case.
    Long originExecutionTime = BitPacker.isBitClear(bits, 2) ? readVarLong(in) : null;
    ExecutionOutcome outcome = BitPacker.isBitClear(bits, 3) ? readEnum(ExecutionOutcome.values(), in) : ExecutionOutcome.SKIPPED;
    CacheabilityReason cachingDisabledReasonCategory = BitPacker.isBitClear(bits, 4) ? readEnum(CacheabilityReason.values(), in) : null;
    String nonCacheableReason = BitPacker.isBitClear(bits, 5) ? readString(in, strings) : null;
    Long failureId = BitPacker.isBitClear(bits, 6) ? readVarLong(in) : null;
    // Unlike the other fields, storeEnabled bypasses the static read helpers.
    Boolean storeEnabled = BitPacker.isBitClear(bits, 7) ? in.readBoolean() : null;
    return new GoalExecutionFinishedWithStore(id, originBuildInvocationId, originExecutionTime, outcome, cachingDisabledReasonCategory, nonCacheableReason, failureId, storeEnabled);
  }

  @Override
  public void writeValue(Object object, ScanOutput output) {
    writeTaskExecution((GoalExecutionFinishedWithStore) object, output);
  }

  @Override
  public Object readValue(ScanInput input) {
    return readTaskExecution(input);
  }
}
