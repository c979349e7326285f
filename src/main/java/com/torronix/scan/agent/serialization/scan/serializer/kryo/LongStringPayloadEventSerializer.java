/*
 * Serializes ProjectsLoadedExecutionStarted_1_0 as one header byte followed by eventId and
 * buildPath, each written only when its bit is clear. Decoding reads the header, then the long for
 * bit 0 and the string for bit 1, in that order. Skipped fields default to 0 and the empty string.
 * The byte layout is the same as LongStringEventSerializer3 uses.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.event2.ProjectsLoadedExecutionStarted_1_0;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LongStringPayloadEventSerializer extends AbstractKryoSerializer {
    public ProjectsLoadedExecutionStarted_1_0 readEvent(ScanInput input) {
        return readFields(input, new ArrayList<String>());
    }

    public void writeEvent(ProjectsLoadedExecutionStarted_1_0 value, ScanOutput output) {
        // The map lives only for this one event, so string-table entries never span separate
        // events.
        writeFields(value, output, new HashMap<String, Integer>());
    }

    
    public static void writeFields(ProjectsLoadedExecutionStarted_1_0 event, ScanOutput out, Map<String,Integer> visitedStrings) {
        // Bit 0 reflects whether eventId is nonzero and bit 1 whether buildPath is non-empty.
        // Since the reader substitutes 0 or "" for a set bit, a value only survives if its bit is
        // set exactly when it already equals that default.
        byte header = WireFormat.writeByteHeader(BitPacker.packBits(WireFormat.isNonZero(event.eventId), WireFormat.isNonEmpty(event.buildPath)), out);
        if (BitPacker.isBitClear(header, 0)) {
            WireFormat.writeLong(event.eventId, out);
        }
        if (BitPacker.isBitClear(header, 1)) {
            // The path is routed through visitedStrings, so the reader has to pass a list filled
            // in the same order.
            WireFormat.writeString(event.buildPath, out, visitedStrings);
        }
    }

    public static ProjectsLoadedExecutionStarted_1_0 readFields(ScanInput in, List<String> visitedStrings) {
        byte header = KryoReadUtil.readByte(in);
        // Example: a header with both bits clear reads a long and then a string; with both bits
        // set it reads nothing more and yields 0 and "".
        long eventId = BitPacker.isBitClear(header, 0) ? KryoReadUtil.readLong(in) : 0;
        // A skipped path becomes "", not null.
        String buildPath = BitPacker.isBitClear(header, 1) ? KryoReadUtil.readString(in, visitedStrings) : "";
        return new ProjectsLoadedExecutionStarted_1_0(eventId, buildPath);
    }

    @Override
    public void writeValue(Object value, ScanOutput output) {
        writeEvent((ProjectsLoadedExecutionStarted_1_0) value, output);
    }

    @Override
    public Object readValue(ScanInput input) {
        return readEvent(input);
    }
}
