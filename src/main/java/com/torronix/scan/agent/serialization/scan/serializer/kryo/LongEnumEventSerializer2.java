/*
 * Serializes a two-field event, a long task id and a TestSelectionScope, as a one-byte header
 * whose bits 0 and 1 gate each payload. The static readFields mirrors writeFields; the string
 * table is passed along but neither field is a string.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.testselection.LongEnumData;
import com.torronix.scan.testselection.TestSelectionScope;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LongEnumEventSerializer2 extends AbstractKryoSerializer {
  public LongEnumData readEvent(ScanInput kin) {
    return readFields(kin, new ArrayList<>());
  }

  public void writeEvent(LongEnumData value, ScanOutput kout) {
    writeFields(value, kout, new HashMap<>());
  }


  public static void writeFields(
      LongEnumData event, ScanOutput out, Map<String, Integer> visitedStrings) {
    // Bit 0 reflects a non-zero taskId and bit 1 a scope other than the enum's first constant, so
    // the common default case writes only the header.
    final short flags =
        WireFormat.writeByteHeader(
            BitPacker.packBits(
                WireFormat.isNonZero(event.taskId),
                WireFormat.isNotFirstConstant(event.scope)),
            out);

    if (BitPacker.isBitClear(flags, 0)) {
      // This taskId uses the fixed-width writeLong, unlike the variable-length encoding in some
      // sibling serializers, and readFields must use readLong to match.
      WireFormat.writeLong(event.taskId, out);
    }

    if (BitPacker.isBitClear(flags, 1)) {
      WireFormat.writeEnum(event.scope, out);
    }
  }

  public static LongEnumData readFields(ScanInput in, List<String> visitedStrings) {
    final short flags =
        (short) KryoReadUtil.readByte(in);

    final long taskId =
        BitPacker.isBitClear(flags, 0)
            ? KryoReadUtil.readLong(in)
            : 0L;

    // When bit 1 is set, RELEVANT_TESTS is substituted, and no enum bytes are consumed from the
    // stream.
    final TestSelectionScope scope =
        BitPacker.isBitClear(flags, 1)
            ? KryoReadUtil.readEnum(TestSelectionScope.values(), in)
            : TestSelectionScope.RELEVANT_TESTS;

    return new LongEnumData(taskId, scope);
  }

  @Override
  public void writeValue(Object value, ScanOutput kout) {
    writeEvent((LongEnumData) value, kout);
  }

  @Override
  public Object readValue(ScanInput kin) {
    return readEvent(kin);
  }
}
