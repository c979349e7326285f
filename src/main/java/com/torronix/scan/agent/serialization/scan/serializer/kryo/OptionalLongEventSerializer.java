/*
 * Encodes a TaskStartedWithThread event as a header byte whose bits 0 to 3 track the id, path,
 * className and thread, followed by only the present fields in that order. The thread is written
 * as a var long. On read, absent fields become 0, empty strings or a null thread. readEvent and
 * writeEvent supply fresh string tables. writeValue and readValue adapt to the untyped serializer
 * interface.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.event2.TaskStartedWithThread;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OptionalLongEventSerializer extends AbstractKryoSerializer {
    public TaskStartedWithThread readEvent(ScanInput in) {
        return readEventFields(in, new ArrayList<String>());
    }

    public void writeEvent(TaskStartedWithThread value, ScanOutput out) {
        writeEventFields(value, out, new HashMap<>());
    }

    public static void writeEventFields(TaskStartedWithThread event, ScanOutput out, Map<String, Integer> visitedStrings) {
        byte bitmask = WireFormat.writeByteHeader(
              BitPacker.packBits(WireFormat.isNonZero(event.id), WireFormat.isNonEmpty(event.path), WireFormat.isNonEmpty(event.className), WireFormat.isNotNull(event.thread)), out);
        if (BitPacker.isBitClear(bitmask, 0)) {
            WireFormat.writeLong(event.id, out);
        }
        if (BitPacker.isBitClear(bitmask, 1)) {
            // path and className are written with the same visitedStrings map in this order.
            // readEventFields passes its list through the two reads in the same order.
            WireFormat.writeString(event.path, out, visitedStrings);
        }
        if (BitPacker.isBitClear(bitmask, 2)) {
            WireFormat.writeString(event.className, out, visitedStrings);
        }
        if (BitPacker.isBitClear(bitmask, 3)) {
            WireFormat.writeVarLong(event.thread, out);
        }
    }

    public static TaskStartedWithThread readEventFields(ScanInput in, List<String> visitedStrings) {
        byte bitmask = KryoReadUtil.readByte(in);
        long id = BitPacker.isBitClear(bitmask, 0) ? KryoReadUtil.readLong(in) : 0L;
        String path = BitPacker.isBitClear(bitmask, 1) ? KryoReadUtil.readString(in, visitedStrings) : "";
        String className = BitPacker.isBitClear(bitmask, 2) ? KryoReadUtil.readString(in, visitedStrings) : "";
        // thread is a boxed Long so that a set bit 3 can yield null, which keeps "no thread" apart
        // from thread 0. For example, id 9, path ":t", empty className and a null thread gives
        // bits 2 and 3 set and a body of long 9 and ":t".
        Long thread = BitPacker.isBitClear(bitmask, 3) ? KryoReadUtil.readVarLong(in) : null;
        return new TaskStartedWithThread(id, path, className, thread);
    }

    @Override
    public void writeValue(Object value, ScanOutput out) {
        // Any other value type fails this cast with a ClassCastException.
        writeEvent((TaskStartedWithThread) value, out);
    }

    @Override
    public Object readValue(ScanInput in) {
        return readEvent(in);
    }
}
