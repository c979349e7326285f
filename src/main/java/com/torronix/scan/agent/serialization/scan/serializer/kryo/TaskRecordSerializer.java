/*
 * Writes and reads one SbtProcess as a header byte followed by id, name, displayName and type,
 * each only when its header bit is clear. The two strings pass through the caller's string table,
 * so their order relative to other string writes in the same event must stay fixed.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.sbt.ProcessRelation;
import com.torronix.scan.sbt.SbtProcess;
import java.util.List;
import java.util.Map;

public class TaskRecordSerializer {

  /**
   * Bits 0 to 3 gate id, name, displayName and type, matching the order in which read tests them.
   */
  static void write(SbtProcess event, ScanOutput out, Map<String, Integer> visitedStrings) {
    byte packedBits = BitPacker.packBits(
      WireFormat.isNonZero(event.id),
      WireFormat.isNonEmpty(event.name),
      WireFormat.isNotNull(event.displayName),
      WireFormat.isNotFirstConstant(event.type)
    );

    byte bits = WireFormat.writeByteHeader(packedBits, out);

    if (BitPacker.isBitClear(bits, 0)) {
      WireFormat.writeVarLong(event.id, out);
    }

    if (BitPacker.isBitClear(bits, 1)) {
      WireFormat.writeString(event.name, out, visitedStrings);
    }

    if (BitPacker.isBitClear(bits, 2)) {
      WireFormat.writeString(event.displayName, out, visitedStrings);
    }

    if (BitPacker.isBitClear(bits, 3)) {
      WireFormat.writeEnum(event.type, out);
    }
  }

  static SbtProcess read(ScanInput in, List<String> visitedStrings) {
    byte bits = KryoReadUtil.readByte(in);

    // A missing id becomes 0, name becomes an empty string, displayName stays null, and type falls
    // back to ProcessRelation.SELF. Of these fields, only displayName can come back null.
    long id = BitPacker.isBitClear(bits, 0)? KryoReadUtil.readVarLong(in) : 0;

    String name = BitPacker.isBitClear(bits, 1)? KryoReadUtil.readString(in, visitedStrings) : "";

    String displayName = BitPacker.isBitClear(bits, 2)? KryoReadUtil.readString(in, visitedStrings) : null;

    ProcessRelation type = BitPacker.isBitClear(bits, 3)? KryoReadUtil.readEnum(ProcessRelation.values(), in) : ProcessRelation.SELF;

    return new SbtProcess(id, name, displayName, type);

  }
}
