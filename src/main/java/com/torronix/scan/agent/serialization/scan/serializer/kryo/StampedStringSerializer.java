/*
 * Serializes TaskGraphCalculationStartedV11 as a header byte followed by the id as a long and the
 * build path as a string, each written only if its bit tests clear. readEvent defaults a skipped
 * id to 0 and a skipped path to "".
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.event2.TaskGraphCalculationStartedV11;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StampedStringSerializer
    extends AbstractKryoSerializer {

    public TaskGraphCalculationStartedV11 readEvent(ScanInput in) {
        return readEvent(in, new ArrayList<String>());
    }


    public void writeEvent(TaskGraphCalculationStartedV11 event, ScanOutput out) {
        writeEvent(event, out, new HashMap<String, Integer>());
    }


    public static void writeEvent(TaskGraphCalculationStartedV11 event, ScanOutput out, Map<String, Integer> visitedStrings) {
        // The payload is at most one long plus one string. If neither bit tests clear, the event
        // is just the header byte.
        byte flags = WireFormat.writeByteHeader(BitPacker.packBits(
            WireFormat.isNonZero(event.id), // 0
            WireFormat.isNonEmpty(event.buildPath)), // 1
            out);

        if (BitPacker.isBitClear(flags, 0)) {
            WireFormat.writeLong(event.id, out);
        }

        if (BitPacker.isBitClear(flags, 1)) {
            WireFormat.writeString(event.buildPath, out, visitedStrings);
        }
    }


    /**
     * Reads the header, then each present field in writer order, using the caller's list so that
     * strings recorded by enclosing data stay in the same table.
     */
    public static TaskGraphCalculationStartedV11 readEvent(ScanInput in, final List<String> visitedStrings) {
        byte flags = KryoReadUtil.readByte(in);

        long id;
        if (BitPacker.isBitClear(flags, 0)) {
            id = KryoReadUtil.readLong(in);
        } else {
            id = 0;
        }

        String buildPath;
        if (BitPacker.isBitClear(flags, 1)) {
            buildPath = KryoReadUtil.readString(in, visitedStrings);
        } else {
            buildPath = "";
        }

        return new TaskGraphCalculationStartedV11(
            id,
            buildPath
        );
    }


    @Override
    public void writeValue(Object value, ScanOutput out) {
        writeEvent((TaskGraphCalculationStartedV11) value, out);
    }


    @Override
    public Object readValue(ScanInput in) {
        return readEvent(in);
    }
}
