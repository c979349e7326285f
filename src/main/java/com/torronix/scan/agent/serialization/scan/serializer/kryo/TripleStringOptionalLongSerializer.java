/*
 * Encodes a TaskStartedWithBuildPath event as a header byte and a body. Bits 0 to 4 of the header
 * track the id, build path, path, className and thread. The body holds only the present fields in
 * that order, with the thread as a var long. Absent fields read back as 0, empty strings or a null
 * thread. readEvent and writeEvent supply fresh string tables. writeValue and readValue adapt to
 * the untyped serializer interface.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.event2.TaskStartedWithBuildPath;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TripleStringOptionalLongSerializer extends AbstractKryoSerializer {
    public TaskStartedWithBuildPath readEvent(ScanInput in) {
        return readEventFields(in, new ArrayList<String>());
    }

    public void writeEvent(TaskStartedWithBuildPath value, ScanOutput out) {
        writeEventFields(value, out, new HashMap<>());
    }

    public static void writeEventFields(TaskStartedWithBuildPath event, ScanOutput out, Map<String, Integer> visitedStrings) {
        byte bitmask = WireFormat.writeByteHeader(
              BitPacker.packBits(WireFormat.isNonZero(event.id), WireFormat.isNonEmpty(event.buildPath), WireFormat.isNonEmpty(event.path), WireFormat.isNonEmpty(event.className), WireFormat.isNotNull(event.thread)), out);
        if (BitPacker.isBitClear(bitmask, 0)) {
            WireFormat.writeLong(event.id, out);
        }
        if (BitPacker.isBitClear(bitmask, 1)) {
            // All three strings go through the same visitedStrings map in buildPath, path,
            // className order, and the reader uses the same order.
            WireFormat.writeString(event.buildPath, out, visitedStrings);
        }
        if (BitPacker.isBitClear(bitmask, 2)) {
            WireFormat.writeString(event.path, out, visitedStrings);
        }
        if (BitPacker.isBitClear(bitmask, 3)) {
            WireFormat.writeString(event.className, out, visitedStrings);
        }
        if (BitPacker.isBitClear(bitmask, 4)) {
            // Written only when thread is not null, so a thread of 0 is still in the body and
            // reads back as 0.
            WireFormat.writeVarLong(event.thread, out);
        }
    }

    public static TaskStartedWithBuildPath readEventFields(ScanInput in, List<String> visitedStrings) {
        byte bitmask = KryoReadUtil.readByte(in);
        long id = BitPacker.isBitClear(bitmask, 0) ? KryoReadUtil.readLong(in) : 0L;
        String buildPath = BitPacker.isBitClear(bitmask, 1) ? KryoReadUtil.readString(in, visitedStrings) : "";
        String path = BitPacker.isBitClear(bitmask, 2) ? KryoReadUtil.readString(in, visitedStrings) : "";
        String className = BitPacker.isBitClear(bitmask, 3) ? KryoReadUtil.readString(in, visitedStrings) : "";
        // A set bit 4 gives null. For example, id 1, buildPath ":", empty path, className "K" and
        // thread 8 gives bit 2 set and a body of long 1, ":", "K" then var long 8.
        Long thread = BitPacker.isBitClear(bitmask, 4) ? KryoReadUtil.readVarLong(in) : null;
        return new TaskStartedWithBuildPath(id, buildPath, path, className, thread);
    }

    @Override
    public void writeValue(Object value, ScanOutput out) {
        // Any other value type fails this cast with a ClassCastException.
        writeEvent((TaskStartedWithBuildPath) value, out);
    }

    @Override
    public Object readValue(ScanInput in) {
        return readEvent(in);
    }
}
