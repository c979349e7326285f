/*
 * Encodes a TaskRealizationStartedWithParent event as a header byte with six bits and then a body.
 * The bits track the id, build path, task path, the eager and replacement flags, and the parent.
 * The body holds only the present id, strings and parent, in bit order. The two flags take no body
 * bytes. The parent is handed to EnumLongEventCodec and written inline after the strings. When a
 * field is absent on read, its value is 0, an empty string or a null parent.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.event2.TaskRealizationStartedWithParent;
import com.torronix.scan.model.configcache.ApplicationParent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExtendedStringPairSerializer extends AbstractKryoSerializer {
    public TaskRealizationStartedWithParent readEvent(ScanInput in) {
        return readEventFields(in, new ArrayList<String>());
    }

    public void writeEvent(TaskRealizationStartedWithParent value, ScanOutput out) {
        writeEventFields(value, out, new HashMap<>());
    }

    public static void writeEventFields(TaskRealizationStartedWithParent event, ScanOutput out, Map<String, Integer> visitedStrings) {
        // Bit positions follow the argument order given to packBits, and readEventFields uses the
        // same indexes. Reordering or inserting an argument must be matched there, or every later
        // field is read from the wrong place.
        byte bitmask = WireFormat.writeByteHeader(
              BitPacker.packBits(WireFormat.isNonZero(event.id), WireFormat.isNonEmpty(event.buildPath), WireFormat.isNonEmpty(event.taskPath), WireFormat.isTrue(event.eager), WireFormat.isTrue(event.replacement), WireFormat.isNotNull(event.parent)), out);
        if (BitPacker.isBitClear(bitmask, 0)) {
            WireFormat.writeLong(event.id, out);
        }
        if (BitPacker.isBitClear(bitmask, 1)) {
            // buildPath and taskPath are written with the same visitedStrings map, so the second
            // write sees whatever the first added. The reader passes its list through the two
            // reads in the same order.
            WireFormat.writeString(event.buildPath, out, visitedStrings);
        }
        if (BitPacker.isBitClear(bitmask, 2)) {
            WireFormat.writeString(event.taskPath, out, visitedStrings);
        }
        // The checks jump from bit 2 to bit 5 because bits 3 and 4 carry no body. For example, id
        // 4, empty buildPath, taskPath ":a", no flags and a parent gives a body of long 4, the
        // string, then the parent, with bit 1 set.
        if (BitPacker.isBitClear(bitmask, 5)) {
            com.torronix.scan.agent.serialization.scan.serializer.kryo.EnumLongEventCodec.writeEvent(event.parent, out);
        }
    }

    public static TaskRealizationStartedWithParent readEventFields(ScanInput in, List<String> visitedStrings) {
        byte bitmask = KryoReadUtil.readByte(in);
        long id = BitPacker.isBitClear(bitmask, 0) ? KryoReadUtil.readLong(in) : 0L;
        String buildPath = BitPacker.isBitClear(bitmask, 1) ? KryoReadUtil.readString(in, visitedStrings) : "";
        String taskPath = BitPacker.isBitClear(bitmask, 2) ? KryoReadUtil.readString(in, visitedStrings) : "";
        // the flags are carried only in the header bits
        boolean eager = BitPacker.isBitClear(bitmask, 3);
        boolean replacement = BitPacker.isBitClear(bitmask, 4);
        // A set bit 5 yields a null parent, which matches the isNotNull test on the write side.
        ApplicationParent parent = BitPacker.isBitClear(bitmask, 5) ? com.torronix.scan.agent.serialization.scan.serializer.kryo.EnumLongEventCodec.readEvent(in) : null;
        return new TaskRealizationStartedWithParent(id, buildPath, taskPath, eager, replacement, parent);
    }

    @Override
    public void writeValue(Object value, ScanOutput out) {
        // Any other value type fails this cast with a ClassCastException.
        writeEvent((TaskRealizationStartedWithParent) value, out);
    }

    @Override
    public Object readValue(ScanInput in) {
        return readEvent(in);
    }
}
