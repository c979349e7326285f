/*
 * Serializes EmptyEvent as zero bytes: writing emits nothing, and reading consumes nothing and
 * returns a fresh EmptyEvent. The generic writeValue and readValue overrides go through the
 * instance helpers. Those helpers pass a new, unused string table to the static pair.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.event2.EmptyEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EmptyEventSerializer3 extends AbstractKryoSerializer {

  public EmptyEvent readEmpty(ScanInput i) {
    return readEmpty(i, new ArrayList<>());
  }

  public void writeEmpty(EmptyEvent o, ScanOutput i) {
    writeEmpty(o, i, new HashMap<>());
  }

  // no data
  public static void writeEmpty(EmptyEvent event, ScanOutput out, Map<String, Integer> visitedStrings) {
    // nothing to write
  }

  /**
   * Reads no input, so the stream position is unchanged, and each call returns a new instance.
   */
  public static EmptyEvent readEmpty(ScanInput i, List<String> visitedStrings){
    return new EmptyEvent();
  }

  /**
   * The cast throws ClassCastException when value is not an EmptyEvent.
   */
  @Override
  public void writeValue(Object value, ScanOutput kout) {
    writeEmpty((EmptyEvent) value, kout);
  }

  @Override
  public Object readValue(ScanInput kin) {
    return readEmpty(kin);
  }
}
