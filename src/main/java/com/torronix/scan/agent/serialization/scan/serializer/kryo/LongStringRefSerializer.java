/*
 * Encodes EvaluateSettingsStartedWithParent as a header byte followed by only the present fields
 * in fixed order: id as a long, buildPath through the shared string table, and parent through
 * EnumLongEventCodec. Reading checks the same three header bits in the same order and fills each
 * absent field with a default: 0, the empty string, or null. The instance entry points allocate a
 * fresh string table per call, while the static forms let an enclosing serializer share one table
 * across nested values.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.event2.EvaluateSettingsStartedWithParent;
import com.torronix.scan.model.configcache.ApplicationParent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LongStringRefSerializer extends AbstractKryoSerializer {

  public EvaluateSettingsStartedWithParent readLongStringRef(ScanInput i) {
    return readLongStringRef(i, new ArrayList<>());
  }

  public void writeLongStringRef(EvaluateSettingsStartedWithParent o, ScanOutput i) {
    writeLongStringRef(o, i, new HashMap<>());
  }

  // id: Long - Optional
  // buildPath: String - Optional
  // parent: ApplicationParent - Optional
  public static void writeLongStringRef(EvaluateSettingsStartedWithParent event, ScanOutput out, Map<String, Integer> visitedStrings) {
    byte bitMask = WireFormat.writeByteHeader(BitPacker.packBits(
      WireFormat.isNonZero(event.id),
      WireFormat.isNonEmpty(event.buildPath),
      WireFormat.isNotNull(event.parent)
    ), out);

    // A zero id is omitted, so zero and absent decode the same way. An id of 7 with no path and no
    // parent costs the header plus one long.
    if (BitPacker.isBitClear(bitMask,0)) {
      WireFormat.writeLong(event.id, out);
    }
    if (BitPacker.isBitClear(bitMask,1)) {
      WireFormat.writeString(event.buildPath, out, visitedStrings);
    }
    // parent gets no string table, so its encoding never touches the shared table.
    if (BitPacker.isBitClear(bitMask,2)) {
      EnumLongEventCodec.writeEvent(event.parent, out);
    }
  }

  public static EvaluateSettingsStartedWithParent readLongStringRef(ScanInput i, List<String> visitedStrings){
    byte headerBitmask = KryoReadUtil.readByte(i);

    long id;
    if (BitPacker.isBitClear(headerBitmask,0)) {
      id = KryoReadUtil.readLong(i);
    } else {
      id = 0;
    }

    String buildPath;
    if (BitPacker.isBitClear(headerBitmask, 1)) {
      buildPath = KryoReadUtil.readString(i, visitedStrings);
    } else {
      // An omitted buildPath decodes as the empty string, not as null.
      buildPath = "";
    }

    ApplicationParent parent;
    if (BitPacker.isBitClear(headerBitmask, 2)) {
      parent = EnumLongEventCodec.readEvent(i);
    } else {
      parent = null;
    }

    return new EvaluateSettingsStartedWithParent(id, buildPath, parent);
  }

  @Override
  public void writeValue(Object value, ScanOutput kout) {
    writeLongStringRef((EvaluateSettingsStartedWithParent) value, kout);
  }

  @Override
  public Object readValue(ScanInput kin) {
    return readLongStringRef(kin);
  }

}
