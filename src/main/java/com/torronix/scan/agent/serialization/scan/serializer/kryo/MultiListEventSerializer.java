/*
 * Serializes TaskInputsPropertyNamesV10 events as a header byte, then the id and three string
 * lists: value inputs, file inputs and outputs. writeFirstList, writeSecondList and writeThirdList
 * all produce the same layout, a varint count followed by the strings. Each list is read back with
 * readPlainList and readString against the same visited-strings table. The first two lists are
 * tested for null and default to null on read, while outputs is tested for emptiness and defaults
 * to an empty list, so the two kinds round-trip differently.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.event2.TaskInputsPropertyNamesV10;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MultiListEventSerializer extends AbstractKryoSerializer {
    public TaskInputsPropertyNamesV10 readEvent(ScanInput kin) {
        return readEventFields(kin, new ArrayList<>());
    }

    public void writeEvent(TaskInputsPropertyNamesV10 event, ScanOutput kout) {
        writeEventFields(event, kout, new HashMap<>());
    }

    public static void writeEventFields(TaskInputsPropertyNamesV10 event, ScanOutput out, Map<String, Integer> visitedStrings) {
        // Example: id 0, an empty valueInputs, a null fileInputs and an empty outputs write the
        // header and then a single count of 0 for valueInputs. On read this gives id 0, an empty
        // valueInputs, a null fileInputs and an empty outputs.
        byte header = BitPacker.packBits(WireFormat.isNonZero(event.id), WireFormat.isNotNull(event.valueInputs), WireFormat.isNotNull(event.fileInputs), WireFormat.isNonEmptyCollection(event.outputs));
        header = WireFormat.writeByteHeader(header, out);
        if (BitPacker.isBitClear(header, 0)) {
            WireFormat.writeLong(event.id, out);
        }
        if (BitPacker.isBitClear(header, 1)) {
            writeFirstList(event.valueInputs, out, visitedStrings);
        }
        if (BitPacker.isBitClear(header, 2)) {
            writeSecondList(event.fileInputs, out, visitedStrings);
        }
        if (BitPacker.isBitClear(header, 3)) {
            writeThirdList(event.outputs, out, visitedStrings);
        }
    }

    private static void writeFirstList(List<? extends String> strings, ScanOutput out, Map<String, Integer> visitedStrings) {
        WireFormat.writeVarInt(strings.size(), out);
        for (String str : strings) {
            WireFormat.writeString(str, out, visitedStrings);
        }
    }

    private static void writeSecondList(List<? extends String> strings, ScanOutput out, Map<String, Integer> visitedStrings) {
        WireFormat.writeVarInt(strings.size(), out);
        for (String str : strings) {
            WireFormat.writeString(str, out, visitedStrings);
        }
    }

    private static void writeThirdList(List<? extends String> strings, ScanOutput out, Map<String, Integer> visitedStrings) {
        WireFormat.writeVarInt(strings.size(), out);
        for (String str : strings) {
            WireFormat.writeString(str, out, visitedStrings);
        }
    }

    /**
     * Reads in the writer's field order; all three lists share visitedStrings, so the table sees
     * strings in the same sequence the writer's map did.
     */
    public static TaskInputsPropertyNamesV10 readEventFields(ScanInput in, List<String> visitedStrings) {
        short header = KryoReadUtil.readByte(in);
        long id = BitPacker.isBitClear(header, 0) ? KryoReadUtil.readLong(in) : 0;
        List<String> valueInputs = BitPacker.isBitClear(header, 1) ? KryoReadUtil.readPlainList(() -> KryoReadUtil.readString(in, visitedStrings), in) : null;
        List<String> fileInputs = BitPacker.isBitClear(header, 2) ? KryoReadUtil.readPlainList(() -> KryoReadUtil.readString(in, visitedStrings), in) : null;
        List<String> outputs = BitPacker.isBitClear(header, 3) ? KryoReadUtil.readPlainList(() -> KryoReadUtil.readString(in, visitedStrings), in) : Collections.emptyList();
        return new TaskInputsPropertyNamesV10(
            id,
            valueInputs,
            fileInputs,
            outputs
        );
    }

    @Override
    public void writeValue(Object event, ScanOutput kout) {
        writeEvent((TaskInputsPropertyNamesV10) event, kout);
    }

    @Override
    public Object readValue(ScanInput kin) {
        return readEvent(kin);
    }
}
