/*
 * Serializes a Scope2 as a one-byte header that gates four optional fields, refType, refId,
 * configuration and task, in that fixed order, and rebuilds it from the same layout. Both strings
 * go through the shared visitedStrings table, so write and read must make their string calls in
 * matching order.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.model.sbt.RefType;
import com.torronix.scan.model.sbt.Scope2;
import java.util.List;
import java.util.Map;

public class ContextRecordSerializer {

  static void write(Scope2 event, ScanOutput out, Map<String, Integer> visitedStrings) {
    // The bit index tested for each field must match its place in this packBits call and in read:
    // 0 refType, 1 refId, 2 configuration, 3 task. A new field needs a new bit on both sides.
    byte packedBits = BitPacker.packBits(
      WireFormat.isNotFirstConstant(event.refType),
      WireFormat.isNotNull(event.refId),
      WireFormat.isNotNull(event.configuration),
      WireFormat.isNotNull(event.task)
    );

    byte bits = WireFormat.writeByteHeader(packedBits, out);

    if (BitPacker.isBitClear(bits, 0)) {
      WireFormat.writeEnum(event.refType, out);
    }

    if (BitPacker.isBitClear(bits, 1)) {
      WireFormat.writeVarLong(event.refId, out);
    }

    if (BitPacker.isBitClear(bits, 2)) {
      WireFormat.writeString(event.configuration, out, visitedStrings);
    }

    if (BitPacker.isBitClear(bits, 3)) {
      WireFormat.writeString(event.task, out, visitedStrings);
    }
  }

  static Scope2 read(ScanInput in, List<String> visitedStrings) {
    byte bits = KryoReadUtil.readByte(in);

    // A missing refType falls back to RefType.BUILD. A missing refId, configuration or task stays
    // null, and refId is a boxed Long so that null can be held.
    RefType refType = BitPacker.isBitClear(bits, 0)? KryoReadUtil.readEnum(RefType.values(), in) : RefType.BUILD;

    Long refId = BitPacker.isBitClear(bits, 1)? KryoReadUtil.readVarLong(in) : null;

    String configuration = BitPacker.isBitClear(bits, 2)? KryoReadUtil.readString(in, visitedStrings) : null;

    String task = BitPacker.isBitClear(bits, 3)? KryoReadUtil.readString(in, visitedStrings) : null;

    Scope2 result = new Scope2(refType, refId, configuration, task);

    return result;
  }
}
