/*
 * Encodes DockerUserLink as a header byte, then label and url, each only when isNonEmpty passes,
 * both through the shared string table. A field that is left out decodes as the empty string.
 * Either field or both may be missing, and the header tells the reader which ones follow.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.docker.DockerUserLink;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StringPairSerializer5 extends AbstractKryoSerializer {

  public DockerUserLink readStringPair(ScanInput i) {
    return readStringPair(i, new ArrayList<>());
  }

  public void writeStringPair(DockerUserLink o, ScanOutput i) {
    writeStringPair(o, i, new HashMap<>());
  }

  // label: String
  // url: String
  public static void writeStringPair(DockerUserLink event, ScanOutput out, Map<String, Integer> visitedStrings) {
    byte bitMask = WireFormat.writeByteHeader(BitPacker.packBits(
      WireFormat.isNonEmpty(event.label),
      WireFormat.isNonEmpty(event.url)
    ), out);

    // For example, label "Docs" with an empty url makes the header mark only label, and the stream
    // carries just one string after it.
    if (BitPacker.isBitClear(bitMask,0)) {
      WireFormat.writeString(event.label, out, visitedStrings);
    }
    if (BitPacker.isBitClear(bitMask,1)) {
      WireFormat.writeString(event.url, out, visitedStrings);
    }
  }

  public static DockerUserLink readStringPair(ScanInput i, List<String> visitedStrings){
    // The header byte is read before any string, since it alone says which of the two strings are
    // present.
    byte headerBitmask = KryoReadUtil.readByte(i);

    String label;
    if (BitPacker.isBitClear(headerBitmask, 0)) {
      label = KryoReadUtil.readString(i, visitedStrings);
    } else {
      label = "";
    }

    String url;
    if (BitPacker.isBitClear(headerBitmask, 1)) {
      url = KryoReadUtil.readString(i, visitedStrings);
    } else {
      // The url falls back to the empty string, just like label, so both absent fields decode the
      // same way.
      url = "";
    }

    return new DockerUserLink(label, url);
  }

  @Override
  public void writeValue(Object value, ScanOutput kout) {
    writeStringPair((DockerUserLink) value, kout);
  }

  @Override
  public Object readValue(ScanInput kin) {
    return readStringPair(kin);
  }
}
