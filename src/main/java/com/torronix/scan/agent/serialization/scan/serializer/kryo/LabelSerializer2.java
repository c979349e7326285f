/*
 * Converts a ProjectId to and from the stream as a header byte followed by projectId, buildUri and
 * name, each only when its header bit is clear. The two strings share the visitedStrings table,
 * and the single-argument instance methods give each call a fresh one.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.model.meta.ProjectId;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LabelSerializer2 extends AbstractKryoSerializer {

  public ProjectId readEvent(ScanInput kin) {
    return readEvent(kin, new ArrayList<>());
  }

  public void writeEvent(ProjectId value, ScanOutput kout) {
    writeEvent(value, kout, new HashMap<>());
  }

  /**
   * Bits 0, 1 and 2 gate projectId, buildUri and name. readEvent must test the same bits in the
   * same order, and buildUri must come before name on both sides so string table entries line up.
   */
  public static void writeEvent(ProjectId event, ScanOutput out, Map<String, Integer> visitedStrings) {
    byte packedBits = BitPacker.packBits(
      WireFormat.isNonZero(event.projectId),
      WireFormat.isNonEmpty(event.buildUri),
      WireFormat.isNonEmpty(event.name)
    );

    byte bits = WireFormat.writeByteHeader(packedBits, out);

    if (BitPacker.isBitClear(bits, 0)) {
      WireFormat.writeVarLong(event.projectId, out);
    }

    if (BitPacker.isBitClear(bits, 1)) {
      WireFormat.writeString(event.buildUri, out, visitedStrings);
    }

    if (BitPacker.isBitClear(bits, 2)) {
      WireFormat.writeString(event.name, out, visitedStrings);
    }
  }

  public static ProjectId readEvent(ScanInput in, List<String> visitedStrings) {
    byte bits = KryoReadUtil.readByte(in);

    // Skipped fields rebuild as 0 and empty strings, never null. For example, if only bit 0 is
    // set, the stream holds buildUri then name, and projectId comes back as 0.
    long projectId = BitPacker.isBitClear(bits, 0)? KryoReadUtil.readVarLong(in) : 0;

    String buildUri = BitPacker.isBitClear(bits, 1)? KryoReadUtil.readString(in, visitedStrings) : "";

    String name = BitPacker.isBitClear(bits, 2)? KryoReadUtil.readString(in, visitedStrings) : "";

    return new ProjectId(projectId, buildUri, name);
  }

  /**
   * A value of any other type fails the cast with ClassCastException before any byte is written.
   */
  @Override
  public void writeValue(Object value, ScanOutput kout) {
    writeEvent((ProjectId) value, kout);
  }

  @Override
  public Object readValue(ScanInput kin) {
    return readEvent(kin);
  }
}
