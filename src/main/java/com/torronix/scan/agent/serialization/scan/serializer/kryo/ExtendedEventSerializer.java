/*
 * Converts a TaskStartedWithParent event to and from bytes. The layout is a header byte with five
 * bits, then the id long, the buildPath, path and className strings, and the parent, each written
 * only when its bit is clear. Strings go through WireFormat.writeString and
 * KryoReadUtil.readString with the shared string table, and the parent is handed to
 * EnumLongEventCodec. writeValue and readValue cast or forward to writeEvent and readEvent, which
 * start a fresh table; nested callers can pass their own table to the static body methods instead.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.event2.TaskStartedWithParent;
import com.torronix.scan.model.configcache.ApplicationParent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExtendedEventSerializer extends AbstractKryoSerializer {

    public TaskStartedWithParent readEvent(ScanInput kin) {
        return readEventBody(kin, new ArrayList<String>());
    }

    public void writeEvent(TaskStartedWithParent value, ScanOutput kout) {
        writeEventBody(value, kout, new HashMap<String, Integer>());
    }

    public static void writeEventBody(TaskStartedWithParent event, ScanOutput out, Map<String, Integer> visitedStrings) {
        // The flags byte records which fields follow
        byte flags = WireFormat.writeByteHeader(BitPacker.packBits(
            WireFormat.isNonZero(event.id),
            WireFormat.isNonEmpty(event.buildPath),
            WireFormat.isNonEmpty(event.path),
            WireFormat.isNonEmpty(event.className),
            WireFormat.isNotNull(event.parent)), out);
        if (BitPacker.isBitClear(flags, 0)) {
            WireFormat.writeLong(event.id, out);
        }
        if (BitPacker.isBitClear(flags, 1)) {
            // The three strings are written in field order with the same table, so the reader's
            // readString calls must follow that same order.
            WireFormat.writeString(event.buildPath, out, visitedStrings);
        }
        if (BitPacker.isBitClear(flags, 2)) {
            WireFormat.writeString(event.path, out, visitedStrings);
        }
        if (BitPacker.isBitClear(flags, 3)) {
            WireFormat.writeString(event.className, out, visitedStrings);
        }
        if (BitPacker.isBitClear(flags, 4)) {
            // The parent is encoded by EnumLongEventCodec without the string table, and it is the
            // last item in the event.
            EnumLongEventCodec.writeEvent(event.parent, out);
        }
    }

    public static TaskStartedWithParent readEventBody(ScanInput in, List<String> visitedStrings) {
        byte flags = KryoReadUtil.readByte(in);
        long id = BitPacker.isBitClear(flags, 0) ? KryoReadUtil.readLong(in) : 0;
        // Absent strings read back as the empty string, and the three values reach the constructor
        // in the order they were read.
        String firstValue = BitPacker.isBitClear(flags, 1) ? KryoReadUtil.readString(in, visitedStrings) : "";
        String secondValue = BitPacker.isBitClear(flags, 2) ? KryoReadUtil.readString(in, visitedStrings) : "";
        String thirdValue = BitPacker.isBitClear(flags, 3) ? KryoReadUtil.readString(in, visitedStrings) : "";
        // An absent parent reads back as null, matching the isNotNull test on the write side.
        ApplicationParent parent = BitPacker.isBitClear(flags, 4) ? EnumLongEventCodec.readEvent(in) : null;
        return new TaskStartedWithParent(id, firstValue, secondValue, thirdValue, parent);
    }

    @Override
    public void writeValue(Object value, ScanOutput kout) {
        writeEvent((TaskStartedWithParent) value, kout);
    }

    @Override
    public Object readValue(ScanInput kin) {
        return readEvent(kin);
    }
}
