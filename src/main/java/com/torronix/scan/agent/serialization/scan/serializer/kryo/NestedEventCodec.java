/*
 * Encodes and decodes a NestedEvent, which is a name plus a list of ListenerType values, behind a
 * header byte. It is used inside another codec's value, such as each entry of BuildEventCodec2's
 * listener list, and takes that codec's string table.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import static com.torronix.scan.agent.serialization.scan.serializer.kryo.KryoReadUtil.*;
import static com.torronix.scan.agent.serialization.scan.serializer.kryo.WireFormat.*;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.extension.ListenerType;
import com.torronix.scan.extension.NestedEvent;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class NestedEventCodec {

  static void writeEvent(NestedEvent value, ScanOutput out, Map<String, Integer> strings) {
    byte bits = writeByteHeader(BitPacker.packBits(
      isNonEmpty(value.name),
      isNonEmptyCollection(value.listenerTypes)
    ), out);
    if (BitPacker.isBitClear(bits, 0)) {
      writeString(value.name, out, strings);
    }
    if (BitPacker.isBitClear(bits, 1)) {
      writeEnumList(value.listenerTypes, out);
    }
  }

  /**
   * Writes the count and then each enum through writeEnum. Enums use no string table, so this
   * helper takes none.
   */
  private static void writeEnumList(List<? extends ListenerType> value, ScanOutput out) {
    writeVarInt(value.size(), out);
    for (ListenerType enumValue : value) {
      writeEnum(enumValue, out);
    }
  }

  /**
   * An omitted name reads back as an empty string and an omitted list as the immutable
   * Collections.emptyList(). A caller must not add to a list that was absent on the wire.
   */
  static NestedEvent readEvent(ScanInput in, List<String> strings) {
    short bits = readByte(in);
    String name = BitPacker.isBitClear(bits, 0) ? readString(in, strings) : "";
    List<ListenerType> listenerTypes = BitPacker.isBitClear(bits, 1)
      ? readPlainList(() -> readEnum(ListenerType.values(), in), in)
      : Collections.emptyList();
    return new NestedEvent(name, listenerTypes);
  }
}
