/*
 * Encodes DockerUserNamedValue as a header byte, then the key and value strings, each only when
 * present, both through the shared string table. The two fields use different presence tests and
 * different defaults: key is checked with isNonEmpty and decodes as the empty string when absent,
 * while value is checked with isNotNull and decodes as null. The instance entry points start each
 * call with a fresh table.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.docker.DockerUserNamedValue;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OptionalTextSerializer extends AbstractKryoSerializer {

  public DockerUserNamedValue readOptionalText(ScanInput i) {
    return readOptionalText(i, new ArrayList<>());
  }

  public void writeOptionalText(DockerUserNamedValue o, ScanOutput i) {
    writeOptionalText(o, i, new HashMap<>());
  }

  // key: String
  // value: String - Optional
  public static void writeOptionalText(DockerUserNamedValue event, ScanOutput out, Map<String, Integer> visitedStrings) {
    byte bitMask = WireFormat.writeByteHeader(BitPacker.packBits(
      WireFormat.isNonEmpty(event.key),
      WireFormat.isNotNull(event.value)
    ), out);

    // Key comes first, then value. readOptionalText relies on this order to assign each string to
    // the right field.
    if (BitPacker.isBitClear(bitMask,0)) {
      WireFormat.writeString(event.key, out, visitedStrings);
    }
    if (BitPacker.isBitClear(bitMask,1)) {
      WireFormat.writeString(event.value, out, visitedStrings);
    }
  }

  public static DockerUserNamedValue readOptionalText(ScanInput i, List<String> visitedStrings){
    byte headerBitmask = KryoReadUtil.readByte(i);

    String key;
    if (BitPacker.isBitClear(headerBitmask, 0)) {
      key = KryoReadUtil.readString(i, visitedStrings);
    } else {
      key = "";
    }

    String value;
    if (BitPacker.isBitClear(headerBitmask, 1)) {
      value = KryoReadUtil.readString(i, visitedStrings);
    } else {
      // An absent value stays null rather than empty, unlike the key's default.
      value = null;
    }

    return new DockerUserNamedValue(key, value);
  }

  @Override
  public void writeValue(Object value, ScanOutput kout) {
    writeOptionalText((DockerUserNamedValue) value, kout);
  }

  @Override
  public Object readValue(ScanInput kin) {
    return readOptionalText(kin);
  }
}
