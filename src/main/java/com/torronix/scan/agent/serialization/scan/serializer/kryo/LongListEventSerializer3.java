/*
 * Encodes a LongListEvent as a one-byte header plus an optional length-prefixed list of longs. The
 * flag is carried by header bit 0 alone, and bit 1 decides whether the list follows. writeEvent
 * and readEvent wrap the static field methods with fresh string tables, which go unused.
 * writeValue and readValue are the untyped overrides.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.data.LongListEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LongListEventSerializer3 extends AbstractKryoSerializer {

    public LongListEvent readEvent(ScanInput input) {
        return readEventFields(input, new ArrayList<String>());
    }

    public void writeEvent(LongListEvent value, ScanOutput output) {
        writeEventFields(value, output, new HashMap<String, Integer>());
    }

    /**
     * The header is written before the list, so the reader learns from it whether to expect a
     * length prefix at all. visitedStrings is unused.
     */
    public static void writeEventFields(LongListEvent event, ScanOutput output, Map<String, Integer> visitedStrings) {
        // The flag lives only in the header; the list follows when its bit says so.
        byte header = WireFormat.writeByteHeader(BitPacker.packBits(
            WireFormat.isTrue(event.flagged), 
            WireFormat.isNotNull(event.values)
        ), output);
        if (BitPacker.isBitClear(header, 1)) {
            writeLongList(event.values, output);
        }
    }

    /**
     * Writes the size as a varint and then each element as a varLong; for example, [3, 300]
     * becomes varint 2, varLong 3, varLong 300. An empty list still writes its size 0.
     */
    private static void writeLongList(List<? extends Long> values, ScanOutput output) {
        WireFormat.writeVarInt(values.size(), output);
        for (Long element : values) {
            WireFormat.writeVarLong(element, output);
        }
    }

    /**
     * A null list is encoded by the header alone and reads back as null, while an empty list reads
     * back through readPlainList, so the two stay distinct.
     */
    public static LongListEvent readEventFields(ScanInput input, List<String> visitedStrings) {
        byte header = KryoReadUtil.readByte(input);
        boolean flagged = BitPacker.isBitClear(header, 0);
        // readPlainList takes a per-element reader; readVarLong matches the writeVarLong used for
        // each element.
        List<Long> values = BitPacker.isBitClear(header, 1)
            ? KryoReadUtil.readPlainList(() -> KryoReadUtil.readVarLong(input), input)
            : null;
        return new LongListEvent(flagged, values);
    }

     /**
      * Casts to LongListEvent; any other type fails with ClassCastException.
      */
     @Override
     public void writeValue(Object value, ScanOutput output) {
         writeEvent((LongListEvent) value, output);
     }

     @Override
     public Object readValue(ScanInput input) {
         return readEvent(input);
     }
}
