/*
 * Encodes and decodes an Extension as a header byte plus the fields it marks present. The nested
 * location goes to LabelCodec and each listener to NestedEventCodec. Those nested codecs receive
 * the same string table as the outer value, so strings in the extension and in its listeners pass
 * through one table on each side. All eight bit indices of the header byte are in use, so this
 * header has no room for another optional field.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import static com.torronix.scan.agent.serialization.scan.serializer.kryo.KryoReadUtil.*;
import static com.torronix.scan.agent.serialization.scan.serializer.kryo.WireFormat.*;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.extension.Extension;
import com.torronix.scan.extension.ExtensionLocation;
import com.torronix.scan.extension.NestedEvent;
import com.torronix.scan.model.pathroot.FilePath;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BuildEventCodec2 extends AbstractKryoSerializer {

  public Extension readBuildEvent(ScanInput input) {
    return readBuildEventFields(input, new ArrayList<>());
  }

  public void writeBuildEvent(Extension object, ScanOutput output) {
    writeBuildEventFields(object, output, new HashMap<>());
  }


  /**
   * Bits 0 to 7 map to id, groupId, artifactId, version, location, realmName, type and listeners,
   * in that order. The write blocks below and readBuildEventFields must both follow it. The type
   * bit comes from isNotFirstConstant and the listeners bit from isNonEmptyCollection.
   */
  public static void writeBuildEventFields(Extension value, ScanOutput out, Map<String, Integer> strings) {
    byte bits = writeByteHeader(BitPacker.packBits(
      isNonZero(value.id),
      isNotNull(value.groupId),
      isNotNull(value.artifactId),
      isNotNull(value.version),
      isNotNull(value.location),
      isNotNull(value.realmName),
      isNotFirstConstant(value.type),
      isNonEmptyCollection(value.listeners)
    ), out);
    if (BitPacker.isBitClear(bits, 0)) {
      writeLong(value.id, out);
    }
    if (BitPacker.isBitClear(bits, 1)) {
      writeString(value.groupId, out, strings);
    }
    if (BitPacker.isBitClear(bits, 2)) {
      writeString(value.artifactId, out, strings);
    }
    if (BitPacker.isBitClear(bits, 3)) {
      writeString(value.version, out, strings);
    }
    if (BitPacker.isBitClear(bits, 4)) {
      // writeLabel always writes its own header byte, so a present location costs at least one
      // byte whatever its contents.
      LabelCodec.writeLabel(value.location, out, strings);
    }
    if (BitPacker.isBitClear(bits, 5)) {
      writeString(value.realmName, out, strings);
    }
    if (BitPacker.isBitClear(bits, 6)) {
      writeEnum(value.type, out);
    }
    if (BitPacker.isBitClear(bits, 7)) {
      writeEventList(value.listeners, out, strings);
    }
  }

  /**
   * Writes the count first so readPlainList knows how many NestedEventCodec.readEvent calls to
   * make. Each child then carries its own header byte.
   */
  private static void writeEventList(List<? extends NestedEvent> value, ScanOutput out, Map<String, Integer> strings) {
    writeVarInt(value.size(), out);
    for (NestedEvent child : value) {
      NestedEventCodec.writeEvent(child, out, strings);
    }
  }

  /**
   * Absent fields read back as 0 for id, null for the strings and location, ExtensionLocation.CORE
   * for type, and an empty list for listeners.
   */
  public static Extension readBuildEventFields(ScanInput in, List<String> strings) {
    short bits = readByte(in);
    long id = BitPacker.isBitClear(bits, 0) ? readLong(in) : 0;
    String groupId = BitPacker.isBitClear(bits, 1) ? readString(in, strings) : null;
    String artifactId = BitPacker.isBitClear(bits, 2) ? readString(in, strings) : null;
    String version = BitPacker.isBitClear(bits, 3) ? readString(in, strings) : null;
    FilePath location = BitPacker.isBitClear(bits, 4) ? LabelCodec.readLabel(in, strings) : null;
    String realmName = BitPacker.isBitClear(bits, 5) ? readString(in, strings) : null;
    ExtensionLocation type = BitPacker.isBitClear(bits, 6) ? readEnum(ExtensionLocation.values(), in) : ExtensionLocation.CORE;
    // When bit 7 marks the list absent, the result is the immutable Collections.emptyList().
    // Otherwise it is whatever readPlainList builds from the count and the nested reads.
    List<NestedEvent> listeners = BitPacker.isBitClear(bits, 7) ? readPlainList(() -> NestedEventCodec.readEvent(in, strings), in) : Collections.emptyList();
    return new Extension(id, groupId, artifactId, version, location, realmName, type, listeners);
  }

  @Override
  public void writeValue(Object object, ScanOutput output) {
    writeBuildEvent((Extension) object, output);
  }

  @Override
  public Object readValue(ScanInput input) {
    return readBuildEvent(input);
  }
}
