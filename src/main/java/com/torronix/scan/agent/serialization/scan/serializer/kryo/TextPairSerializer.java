/*
 * Encodes DockerProjectIdentity as a header byte plus the projectName and projectPath strings,
 * each written only when its header bit is clear. The name is checked with isNonEmpty and defaults
 * to the empty string, while the path is checked with isNotNull and defaults to null. The two
 * fields therefore decode absence differently.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.docker.DockerProjectIdentity;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TextPairSerializer extends AbstractKryoSerializer {

  public DockerProjectIdentity readTextPair(ScanInput i) {
    return readTextPair(i, new ArrayList<>());
  }

  public void writeTextPair(DockerProjectIdentity o, ScanOutput i) {
    writeTextPair(o, i, new HashMap<>());
  }

  // projectName: String - Optional
  // projectPath: String - Optional
  public static void writeTextPair(DockerProjectIdentity event, ScanOutput out, Map<String, Integer> visitedStrings) {
    byte bitMask = WireFormat.writeByteHeader(BitPacker.packBits(
      WireFormat.isNonEmpty(event.projectName),
      WireFormat.isNotNull(event.projectPath)
    ), out);

    if (BitPacker.isBitClear(bitMask,0)) {
      WireFormat.writeString(event.projectName, out, visitedStrings);
    }
    // The path is tested with isNotNull rather than isNonEmpty, so its presence rule differs from
    // the name's.
    if (BitPacker.isBitClear(bitMask,1)) {
      WireFormat.writeString(event.projectPath, out, visitedStrings);
    }
  }

  public static DockerProjectIdentity readTextPair(ScanInput i, List<String> visitedStrings){
    byte headerBitmask = KryoReadUtil.readByte(i);

    String projectName;
    if (BitPacker.isBitClear(headerBitmask, 0)) {
      projectName = KryoReadUtil.readString(i, visitedStrings);
    } else {
      projectName = "";
    }

    String projectPath;
    if (BitPacker.isBitClear(headerBitmask, 1)) {
      projectPath = KryoReadUtil.readString(i, visitedStrings);
    } else {
      // An absent path decodes as null, not the empty string that an absent name gets.
      projectPath = null;
    }

    return new DockerProjectIdentity(projectName, projectPath);
  }

  @Override
  public void writeValue(Object value, ScanOutput kout) {
    writeTextPair((DockerProjectIdentity) value, kout);
  }

  @Override
  public Object readValue(ScanInput kin) {
    return readTextPair(kin);
  }
}
