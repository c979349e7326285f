/*
 * Encodes and decodes FileRefRoots, whose only content is a map from PathRoot to a string, as an
 * entry count followed by key-value pairs. There is no header byte or presence bit, so the map is
 * always written, and an empty map costs only its count.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import static com.torronix.scan.agent.serialization.scan.serializer.kryo.KryoReadUtil.*;
import static com.torronix.scan.agent.serialization.scan.serializer.kryo.WireFormat.*;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.data.FileRefRoots;
import com.torronix.scan.model.pathroot.PathRoot;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AttributeMapCodec extends AbstractKryoSerializer {

  public FileRefRoots readAttributeMap(ScanInput input) {
    return readAttributeFields(input, new ArrayList<>());
  }

  public void writeAttributeMap(FileRefRoots object, ScanOutput output) {
    writeAttributeFields(object, output, new HashMap<>());
  }


  public static void writeAttributeFields(FileRefRoots value, ScanOutput out, Map<String, Integer> strings) {
    writeStringMap(value.rootPaths, out, strings);
  }

  /**
   * Entries are emitted in sortedSet order of the keys, not map iteration order, so equal maps
   * produce identical bytes. Each pair is the enum key first and then its string, and the
   * suppliers passed to readPlainMap must read them in that order. A null map fails at
   * value.size().
   */
  private static void writeStringMap(Map<? extends PathRoot, ? extends String> value, ScanOutput out, Map<String, Integer> strings) {
    writeVarInt(value.size(), out);
    for (PathRoot key : sortedSet(value.keySet())) {
      writeEnum(key, out);
      writeString(value.get(key), out, strings);
    }
  }

  /**
   * The string table is the caller's, so strings read here share references with any enclosing
   * value's strings.
   */
  public static FileRefRoots readAttributeFields(ScanInput in, List<String> strings) {
    Map<PathRoot, String> rootPaths = readPlainMap(
      () -> readEnum(PathRoot.values(), in),
      () -> readString(in, strings),
      in
    );
    return new FileRefRoots(rootPaths);
  }

  @Override
  public void writeValue(Object object, ScanOutput output) {
    writeAttributeMap((FileRefRoots) object, output);
  }

  @Override
  public Object readValue(ScanInput input) {
    return readAttributeMap(input);
  }
}
