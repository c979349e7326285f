/*
 * Writes Encoding as its defaultCharset string with no header byte, so the field is always on the
 * wire. Reading takes one string through the shared table and builds a new Encoding. The layout is
 * the same as SingleStringSerializer's and differs only in the wrapped type.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.event2.Encoding;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SingleStringWrapperSerializer extends AbstractKryoSerializer {

  public Encoding readWrapper(ScanInput i) {
    return readWrapper(i, new ArrayList<>());
  }

  public void writeWrapper(Encoding o, ScanOutput i) {
    writeWrapper(o, i, new HashMap<>());
  }

  // defaultCharset: String
  public static void writeWrapper(Encoding event, ScanOutput out, Map<String, Integer> visitedStrings) {
    // The writer records strings in a map and the reader in a list; within one stream, both must
    // see strings in the same order.
    WireFormat.writeString(event.defaultCharset, out, visitedStrings);
  }

  public static Encoding readWrapper(ScanInput i, List<String> visitedStrings){
    String defaultCharset = KryoReadUtil.readString(i, visitedStrings);
    return new Encoding(defaultCharset);
  }

  @Override
  public void writeValue(Object value, ScanOutput kout) {
    writeWrapper((Encoding) value, kout);
  }

  @Override
  public Object readValue(ScanInput kin) {
    return readWrapper(kin);
  }
}
