/*
 * Encodes a TaskRegistrationStarted event as a header byte whose bits 0 to 2 track the id, build
 * path and task path, then only the fields whose bit is clear, in that order. Absent fields read
 * back as 0 or empty strings, so a zero id or empty path costs only its header bit. readEvent and
 * writeEvent create fresh string tables. writeValue and readValue cast and forward for the untyped
 * AbstractKryoSerializer interface.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.event2.TaskRegistrationStarted;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StringPairSerializer10 extends AbstractKryoSerializer {
    public TaskRegistrationStarted readEvent(ScanInput in) {
        return readEventFields(in, new ArrayList<String>());
    }

    public void writeEvent(TaskRegistrationStarted value, ScanOutput out) {
        writeEventFields(value, out, new HashMap<>());
    }

    public static void writeEventFields(TaskRegistrationStarted event, ScanOutput out, Map<String, Integer> visitedStrings) {
        byte bitmask = WireFormat.writeByteHeader(
              BitPacker.packBits(WireFormat.isNonZero(event.id), WireFormat.isNonEmpty(event.buildPath), WireFormat.isNonEmpty(event.taskPath)), out);
        if (BitPacker.isBitClear(bitmask, 0)) {
            WireFormat.writeLong(event.id, out);
        }
        if (BitPacker.isBitClear(bitmask, 1)) {
            // The two string writes share visitedStrings in buildPath-then-taskPath order,
            // matching the reads below.
            WireFormat.writeString(event.buildPath, out, visitedStrings);
        }
        if (BitPacker.isBitClear(bitmask, 2)) {
            WireFormat.writeString(event.taskPath, out, visitedStrings);
        }
    }

    public static TaskRegistrationStarted readEventFields(ScanInput in, List<String> visitedStrings) {
        byte bitmask = KryoReadUtil.readByte(in);
        long id = BitPacker.isBitClear(bitmask, 0) ? KryoReadUtil.readLong(in) : 0L;
        String buildPath = BitPacker.isBitClear(bitmask, 1) ? KryoReadUtil.readString(in, visitedStrings) : "";
        // For example, id 0, buildPath ":b" and taskPath ":b:t" gives bit 0 set and a body of the
        // two strings, so id reads back as 0.
        String taskPath = BitPacker.isBitClear(bitmask, 2) ? KryoReadUtil.readString(in, visitedStrings) : "";
        return new TaskRegistrationStarted(id, buildPath, taskPath);
    }

    @Override
    public void writeValue(Object value, ScanOutput out) {
        // A value of any other type fails here with a ClassCastException.
        writeEvent((TaskRegistrationStarted) value, out);
    }

    @Override
    public Object readValue(ScanInput in) {
        return readEvent(in);
    }
}
