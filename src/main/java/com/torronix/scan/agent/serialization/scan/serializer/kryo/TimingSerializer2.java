/*
 * Serializes a Timing as a header byte followed by start, end and label, each only when its bit is
 * clear, and reads the same layout back.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.model.sbt.Timing;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TimingSerializer2 extends AbstractKryoSerializer {

  public Timing readEvent(ScanInput kin) {
    return readEvent(kin, new ArrayList<>());
  }

  public void writeEvent(Timing value, ScanOutput kout) {
    writeEvent(value, kout, new HashMap<>());
  }

  /**
   * Bits 0, 1 and 2 gate start, end and label. start and end use writeLong rather than
   * writeVarLong, so readEvent must use readLong for them; changing one side alone corrupts every
   * field after it.
   */
  public static void writeEvent(Timing event, ScanOutput out, Map<String, Integer> visitedStrings) {
    byte packedBits = BitPacker.packBits(
      WireFormat.isNonZero(event.start),
      WireFormat.isNonZero(event.end),
      WireFormat.isNonEmpty(event.label)
    );

    byte bits = WireFormat.writeByteHeader(packedBits, out);


    if (BitPacker.isBitClear(bits, 0)) {
      WireFormat.writeLong(event.start, out);
    }

    if (BitPacker.isBitClear(bits, 1)) {
      WireFormat.writeLong(event.end, out);
    }

    if (BitPacker.isBitClear(bits, 2)) {
      WireFormat.writeString(event.label, out, visitedStrings);
    }
  }

  public static Timing readEvent(ScanInput in, List<String> visitedStrings) {
    byte bits = KryoReadUtil.readByte(in);

    // Skipped fields read back as 0, 0 and an empty string. For example, if the header leaves only
    // bits 0 and 2 clear, the stream holds start then label, and end rebuilds as 0.
    long start = BitPacker.isBitClear(bits, 0)? KryoReadUtil.readLong(in) : 0;

    long end = BitPacker.isBitClear(bits, 1)? KryoReadUtil.readLong(in) : 0;

    String label = BitPacker.isBitClear(bits, 2)? KryoReadUtil.readString(in, visitedStrings) : "";

    return new Timing(start, end, label);
  }

  /**
   * Any value that is not a Timing fails the cast with ClassCastException before writing.
   */
  @Override
  public void writeValue(Object value, ScanOutput kout) {
    writeEvent((Timing) value, kout);
  }

  @Override
  public Object readValue(ScanInput kin) {
    return readEvent(kin);
  }
}
