/*
 * Serializes ProjectsEvaluatedExecutionStarted_1_0 as a header byte, then eventId when bit 0 is
 * clear and buildPath when bit 1 is clear. The reader decodes the header first and walks the bits
 * in the same order. A skipped id becomes 0 and a skipped path becomes the empty string, not null.
 * The layout matches LongStringPayloadEventSerializer field for field.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.event2.ProjectsEvaluatedExecutionStarted_1_0;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LongStringEventSerializer3 extends AbstractKryoSerializer {
    public ProjectsEvaluatedExecutionStarted_1_0 readEvent(ScanInput input) {
        return readFields(input, new ArrayList<String>());
    }

    public void writeEvent(ProjectsEvaluatedExecutionStarted_1_0 value, ScanOutput output) {
        // The fresh string map is scoped to this one event, so repeated paths within a single
        // event share the table but separate events do not.
        writeFields(value, output, new HashMap<String, Integer>());
    }

    
    public static void writeFields(ProjectsEvaluatedExecutionStarted_1_0 event, ScanOutput out, Map<String,Integer> visitedStrings) {
        // Bit 0 derives from whether eventId is nonzero and bit 1 from whether buildPath is
        // non-empty. A skipped field returns as 0 or "", so a set bit only round-trips when the
        // value already equalled that default.
        byte header = WireFormat.writeByteHeader(BitPacker.packBits(WireFormat.isNonZero(event.eventId), WireFormat.isNonEmpty(event.buildPath)), out);
        if (BitPacker.isBitClear(header, 0)) {
            WireFormat.writeLong(event.eventId, out);
        }
        if (BitPacker.isBitClear(header, 1)) {
            // buildPath goes through the shared string table, and the reader must consume strings
            // in the same order.
            WireFormat.writeString(event.buildPath, out, visitedStrings);
        }
    }

    public static ProjectsEvaluatedExecutionStarted_1_0 readFields(ScanInput in, List<String> visitedStrings) {
        byte header = KryoReadUtil.readByte(in);
        // Example: with bit 0 set and bit 1 clear, no long is read, eventId is 0, and the next
        // bytes are parsed as the path.
        long eventId = BitPacker.isBitClear(header, 0) ? KryoReadUtil.readLong(in) : 0;
        // A skipped path becomes the empty string, never null.
        String buildPath = BitPacker.isBitClear(header, 1) ? KryoReadUtil.readString(in, visitedStrings) : "";
        return new ProjectsEvaluatedExecutionStarted_1_0(eventId, buildPath);
    }

    @Override
    public void writeValue(Object value, ScanOutput output) {
        writeEvent((ProjectsEvaluatedExecutionStarted_1_0) value, output);
    }

    @Override
    public Object readValue(ScanInput input) {
        return readEvent(input);
    }
}
