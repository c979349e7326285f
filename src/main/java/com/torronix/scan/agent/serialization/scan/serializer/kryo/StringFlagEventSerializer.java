/*
 * Serializes a test output event (task id, owner, message text and a standard-error flag) as a
 * one-byte header followed by the present payloads. Bits 0 to 2 gate the two fixed-width longs and
 * the message string, and bit 3 is the stdErr flag itself. readFields walks the bits in the order
 * writeFields sets them.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.event2.TestOutput;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StringFlagEventSerializer extends AbstractKryoSerializer {
  public TestOutput readEvent(ScanInput kin) {
    return readFields(kin, new ArrayList<>());
  }
  
  public void writeEvent(TestOutput value, ScanOutput kout) {
    writeFields(value, kout, new HashMap<>());
  }
  
  
  public static void writeFields(
      TestOutput event, ScanOutput out, Map<String, Integer> visitedStrings) {
    // Four predicates give bits 0 to 3. Example: taskId 1, owner 0, message "x" and stdErr true
    // leave bits 0, 2 and 3 clear, so the payload is one long and one string.
    final short flags =
        WireFormat.writeByteHeader(
            BitPacker.packBits(
                WireFormat.isNonZero(event.taskId),
                WireFormat.isNonZero(event.owner),
                WireFormat.isNonEmpty(event.message),
                WireFormat.isTrue(event.stdErr)),
            out);
    
    if (BitPacker.isBitClear(flags, 0)) {
      WireFormat.writeLong(event.taskId, out);
    }
    
    if (BitPacker.isBitClear(flags, 1)) {
      WireFormat.writeLong(event.owner, out);
    }
    
    // The message goes through the string table, so a repeated message within the same table can
    // be resolved by readString on the other side.
    if (BitPacker.isBitClear(flags, 2)) {
      WireFormat.writeString(event.message, out, visitedStrings);
    }
  }
  
  /**
   * Absent longs decode to 0 and an absent message to "". stdErr needs no payload, which is why it
   * is the last value and reads nothing from the stream.
   */
  public static TestOutput readFields(ScanInput in, List<String> visitedStrings) {
    final short flags = (short)KryoReadUtil.readByte(in);
    
    final long taskId =
        BitPacker.isBitClear(flags, 0)
            ? KryoReadUtil.readLong(in)
            : 0L;
    
    final long owner = BitPacker.isBitClear(flags, 1)
        ? KryoReadUtil.readLong(in)
        : 0L;
    
    // The writer omits an empty message, so "" is the faithful default here, not null.
    final String message =
        BitPacker.isBitClear(flags, 2)
            ? KryoReadUtil.readString(in, visitedStrings)
            : "";
    
    // the flag is carried by the header bit alone
    final boolean stdErr =
        BitPacker.isBitClear(flags, 3);
    
    return new TestOutput(taskId, owner, message, stdErr);
  }
  
  @Override
  public void writeValue(Object value, ScanOutput kout) {
    writeEvent((TestOutput) value, kout);
  }
  
  @Override
  public Object readValue(ScanInput kin) {
    return readEvent(kin);
  }
}
