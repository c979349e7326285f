/*
 * Writes EvaluateSettingsFinished as a single long id with no header byte, so the id is always on
 * the wire, zero included. Reading takes exactly one long and builds the event. The string table
 * passed to the static forms is ignored.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.event2.EvaluateSettingsFinished;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LongValueSerializer2 extends AbstractKryoSerializer {

  public EvaluateSettingsFinished readLongValue(ScanInput i) {
    return readLongValue(i, new ArrayList<>());
  }

  public void writeLongValue(EvaluateSettingsFinished value, ScanOutput kout) {
    writeLongValue(value, kout, new HashMap<>());
  }

  // id: Long
  public static void writeLongValue(EvaluateSettingsFinished event, ScanOutput out, Map<String, Integer> visitedStrings) {
    // Unlike the header-based codecs, a zero id still takes a full long here.
    WireFormat.writeLong(event.id, out);
  }

  public static EvaluateSettingsFinished readLongValue(ScanInput i, List<String> visitedStrings){
    long id = KryoReadUtil.readLong(i);
    return new EvaluateSettingsFinished(id);
  }

  @Override
  public void writeValue(Object value, ScanOutput kout) {
    writeLongValue((EvaluateSettingsFinished) value, kout);
  }

  @Override
  public Object readValue(ScanInput kin) {
    return readLongValue(kin);
  }
}
