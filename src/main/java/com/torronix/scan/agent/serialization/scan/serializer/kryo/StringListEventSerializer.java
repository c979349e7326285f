/*
 * Encodes a requested-tasks event holding two string lists, requested and excluded. writeFields
 * writes a one-byte header with bit 0 for a non-empty requested list and bit 1 for a non-empty
 * excluded list. Each flagged list follows as a varint count and that many strings, with each
 * string written through visitedStrings. readFields reads the header and rebuilds each flagged
 * list with KryoReadUtil.readPlainList. Any list that was not written comes back as
 * Collections.emptyList.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StringListEventSerializer extends AbstractKryoSerializer {

    public com.torronix.scan.event2.BuildRequestedTasks readEvent(ScanInput in) {
        return readFields(in, new ArrayList<>());
    }

    public void writeEvent(com.torronix.scan.event2.BuildRequestedTasks event, ScanOutput out) {
        writeFields(event, out, new HashMap<>());
    }

    public static void writeFields(com.torronix.scan.event2.BuildRequestedTasks event, ScanOutput out, Map<String, Integer> visitedStrings) {
        // Field flags go out first; each flag decides whether its field is written
        byte bits = BitPacker.packBits(WireFormat.isNonEmptyCollection(event.requested), WireFormat.isNonEmptyCollection(event.excluded));
        // Using the returned header keeps each list write tied to the bit the reader will test.
        bits = WireFormat.writeByteHeader(bits, out);

        if (BitPacker.isBitClear(bits, 0)) {
            writeFirstList(event.requested, out, visitedStrings);
        }
        if (BitPacker.isBitClear(bits, 1)) {
            writeSecondList(event.excluded, out, visitedStrings);
        }
    }

    /**
     * Writes a varint count followed by each string in list order; the reader's readPlainList must
     * consume exactly that count.
     */
    private static void writeFirstList(List<? extends String> values, ScanOutput out, Map<String, Integer> visitedStrings) {
        WireFormat.writeVarInt(values.size(), out);
        for (String value : values) {
            WireFormat.writeString(value, out, visitedStrings);
        }
    }

    /**
     * Uses the same count-then-strings layout as writeFirstList, so both lists decode with the
     * same readPlainList call.
     */
    private static void writeSecondList(List<? extends String> values, ScanOutput out, Map<String, Integer> visitedStrings) {
        WireFormat.writeVarInt(values.size(), out);
        for (String value : values) {
            WireFormat.writeString(value, out, visitedStrings);
        }
    }

    public static com.torronix.scan.event2.BuildRequestedTasks readFields(ScanInput in, List<String> visitedStrings) {
        short bits = KryoReadUtil.readByte(in);

        // The lambda reads one string per element through visitedStrings; an unflagged list
        // becomes the immutable Collections.emptyList, so adding to it later throws
        // UnsupportedOperationException.
        List<String> requested = BitPacker.isBitClear(bits, 0) ? KryoReadUtil.readPlainList(() -> KryoReadUtil.readString(in, visitedStrings), in) : Collections.<String>emptyList();
        // excluded is read only after requested's strings are fully consumed, matching the write
        // order.
        List<String> excluded = BitPacker.isBitClear(bits, 1) ? KryoReadUtil.readPlainList(() -> KryoReadUtil.readString(in, visitedStrings), in) : Collections.<String>emptyList();
        return new com.torronix.scan.event2.BuildRequestedTasks(requested, excluded);
    }

    @Override
    public void writeValue(Object value, ScanOutput out) {
        // A value of any other type fails here with a ClassCastException.
        writeEvent((com.torronix.scan.event2.BuildRequestedTasks)value, out);
    }

    @Override
    public Object readValue(ScanInput in) {
        return readEvent(in);
    }
}
