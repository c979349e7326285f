/*
 * Serializes TaskGraphWhenReadyExecutionStartedV10 as a header byte with two flag bits, then the
 * id as a long and the build path through the string table, each only when its bit tests clear.
 * readEvent repeats the same tests on the byte it reads first. It substitutes 0 for a skipped id
 * and "" for a skipped path, so a round trip turns any skipped field into those values.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.event2.TaskGraphWhenReadyExecutionStartedV10;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StampedLabelSerializer
    extends AbstractKryoSerializer {

    public TaskGraphWhenReadyExecutionStartedV10 readEvent(ScanInput in) {
        return readEvent(in, new ArrayList<String>());
    }


    public void writeEvent(TaskGraphWhenReadyExecutionStartedV10 event, ScanOutput out) {
        writeEvent(event, out, new HashMap<String, Integer>());
    }


    public static void writeEvent(TaskGraphWhenReadyExecutionStartedV10 event, ScanOutput out, Map<String, Integer> visitedStrings) {
        // writeByteHeader both emits the header and returns it. The branches below test that
        // returned byte instead of re-evaluating the fields, so the payload always agrees with the
        // header.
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
     * The header must be read first, since it decides whether the next bytes are the id, the path
     * or nothing.
     */
    public static TaskGraphWhenReadyExecutionStartedV10 readEvent(ScanInput in, final List<String> visitedStrings) {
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

        return new TaskGraphWhenReadyExecutionStartedV10(
            id,
            buildPath
        );
    }


    @Override
    public void writeValue(Object value, ScanOutput out) {
        writeEvent((TaskGraphWhenReadyExecutionStartedV10) value, out);
    }


    @Override
    public Object readValue(ScanInput in) {
        return readEvent(in);
    }
}
