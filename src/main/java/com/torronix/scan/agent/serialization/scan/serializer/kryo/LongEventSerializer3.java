/*
 * Round-trips a test-selection started event holding only a task id, written as a single
 * fixed-width long with no header byte. Because there is no presence bit, a zero taskId is written
 * out like any other value.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.testselection.TestSelectionStarted;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LongEventSerializer3 extends AbstractKryoSerializer {
  public TestSelectionStarted readEvent(ScanInput kin) {
    return readFields(kin, new ArrayList<>());
  }
  
  public void writeEvent(TestSelectionStarted value, ScanOutput kout) {
    writeFields(value, kout, new HashMap<>());
  }

  
  public static void writeFields(
      TestSelectionStarted event, ScanOutput out, Map<String, Integer> visitedStrings) {
    
    // No flags are written, so readFields must read exactly one long and nothing else.
    com.torronix.scan.agent.serialization.scan.serializer.kryo.WireFormat.writeLong(event.taskId, out);
  }

  public static TestSelectionStarted readFields(ScanInput in, List<String> visitedStrings) {
    // The result is the stream's next long, whatever it holds; there is no default value in this
    // format.
    final long taskId =
            com.torronix.scan.agent.serialization.scan.serializer.kryo.KryoReadUtil.readLong(in);
    return new TestSelectionStarted(taskId);
  }
  
  @Override
  public void writeValue(Object value, ScanOutput kout) {
    writeEvent((TestSelectionStarted) value, kout);
  }
  
  @Override
  public Object readValue(ScanInput kin) {
    return readEvent(kin);
  }
}
