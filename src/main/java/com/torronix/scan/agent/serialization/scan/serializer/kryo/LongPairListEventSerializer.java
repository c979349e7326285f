/*
 * Serializes two longs and a list of ListItemData entries behind a one-byte header whose bits 0, 1
 * and 2 gate each part. A present list is written as a variable-length count followed by each
 * entry through EventEntrySerializer. readFields decodes the same layout, sharing one string table
 * across all entries so repeated strings inside the list line up on both sides.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.telemetry.testdistribution.ListItemData;
import com.torronix.scan.model.event.data.LongPairListData;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LongPairListEventSerializer extends com.torronix.scan.agent.serialization.scan.serializer.kryo.AbstractKryoSerializer {
  public LongPairListData readEvent(ScanInput kin) {
    return readFields(kin, new ArrayList<>());
  }
  
  public void writeEvent(LongPairListData value, ScanOutput kout) {
    writeFields(value, kout, new HashMap<>());
  }
  
  public static void writeFields(
      LongPairListData event, ScanOutput out, Map<String, Integer> visitedStrings) {
    // Bit 2 follows whether the list has elements, so an empty list adds nothing after the header.
    final short flags =
        com.torronix.scan.agent.serialization.scan.serializer.kryo.WireFormat.writeByteHeader(
            com.torronix.scan.agent.serialization.scan.serializer.kryo.BitPacker.packBits(
                com.torronix.scan.agent.serialization.scan.serializer.kryo.WireFormat.isNonZero(
                    event.first),
                com.torronix.scan.agent.serialization.scan.serializer.kryo.WireFormat.isNonZero(
                    event.second),
                com.torronix.scan.agent.serialization.scan.serializer.kryo.WireFormat
                    .isNonEmptyCollection(event.items)),
            out);
    
    if (com.torronix.scan.agent.serialization.scan.serializer.kryo.BitPacker.isBitClear(flags, 0)) {
      com.torronix.scan.agent.serialization.scan.serializer.kryo.WireFormat.writeLong(event.first, out);
    }
    
    if (com.torronix.scan.agent.serialization.scan.serializer.kryo.BitPacker.isBitClear(flags, 1)) {
      com.torronix.scan.agent.serialization.scan.serializer.kryo.WireFormat.writeLong(event.second, out);
    }
    
    // The same string table is passed down to every entry, so strings seen in one entry can be
    // referenced by a later one.
    if (com.torronix.scan.agent.serialization.scan.serializer.kryo.BitPacker.isBitClear(flags, 2)) {
      writeList(event.items, out, visitedStrings);
    }
  }
  
  /**
   * Writes the size before the elements so the reader knows how many entries to decode.
   */
  private static void writeList(
      List<? extends ListItemData> values,
      ScanOutput out,
      Map<String, Integer> visitedStrings) {
    // The count uses the variable-length int encoding; readPlainList on the read side must expect
    // the same.
    com.torronix.scan.agent.serialization.scan.serializer.kryo.WireFormat.writeVarInt(values.size(), out);
    for (ListItemData value : values) {
      com.torronix.scan.agent.serialization.scan.serializer.kryo.EventEntrySerializer.writeEntry(value, out, visitedStrings);
    }
  }
  
  /**
   * Absent longs become 0, and an absent list becomes an immutable empty list instead of null.
   */
  public static LongPairListData readFields(ScanInput in, List<String> visitedStrings) {
    final short flags =
        (short) com.torronix.scan.agent.serialization.scan.serializer.kryo.KryoReadUtil.readByte(in);
    
    final long first =
        com.torronix.scan.agent.serialization.scan.serializer.kryo.BitPacker.isBitClear(flags, 0)
            ? com.torronix.scan.agent.serialization.scan.serializer.kryo.KryoReadUtil.readLong(in)
            : 0L;
    
    final long second =
        com.torronix.scan.agent.serialization.scan.serializer.kryo.BitPacker.isBitClear(flags, 1)
            ? com.torronix.scan.agent.serialization.scan.serializer.kryo.KryoReadUtil.readLong(in)
            : 0L;
    
    // The supplier decodes one entry with the same table list, matching writeEntry on the write
    // side. Collections.emptyList is immutable, so callers must not add to a decoded empty list.
    final List<? extends ListItemData> items =
        com.torronix.scan.agent.serialization.scan.serializer.kryo.BitPacker.isBitClear(flags, 2)
            ? com.torronix.scan.agent.serialization.scan.serializer.kryo.KryoReadUtil.readPlainList(
            () -> com.torronix.scan.agent.serialization.scan.serializer.kryo.EventEntrySerializer.readEntry(in, visitedStrings), in)
            : Collections.<ListItemData> emptyList();
    
    return new LongPairListData(first, second, items);
  }
  
  @Override
  public void writeValue(Object value, ScanOutput kout) {
    writeEvent((LongPairListData) value, kout);
  }
  
  @Override
  public Object readValue(ScanInput kin) {
    return readEvent(kin);
  }
}
