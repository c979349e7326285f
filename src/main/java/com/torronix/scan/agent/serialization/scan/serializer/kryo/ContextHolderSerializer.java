/*
 * Writes and reads a ScopedKey as a header byte, then its Scope2 through ContextRecordSerializer
 * and its label as a string, each only when its header bit is clear.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.model.sbt.Scope2;
import com.torronix.scan.model.sbt.ScopedKey;
import java.util.List;
import java.util.Map;

public class ContextHolderSerializer {

  /**
   * The string table is passed to ContextRecordSerializer before the label is written. The reader
   * must pass its list through in the same order, or string lookups drift.
   */
  static void write(ScopedKey event, ScanOutput out, Map<String, Integer> visitedStrings) {
    byte packedBits = BitPacker.packBits(
      WireFormat.isNotNull(event.scope),
      WireFormat.isNonEmpty(event.label)
    );

    byte bits = WireFormat.writeByteHeader(packedBits, out);

    if (BitPacker.isBitClear(bits, 0)) {
      ContextRecordSerializer.write(event.scope, out, visitedStrings);
    }

    if (BitPacker.isBitClear(bits, 1)) {
      WireFormat.writeString(event.label, out, visitedStrings);
    }
  }

  static ScopedKey read(ScanInput in, List<String> visitedStrings) {
    byte bits = KryoReadUtil.readByte(in);

    // If bit 0 is not clear, the scope comes back as null. If bit 1 is not clear, the label comes
    // back as an empty string.
    Scope2 scope = BitPacker.isBitClear(bits, 0)? ContextRecordSerializer.read(in, visitedStrings) : null;

    String label = BitPacker.isBitClear(bits, 1)? KryoReadUtil.readString(in, visitedStrings) : "";

    ScopedKey result = new ScopedKey(scope, label);

    return result;
  }
}
