/*
 * Encodes a TaskRealizationStarted event as a header byte with five bits and a body. The bits
 * track the id, build path, task path, and the eager and replacement flags. The body holds only
 * the present id and two strings, in bit order. The two flags take no body bytes and are read back
 * from header bits 3 and 4. Absent fields read back as 0 or empty strings.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.event2.TaskRealizationStarted;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StringPairFlagsSerializer extends AbstractKryoSerializer {
    public TaskRealizationStarted readEvent(ScanInput in) {
        return readEventFields(in, new ArrayList<String>());
    }

    public void writeEvent(TaskRealizationStarted value, ScanOutput out) {
        writeEventFields(value, out, new HashMap<>());
    }

    public static void writeEventFields(TaskRealizationStarted event, ScanOutput out, Map<String, Integer> visitedStrings) {
        byte bitmask = WireFormat.writeByteHeader(
              BitPacker.packBits(WireFormat.isNonZero(event.id), WireFormat.isNonEmpty(event.buildPath), WireFormat.isNonEmpty(event.taskPath), WireFormat.isTrue(event.eager), WireFormat.isTrue(event.replacement)), out);
        if (BitPacker.isBitClear(bitmask, 0)) {
            WireFormat.writeLong(event.id, out);
        }
        if (BitPacker.isBitClear(bitmask, 1)) {
            // buildPath and taskPath share visitedStrings in this order, and readEventFields reads
            // them in the same order.
            WireFormat.writeString(event.buildPath, out, visitedStrings);
        }
        if (BitPacker.isBitClear(bitmask, 2)) {
            WireFormat.writeString(event.taskPath, out, visitedStrings);
        }
    }

    public static TaskRealizationStarted readEventFields(ScanInput in, List<String> visitedStrings) {
        byte bitmask = KryoReadUtil.readByte(in);
        long id = BitPacker.isBitClear(bitmask, 0) ? KryoReadUtil.readLong(in) : 0L;
        String buildPath = BitPacker.isBitClear(bitmask, 1) ? KryoReadUtil.readString(in, visitedStrings) : "";
        String taskPath = BitPacker.isBitClear(bitmask, 2) ? KryoReadUtil.readString(in, visitedStrings) : "";
        // the flags are carried only in the header bits
        boolean eager = BitPacker.isBitClear(bitmask, 3);
        // For example, id 2, buildPath ":", empty taskPath, eager true and replacement false gives
        // bits 2 and 4 set and a body of long 2 then ":".
        boolean replacement = BitPacker.isBitClear(bitmask, 4);
        return new TaskRealizationStarted(id, buildPath, taskPath, eager, replacement);
    }

    @Override
    public void writeValue(Object value, ScanOutput out) {
        // Any other value type fails this cast with a ClassCastException.
        writeEvent((TaskRealizationStarted) value, out);
    }

    @Override
    public Object readValue(ScanInput in) {
        return readEvent(in);
    }
}
