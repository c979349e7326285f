/*
 * Encodes a TaskStartedWithoutActions event as a header byte whose bits 0 to 3 track the id, path,
 * className and thread, then only the present fields in bit order. The layout is the same as for
 * TaskStartedWithThread. Absent fields read back as 0, empty strings or a null thread. readEvent
 * and writeEvent use fresh string tables. writeValue and readValue cast and forward for the
 * untyped AbstractKryoSerializer interface.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.event2.TaskStartedWithoutActions;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OptionalLongStringEventSerializer extends AbstractKryoSerializer {
    public TaskStartedWithoutActions readEvent(ScanInput in) {
        return readEventFields(in, new ArrayList<String>());
    }

    public void writeEvent(TaskStartedWithoutActions value, ScanOutput out) {
        writeEventFields(value, out, new HashMap<>());
    }

    public static void writeEventFields(TaskStartedWithoutActions event, ScanOutput out, Map<String, Integer> visitedStrings) {
        byte bitmask = WireFormat.writeByteHeader(
              BitPacker.packBits(WireFormat.isNonZero(event.id), WireFormat.isNonEmpty(event.path), WireFormat.isNonEmpty(event.className), WireFormat.isNotNull(event.thread)), out);
        if (BitPacker.isBitClear(bitmask, 0)) {
            WireFormat.writeLong(event.id, out);
        }
        if (BitPacker.isBitClear(bitmask, 1)) {
            // The two string writes share visitedStrings in path-then-className order, matching
            // the order of the reads below.
            WireFormat.writeString(event.path, out, visitedStrings);
        }
        if (BitPacker.isBitClear(bitmask, 2)) {
            WireFormat.writeString(event.className, out, visitedStrings);
        }
        if (BitPacker.isBitClear(bitmask, 3)) {
            // Written as a var long only when thread is not null, so a zero thread still appears
            // in the body.
            WireFormat.writeVarLong(event.thread, out);
        }
    }

    public static TaskStartedWithoutActions readEventFields(ScanInput in, List<String> visitedStrings) {
        byte bitmask = KryoReadUtil.readByte(in);
        long id = BitPacker.isBitClear(bitmask, 0) ? KryoReadUtil.readLong(in) : 0L;
        String path = BitPacker.isBitClear(bitmask, 1) ? KryoReadUtil.readString(in, visitedStrings) : "";
        String className = BitPacker.isBitClear(bitmask, 2) ? KryoReadUtil.readString(in, visitedStrings) : "";
        // A set bit 3 leaves thread null. For example, id 0, path ":y", empty className and thread
        // 12 gives bits 0 and 2 set and a body of ":y" then var long 12.
        Long thread = BitPacker.isBitClear(bitmask, 3) ? KryoReadUtil.readVarLong(in) : null;
        return new TaskStartedWithoutActions(id, path, className, thread);
    }

    @Override
    public void writeValue(Object value, ScanOutput out) {
        // Any other value type fails this cast with a ClassCastException.
        writeEvent((TaskStartedWithoutActions) value, out);
    }

    @Override
    public Object readValue(ScanInput in) {
        return readEvent(in);
    }
}
