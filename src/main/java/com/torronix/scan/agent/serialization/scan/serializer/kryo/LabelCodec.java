/*
 * Encodes and decodes a FilePath as a header byte followed by its root enum and its path string,
 * each written only when the header marks it present. It is not a standalone serializer. Its
 * package-private methods take the caller's string table, as BuildEventCodec2 does for an
 * extension's location.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import static com.torronix.scan.agent.serialization.scan.serializer.kryo.KryoReadUtil.*;
import static com.torronix.scan.agent.serialization.scan.serializer.kryo.WireFormat.*;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.model.pathroot.FilePath;
import com.torronix.scan.model.pathroot.PathRoot;
import java.util.List;
import java.util.Map;

public class LabelCodec {

  static void writeLabel(FilePath value, ScanOutput out, Map<String, Integer> strings) {
    byte bits = writeByteHeader(BitPacker.packBits(
      isNotFirstConstant(value.root),
      isNonEmpty(value.path)
    ), out);
    if (BitPacker.isBitClear(bits, 0)) {
      writeEnum(value.root, out);
    }
    if (BitPacker.isBitClear(bits, 1)) {
      writeString(value.path, out, strings);
    }
  }

  static FilePath readLabel(ScanInput in, List<String> strings) {
    short bits = readByte(in);
    // An omitted root reads back as PathRoot.WORKSPACE and an omitted path as an empty string. The
    // writer decides omission with isNotFirstConstant and isNonEmpty.
    PathRoot root = BitPacker.isBitClear(bits, 0) ? readEnum(PathRoot.values(), in) : PathRoot.WORKSPACE;
    String path = BitPacker.isBitClear(bits, 1) ? readString(in, strings) : "";
    return new FilePath(root, path);
  }
}
