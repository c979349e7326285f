/*
 * Serializes TaskIdentityV10 as a header byte with three bits, then the id as a long, the build
 * path and the task path as strings, each written only when its bit tests clear. Both strings pass
 * through the same visitedStrings table. On read, a skipped id becomes 0 and a skipped path
 * becomes "".
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.event2.TaskIdentityV10;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StampedStringPairSerializer
    extends AbstractKryoSerializer {

    public TaskIdentityV10 readEvent(ScanInput in) {
        return readEvent(in, new ArrayList<String>());
    }


    public void writeEvent(TaskIdentityV10 event, ScanOutput out) {
        writeEvent(event, out, new HashMap<String, Integer>());
    }


    public static void writeEvent(TaskIdentityV10 event, ScanOutput out, Map<String, Integer> visitedStrings) {
        // Bit 0 is the id, bit 1 buildPath and bit 2 taskPath. buildPath must be written before
        // taskPath because readEvent reads them in that order.
        byte flags = WireFormat.writeByteHeader(BitPacker.packBits(
            WireFormat.isNonZero(event.id), // 0
            WireFormat.isNonEmpty(event.buildPath), // 1
            WireFormat.isNonEmpty(event.taskPath)), // 2
            out);

        if (BitPacker.isBitClear(flags, 0)) {
            WireFormat.writeLong(event.id, out);
        }

        if (BitPacker.isBitClear(flags, 1)) {
            WireFormat.writeString(event.buildPath, out, visitedStrings);
        }

        if (BitPacker.isBitClear(flags, 2)) {
            WireFormat.writeString(event.taskPath, out, visitedStrings);
        }
    }


    /**
     * Called through the one-argument readEvent, the list starts empty for each event. Callers
     * passing their own list share it with any enclosing data.
     */
    public static TaskIdentityV10 readEvent(ScanInput in, final List<String> visitedStrings) {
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

        String taskPath;
        if (BitPacker.isBitClear(flags, 2)) {
            taskPath = KryoReadUtil.readString(in, visitedStrings);
        } else {
            taskPath = "";
        }

        return new TaskIdentityV10(
            id,
            buildPath,
            taskPath
        );
    }


    @Override
    public void writeValue(Object value, ScanOutput out) {
        writeEvent((TaskIdentityV10) value, out);
    }


    @Override
    public Object readValue(ScanInput in) {
        return readEvent(in);
    }
}
