/*
 * Encodes a LabeledEvent as a header byte, then an optional long id and an optional counted list
 * of label strings. writeEvent checks each field, packs the results into the header and writes
 * only the marked fields, in bit order. readEvent reads the header, tests the same bits in the
 * same order, and fills skipped fields with 0 or an empty list. The string map on write and the
 * list on read are passed into every string call of one event, so the labels share that state.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.bazel.event.file.LabeledEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EventWithStringsSerializer extends AbstractKryoSerializer<LabeledEvent> {

    @Override
    public LabeledEvent readValue(ScanInput input) {
        return readEvent(input, new ArrayList<>());
    }

    @Override
    public void writeValue(LabeledEvent value, ScanOutput out) {
        writeEvent(value, out, new HashMap<>());
    }

    public static void writeEvent(LabeledEvent event, ScanOutput out, Map<String, Integer> visitedStrings) {
        // Bit 0 stands for the id and bit 1 for the label list, so an event with id 7 and no
        // labels writes the header and the long 7 only.
        boolean nonZeroId = WireFormat.isNonZero(event.id);
        boolean nonEmptyList = WireFormat.isNonEmptyCollection(event.labels);
        // header byte flags which fields follow
        byte flag = BitPacker.packBits(nonZeroId, nonEmptyList);
        flag = WireFormat.writeByteHeader(flag, out);
        if (BitPacker.isBitClear(flag, 0)) {
            WireFormat.writeLong(event.id, out);
        }
        if (BitPacker.isBitClear(flag, 1)) {
            writeStrings(event.labels, out, visitedStrings);
        }
    }

    /**
     * Writes the size as a var int and then each string in list order; readEvent reads the list
     * back with readPlainList, so this count-then-items layout must stay in step with it.
     */
    private static void writeStrings(List<? extends String> strings, ScanOutput out, Map<String, Integer> visitedStrings) {
        WireFormat.writeVarInt(strings.size(), out);
        for (String value : strings) {
            WireFormat.writeString(value, out, visitedStrings);
        }
    }

    public static LabeledEvent readEvent(ScanInput in, List<String> readStrings) {
        byte flag = KryoReadUtil.readByte(in);
        long id = 0;
        List<String> labels;
        if (BitPacker.isBitClear(flag, 0)) {
            id = KryoReadUtil.readLong(in);
        }
        if (BitPacker.isBitClear(flag, 1)) {
            labels = KryoReadUtil.readPlainList(() -> KryoReadUtil.readString(in, readStrings), in);
        } else {
            // A skipped list comes back as the shared immutable empty list, so adding to labels on
            // such an event throws.
            labels = Collections.emptyList();
        }
        return new LabeledEvent(id, labels);
    }
}
