/*
 * Encodes EvaluateSettingsStarted as a header byte, an optional long id and an optional buildPath
 * string. This is the same layout as the first two fields of LongStringRefSerializer, without the
 * third bit. Reader and writer test bits 0 and 1 in the same order, and absent fields decode as 0
 * and the empty string.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.event2.EvaluateSettingsStarted;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LongStringSerializer2 extends AbstractKryoSerializer {

  public EvaluateSettingsStarted readLongString(ScanInput i) {
    return readLongString(i, new ArrayList<>());
  }

  public void writeLongString(EvaluateSettingsStarted value, ScanOutput kout) {
    writeLongString(value, kout, new HashMap<>());
  }

  // id: Long - Optional
  // buildPath: String - Optional
  public static void writeLongString(EvaluateSettingsStarted event, ScanOutput out, Map<String, Integer> visitedStrings) {
    byte bitMask = WireFormat.writeByteHeader(BitPacker.packBits(
      WireFormat.isNonZero(event.id),
      WireFormat.isNonEmpty(event.buildPath)
    ), out);

    // Only nonzero ids are written, so an id of 0 costs nothing beyond the header byte.
    if (BitPacker.isBitClear(bitMask,0)) {
      WireFormat.writeLong(event.id, out);
    }
    if (BitPacker.isBitClear(bitMask,1)) {
      WireFormat.writeString(event.buildPath, out, visitedStrings);
    }
  }

  /**
   * The header byte must be read first, because every later read depends on its bits.
   */
  public static EvaluateSettingsStarted readLongString(ScanInput i, List<String> visitedStrings){
    byte headerBitmask = KryoReadUtil.readByte(i);

    long id;
    if (BitPacker.isBitClear(headerBitmask, 0)) {
      id = KryoReadUtil.readLong(i);
    } else {
      id = 0;
    }

    String buildPath;
    if (BitPacker.isBitClear(headerBitmask, 1)) {
      buildPath = KryoReadUtil.readString(i, visitedStrings);
    } else {
      buildPath = "";
    }
    return new EvaluateSettingsStarted(id, buildPath);
  }

  @Override
  public void writeValue(Object value, ScanOutput kout) {
    writeLongString((EvaluateSettingsStarted)value, kout);
  }

  @Override
  public Object readValue(ScanInput kin) {
    return readLongString(kin);
  }
}
