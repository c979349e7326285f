/*
 * Writes DockerUserTag as its tag string alone, with no header byte, so the tag is always written.
 * Decoding reads one string through the same table and wraps it in a new DockerUserTag. The
 * instance entry points create a fresh table per call, while the static pair lets an enclosing
 * codec share one.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.docker.DockerUserTag;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SingleStringSerializer extends AbstractKryoSerializer {

  public DockerUserTag readSingleString(ScanInput i) {
    return readSingleString(i, new ArrayList<>());
  }

  public void writeSingleString(DockerUserTag o, ScanOutput i) {
    writeSingleString(o, i, new HashMap<>());
  }

  // tag: String
  public static void writeSingleString(DockerUserTag event, ScanOutput out, Map<String, Integer> visitedStrings) {
    // There is no presence check, so the tag goes to writeString unconditionally, whatever its
    // value.
    WireFormat.writeString(event.tag, out, visitedStrings);
  }

  public static DockerUserTag readSingleString(ScanInput i, List<String> visitedStrings){
    String tag = KryoReadUtil.readString(i, visitedStrings);
    return new DockerUserTag(tag);
  }

  @Override
  public void writeValue(Object value, ScanOutput kout) {
    writeSingleString((DockerUserTag) value, kout);
  }

  @Override
  public Object readValue(ScanInput kin) {
    return readSingleString(kin);
  }
}
