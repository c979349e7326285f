/*
 * Serializes TaskGraphCalculationStartedV12 as a header byte, then the id as a long, the build
 * path as a string and the ApplicationParent through EnumLongEventCodec, each only when its bit
 * tests clear. The parent codec receives no string table, so only buildPath uses visitedStrings.
 * readEvent reads the same three steps and falls back to 0, "" and null.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.event2.TaskGraphCalculationStartedV12;
import com.torronix.scan.model.configcache.ApplicationParent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StampedStringRefSerializer
    extends AbstractKryoSerializer {

    public TaskGraphCalculationStartedV12 readEvent(ScanInput in) {
        return readEvent(in, new ArrayList<String>());
    }


    public void writeEvent(TaskGraphCalculationStartedV12 event, ScanOutput out) {
        writeEvent(event, out, new HashMap<String, Integer>());
    }


    public static void writeEvent(TaskGraphCalculationStartedV12 event, ScanOutput out, Map<String, Integer> visitedStrings) {
        // Bit 0 is the id, bit 1 buildPath (isNonEmpty) and bit 2 parent (isNotNull).
        byte flags = WireFormat.writeByteHeader(BitPacker.packBits(
            WireFormat.isNonZero(event.id), // 0
            WireFormat.isNonEmpty(event.buildPath), // 1
            WireFormat.isNotNull(event.parent)), // 2
            out);

        if (BitPacker.isBitClear(flags, 0)) {
            WireFormat.writeLong(event.id, out);
        }

        if (BitPacker.isBitClear(flags, 1)) {
            WireFormat.writeString(event.buildPath, out, visitedStrings);
        }

        if (BitPacker.isBitClear(flags, 2)) {
            // Delegates the whole parent encoding, whose bytes must match what
            // EnumLongEventCodec.readEvent consumes at the same position in readEvent.
            EnumLongEventCodec.writeEvent(event.parent, out);
        }
    }


    public static TaskGraphCalculationStartedV12 readEvent(ScanInput in, final List<String> visitedStrings) {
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

        ApplicationParent parent;
        if (BitPacker.isBitClear(flags, 2)) {
            parent = EnumLongEventCodec.readEvent(in);
        } else {
            // A skipped parent stays null, whereas a skipped path defaults to an empty string.
            parent = null;
        }

        return new TaskGraphCalculationStartedV12(
            id,
            buildPath,
            parent
        );
    }


    @Override
    public void writeValue(Object value, ScanOutput out) {
        writeEvent((TaskGraphCalculationStartedV12) value, out);
    }


    @Override
    public Object readValue(ScanInput in) {
        return readEvent(in);
    }
}
