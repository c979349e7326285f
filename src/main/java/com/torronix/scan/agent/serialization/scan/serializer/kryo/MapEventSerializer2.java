/*
 * Encodes ExceptionData, which holds three maps keyed by long, as a header byte followed by each
 * present map in fixed order: exceptions, stack traces, then stack frames. Each map is a varint
 * size followed by key and value pairs, with the key as a long and the value written by
 * MetricEventSerializer, ListEventSerializer4 or NestedPathEventSerializer respectively. The
 * exception and frame codecs share the caller's string table, while the stack trace codec receives
 * none. readMapEvent reads the same bits in the same order through readPlainMap, and each absent
 * map decodes as an immutable empty map.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.event2.ExceptionData;
import com.torronix.scan.event.cache.failure.ExceptionStackRef;
import com.torronix.scan.event.cache.failure.StackFrame;
import com.torronix.scan.event.cache.failure.StackTrace;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MapEventSerializer2 extends AbstractKryoSerializer {

  public ExceptionData readMapEvent(ScanInput i) {
    return readMapEvent(i, new ArrayList<>());
  }

  public void writeMapEvent(ExceptionData value, ScanOutput kout) {
    writeMapEvent(value, kout, new HashMap<>());
  }

  // exceptions: map of Long to ExceptionStackRef - Optional
  // stackTraces: map of Long to StackTrace - Optional
  // stackFrames: map of Long to StackFrame - Optional
  public static void writeMapEvent(ExceptionData event, ScanOutput out, Map<String, Integer> visitedStrings) {
    byte bitMask = WireFormat.writeByteHeader(BitPacker.packBits(
      WireFormat.isNonEmptyMap(event.exceptions),
      WireFormat.isNonEmptyMap(event.stackTraces),
      WireFormat.isNonEmptyMap(event.stackFrames)
    ), out);

    // Each map is written only when its bit is clear, and bit order 0, 1, 2 fixes the stream order
    // the reader depends on.
    if (BitPacker.isBitClear(bitMask, 0)) {
      writeEntryMap(event.exceptions, out, visitedStrings);
    }
    if (BitPacker.isBitClear(bitMask, 1)) {
      writeFieldMap(event.stackTraces, out);
    }
    if (BitPacker.isBitClear(bitMask, 2)) {
      writeDataMap(event.stackFrames, out, visitedStrings);
    }
  }

  /**
   * Keys go out in the order WireFormat.sortedSet returns rather than the map's own iteration
   * order. For keys {5, 2} sorted ascending, the stream is size 2, then 2 with its value, then 5
   * with its value.
   */
  private static void writeEntryMap(Map<? extends Long, ? extends ExceptionStackRef> values, ScanOutput out, Map<String, Integer> visitedStrings) {
    WireFormat.writeVarInt(values.size(), out);

    for (Long key : WireFormat.sortedSet(values.keySet())) {
      WireFormat.writeLong(key, out);
      // Each value is written directly after its key, so the reader can pair them by alternating
      // its key and value suppliers.
      MetricEventSerializer.writeMetricEvent(values.get(key), out, visitedStrings);
    }
  }

  /**
   * No string table is passed here, so strings inside a stack trace are encoded without the shared
   * table.
   */
  private static void writeFieldMap(Map<? extends Long, ? extends StackTrace> values, ScanOutput out) {
    WireFormat.writeVarInt(values.size(), out);

    for (Long key : WireFormat.sortedSet(values.keySet())) {
      WireFormat.writeLong(key, out);
      ListEventSerializer4.writeEvent(values.get(key), out);
    }
  }

  private static void writeDataMap(Map<? extends Long, ? extends StackFrame> values, ScanOutput out, Map<String, Integer> visitedStrings) {
    WireFormat.writeVarInt(values.size(), out);

    for (Long key : WireFormat.sortedSet(values.keySet())) {
      WireFormat.writeLong(key, out);
      NestedPathEventSerializer.writeFields(values.get(key), out, visitedStrings);
    }
  }


  public static ExceptionData readMapEvent(ScanInput i, List<String> visitedStrings) {
    byte headerBitmask = KryoReadUtil.readByte(i);

    Map<Long, ExceptionStackRef> exceptions;
    if (BitPacker.isBitClear(headerBitmask, 0)) {
      // readPlainMap calls the key supplier and then the value supplier once per entry, which
      // mirrors the writer's long-then-value order.
      exceptions = KryoReadUtil.readPlainMap(() -> KryoReadUtil.readLong(i), () -> MetricEventSerializer.readMetricEvent(i, visitedStrings), i);
    } else {
      // An absent map becomes Collections.emptyMap(), which rejects any put on the decoded object.
      exceptions = Collections.emptyMap();
    }

    Map<Long, StackTrace> stackTraces;
    if (BitPacker.isBitClear(headerBitmask, 1)) {
      stackTraces = KryoReadUtil.readPlainMap(() -> KryoReadUtil.readLong(i), () -> ListEventSerializer4.readEvent(i), i);
    } else {
      stackTraces = Collections.emptyMap();
    }

    Map<Long, StackFrame> stackFrames;
    if (BitPacker.isBitClear(headerBitmask, 2)) {
      // Frames use the shared visitedStrings list, just as writeDataMap used the shared map on
      // write.
      stackFrames = KryoReadUtil.readPlainMap(() -> KryoReadUtil.readLong(i), () -> NestedPathEventSerializer.readFields(i, visitedStrings), i);
    } else {
      stackFrames = Collections.emptyMap();
    }

    return new ExceptionData(exceptions, stackTraces, stackFrames);
  }

  @Override
  public void writeValue(Object value, ScanOutput kout) {
    writeMapEvent((ExceptionData) value, kout);
  }

  @Override
  public Object readValue(ScanInput kin) {
    return readMapEvent(kin);
  }
}
