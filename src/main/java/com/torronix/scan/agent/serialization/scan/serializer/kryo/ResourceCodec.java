/*
 * Encodes and decodes a FilePropertyRootChild as a header byte followed by its name, its hash
 * bytes and its parent index, each only when the header marks it present. Like LabelCodec, it
 * takes the caller's string table instead of creating one.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import static com.torronix.scan.agent.serialization.scan.serializer.kryo.KryoReadUtil.*;
import static com.torronix.scan.agent.serialization.scan.serializer.kryo.WireFormat.*;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.model.cache.FilePropertyRootChild;
import java.util.List;
import java.util.Map;

public class ResourceCodec {

  static void writeResource(FilePropertyRootChild value, ScanOutput out, Map<String, Integer> strings) {
    byte bits = writeByteHeader(BitPacker.packBits(
      isNonEmpty(value.name),
      isNotNull(value.hash),
      isNotNull(value.parent)
    ), out);
    if (BitPacker.isBitClear(bits, 0)) {
      writeString(value.name, out, strings);
    }
    if (BitPacker.isBitClear(bits, 1)) {
      writeBytes(value.hash, out);
    }
    if (BitPacker.isBitClear(bits, 2)) {
      // parent goes out as a variable-length int, and readResource reads it back with readVarInt.
      writeVarInt(value.parent, out);
    }
  }

  /**
   * Absent fields become an empty name, a null hash and a null parent. Because parent is a boxed
   * Integer, the absent case stays distinct from index 0.
   */
  static FilePropertyRootChild readResource(ScanInput in, List<String> strings) {
    short bits = readByte(in);
    String name = BitPacker.isBitClear(bits, 0) ? readString(in, strings) : "";
    byte[] hash = BitPacker.isBitClear(bits, 1) ? readBytes(in) : null;
    Integer parent = BitPacker.isBitClear(bits, 2) ? readVarInt(in) : null;
    return new FilePropertyRootChild(name, hash, parent);
  }
}
