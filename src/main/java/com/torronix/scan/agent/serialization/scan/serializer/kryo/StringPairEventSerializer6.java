/*
 * Encodes a TaskStarted event as a header byte whose bits 0 to 2 track the id, path and className,
 * followed by only the fields whose bit is clear, in that order. A zero id or empty string costs
 * only its header bit and reads back as 0 or an empty string. readEvent and writeEvent supply
 * fresh string tables. writeValue and readValue adapt to the untyped AbstractKryoSerializer
 * interface.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.event2.TaskStarted;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StringPairEventSerializer6 extends AbstractKryoSerializer {
    public TaskStarted readEvent(ScanInput in) {
        return readEventFields(in, new ArrayList<String>());
    }

    public void writeEvent(TaskStarted value, ScanOutput out) {
        writeEventFields(value, out, new HashMap<>());
    }

    public static void writeEventFields(TaskStarted event, ScanOutput out, Map<String, Integer> visitedStrings) {
        byte bitmask = WireFormat.writeByteHeader(
              BitPacker.packBits(WireFormat.isNonZero(event.id), WireFormat.isNonEmpty(event.path), WireFormat.isNonEmpty(event.className)), out);
        if (BitPacker.isBitClear(bitmask, 0)) {
            WireFormat.writeLong(event.id, out);
        }
        if (BitPacker.isBitClear(bitmask, 1)) {
            // path and className go through the same visitedStrings map, and the reader passes its
            // list through them in the same order.
            WireFormat.writeString(event.path, out, visitedStrings);
        }
        if (BitPacker.isBitClear(bitmask, 2)) {
            WireFormat.writeString(event.className, out, visitedStrings);
        }
    }

    public static TaskStarted readEventFields(ScanInput in, List<String> visitedStrings) {
        byte bitmask = KryoReadUtil.readByte(in);
        long id = BitPacker.isBitClear(bitmask, 0) ? KryoReadUtil.readLong(in) : 0L;
        String path = BitPacker.isBitClear(bitmask, 1) ? KryoReadUtil.readString(in, visitedStrings) : "";
        // For example, id 5, empty path and className "T" gives bit 1 set and a body of long 5
        // then "T"; path reads back as an empty string.
        String className = BitPacker.isBitClear(bitmask, 2) ? KryoReadUtil.readString(in, visitedStrings) : "";
        return new TaskStarted(id, path, className);
    }

    @Override
    public void writeValue(Object value, ScanOutput out) {
        // A value that is not a TaskStarted fails here with a ClassCastException.
        writeEvent((TaskStarted) value, out);
    }

    @Override
    public Object readValue(ScanInput in) {
        return readEvent(in);
    }
}
