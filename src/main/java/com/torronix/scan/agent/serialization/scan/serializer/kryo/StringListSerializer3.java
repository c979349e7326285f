/*
 * Encodes RequestedCommands as its commands list alone, with no header byte: a count followed by
 * each string through the shared string table. Decoding reads the same layout back.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.model.meta.RequestedCommands;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StringListSerializer3 extends AbstractKryoSerializer {

  public RequestedCommands readEvent(ScanInput kin) {
    return readEvent(kin, new ArrayList<>());
  }

  public void writeEvent(RequestedCommands value, ScanOutput kout) {
    writeEvent(value, kout, new HashMap<>());
  }

  /**
   * Because there is no presence bit, commands must not be null, or values.size() throws
   * NullPointerException. An empty list is written as a count of zero.
   */
  public static void writeEvent(RequestedCommands event, ScanOutput out, Map<String, Integer> visitedStrings) {
    writeStringList(event.commands, out, visitedStrings);
  }

  private static void writeStringList(List<? extends String> values, ScanOutput out, Map<String, Integer> visitedStrings) {
    WireFormat.writeVarInt(values.size(), out);
    for (String v: values) {
      WireFormat.writeString(v, out, visitedStrings);
    }
  }

  /**
   * readPlainList reads the count that writeStringList emitted, then calls readString that many
   * times. visitedStrings is shared across those calls just as the writer shared its map.
   */
  public static RequestedCommands readEvent(ScanInput in, List<String> visitedStrings) {
    List<String> commands = KryoReadUtil.readPlainList(() -> KryoReadUtil.readString(in, visitedStrings), in);

    return new RequestedCommands(commands);
  }

  /**
   * The cast throws ClassCastException for any value that is not RequestedCommands.
   */
  @Override
  public void writeValue(Object value, ScanOutput kout) {
    writeEvent((RequestedCommands) value, kout);
  }

  @Override
  public Object readValue(ScanInput kin) {
    return readEvent(kin);
  }
}
