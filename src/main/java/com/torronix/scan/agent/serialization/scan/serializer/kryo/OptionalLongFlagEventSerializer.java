/*
 * Encodes a TaskStartedWithNoActions event as a header byte with five bits and a body. The bits
 * track the id, path, className, thread and the noActions flag. The body holds only the present
 * id, strings and var long thread, in bit order. noActions takes no body bytes and is read back
 * from header bit 4. When a field is absent on read, its value is 0, an empty string or a null
 * thread.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.event2.TaskStartedWithNoActions;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OptionalLongFlagEventSerializer extends AbstractKryoSerializer {
    public TaskStartedWithNoActions readEvent(ScanInput in) {
        return readEventFields(in, new ArrayList<String>());
    }

    public void writeEvent(TaskStartedWithNoActions value, ScanOutput out) {
        writeEventFields(value, out, new HashMap<>());
    }

    public static void writeEventFields(TaskStartedWithNoActions event, ScanOutput out, Map<String, Integer> visitedStrings) {
        byte bitmask = WireFormat.writeByteHeader(
              BitPacker.packBits(WireFormat.isNonZero(event.id), WireFormat.isNonEmpty(event.path), WireFormat.isNonEmpty(event.className), WireFormat.isNotNull(event.thread), WireFormat.isTrue(event.noActions)), out);
        if (BitPacker.isBitClear(bitmask, 0)) {
            WireFormat.writeLong(event.id, out);
        }
        if (BitPacker.isBitClear(bitmask, 1)) {
            // path and className share visitedStrings. The reader must run its two string reads in
            // the same order so its list stays in step.
            WireFormat.writeString(event.path, out, visitedStrings);
        }
        if (BitPacker.isBitClear(bitmask, 2)) {
            WireFormat.writeString(event.className, out, visitedStrings);
        }
        if (BitPacker.isBitClear(bitmask, 3)) {
            // The thread is written as a var long only when isNotNull holds, so a thread of 0 is
            // kept apart from no thread.
            WireFormat.writeVarLong(event.thread, out);
        }
    }

    public static TaskStartedWithNoActions readEventFields(ScanInput in, List<String> visitedStrings) {
        byte bitmask = KryoReadUtil.readByte(in);
        long id = BitPacker.isBitClear(bitmask, 0) ? KryoReadUtil.readLong(in) : 0L;
        String path = BitPacker.isBitClear(bitmask, 1) ? KryoReadUtil.readString(in, visitedStrings) : "";
        String className = BitPacker.isBitClear(bitmask, 2) ? KryoReadUtil.readString(in, visitedStrings) : "";
        // A set bit 3 yields null. For example, id 3, path ":x", className "C", no thread and
        // noActions true gives a body of long 3, ":x" and "C", with bit 3 set and bit 4 clear.
        Long thread = BitPacker.isBitClear(bitmask, 3) ? KryoReadUtil.readVarLong(in) : null;
        // the flag is carried only in the header bits
        boolean noActions = BitPacker.isBitClear(bitmask, 4);
        return new TaskStartedWithNoActions(id, path, className, thread, noActions);
    }

    @Override
    public void writeValue(Object value, ScanOutput out) {
        // A value of any other type fails here with a ClassCastException.
        writeEvent((TaskStartedWithNoActions) value, out);
    }

    @Override
    public Object readValue(ScanInput in) {
        return readEvent(in);
    }
}
