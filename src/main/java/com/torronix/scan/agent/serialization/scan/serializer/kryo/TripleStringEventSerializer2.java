/*
 * Converts a TaskStartedWithBuildPathNoThread event to and from bytes: an id long, then the
 * buildPath, path and className strings, which share the string table that writeEvent and
 * readEvent start empty. Its layout matches the first four fields of the ExtendedEventSerializer
 * layout, which adds a parent at bit 4. writeValue and readValue cast or forward to the typed
 * methods, and the static body methods let an outer serializer pass its own table.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.event2.TaskStartedWithBuildPathNoThread;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serializes a TaskStartedWithBuildPathNoThread as one flags byte followed by only those fields whose flag bit is
 * clear. Bit i matches the i-th argument given to packBits.
 */
public class TripleStringEventSerializer2 extends AbstractKryoSerializer {

    public TaskStartedWithBuildPathNoThread readEvent(ScanInput kin) {
        return readEventBody(kin, new ArrayList<String>());
    }

    public void writeEvent(TaskStartedWithBuildPathNoThread value, ScanOutput kout) {
        writeEventBody(value, kout, new HashMap<String, Integer>());
    }

    public static void writeEventBody(TaskStartedWithBuildPathNoThread event, ScanOutput out, Map<String, Integer> visitedStrings) {
        // The flags byte records which fields follow
        byte flags = WireFormat.writeByteHeader(BitPacker.packBits(
            WireFormat.isNonZero(event.id),
            WireFormat.isNonEmpty(event.buildPath),
            WireFormat.isNonEmpty(event.path),
            WireFormat.isNonEmpty(event.className)), out);
        if (BitPacker.isBitClear(flags, 0)) {
            WireFormat.writeLong(event.id, out);
        }
        if (BitPacker.isBitClear(flags, 1)) {
            // The strings are written in the fixed order buildPath, path, className, and the
            // reader's three readString calls follow that order.
            WireFormat.writeString(event.buildPath, out, visitedStrings);
        }
        if (BitPacker.isBitClear(flags, 2)) {
            WireFormat.writeString(event.path, out, visitedStrings);
        }
        if (BitPacker.isBitClear(flags, 3)) {
            WireFormat.writeString(event.className, out, visitedStrings);
        }

    }

    public static TaskStartedWithBuildPathNoThread readEventBody(ScanInput in, List<String> visitedStrings) {
        byte flags = KryoReadUtil.readByte(in);
        // A skipped id reads back as 0 and a skipped string as the empty string, matching the
        // isNonZero and isNonEmpty tests on the write side.
        long id = BitPacker.isBitClear(flags, 0) ? KryoReadUtil.readLong(in) : 0;
        String firstValue = BitPacker.isBitClear(flags, 1) ? KryoReadUtil.readString(in, visitedStrings) : "";
        String secondValue = BitPacker.isBitClear(flags, 2) ? KryoReadUtil.readString(in, visitedStrings) : "";
        String thirdValue = BitPacker.isBitClear(flags, 3) ? KryoReadUtil.readString(in, visitedStrings) : "";
        // The three strings reach the constructor in the order they were read.
        return new TaskStartedWithBuildPathNoThread(id, firstValue, secondValue, thirdValue);
    }

    @Override
    public void writeValue(Object value, ScanOutput kout) {
        writeEvent((TaskStartedWithBuildPathNoThread) value, kout);
    }

    @Override
    public Object readValue(ScanInput kin) {
        return readEvent(kin);
    }
}
