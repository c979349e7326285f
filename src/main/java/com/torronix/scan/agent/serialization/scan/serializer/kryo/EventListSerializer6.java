/*
 * Converts a TestInputFileTransferBatchFinishedV1_0 event to and from bytes. The layout is a
 * header byte with three bits, then id and batchId as longs, then the entry list, each written
 * only when its bit is clear. The list is a var-int count followed by each entry in order. Each
 * entry goes to EventEntrySerializer with the same string table, so one table covers the whole
 * event. writeValue and readValue cast or forward to writeEvent and readEvent, which each start a
 * fresh, empty table.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.telemetry.testdistribution.ListItemData;
import com.torronix.scan.model.event.testdistribution.TestInputFileTransferBatchFinishedV1_0;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EventListSerializer6 extends AbstractKryoSerializer {

    public TestInputFileTransferBatchFinishedV1_0 readEvent(ScanInput kin) {
        return readEventBody(kin, new ArrayList<String>());
    }

    public void writeEvent(TestInputFileTransferBatchFinishedV1_0 value, ScanOutput kout) {
        writeEventBody(value, kout, new HashMap<String, Integer>());
    }

    public static void writeEventBody(TestInputFileTransferBatchFinishedV1_0 event, ScanOutput out, Map<String, Integer> visitedStrings) {
        // The flags byte records which fields follow
        byte flags = WireFormat.writeByteHeader(BitPacker.packBits(
            WireFormat.isNonZero(event.id),
            WireFormat.isNonZero(event.batchId),
            WireFormat.isNonEmptyCollection(event.entries)), out);
        if (BitPacker.isBitClear(flags, 0)) {
            WireFormat.writeLong(event.id, out);
        }
        if (BitPacker.isBitClear(flags, 1)) {
            WireFormat.writeLong(event.batchId, out);
        }
        // When bit 2 is set, nothing is written for the list, not even a count, and the reader
        // puts in an empty list.
        if (BitPacker.isBitClear(flags, 2)) {
            writeEntries(event.entries, out, visitedStrings);
        }
    }

    private static void writeEntries(List<? extends ListItemData> values, ScanOutput out, Map<String, Integer> visitedStrings) {
        // The count comes first so the reader knows how many entries follow; for three entries the
        // stream holds the var-int 3, then three flags-file-longs records.
        WireFormat.writeVarInt(values.size(), out);
        for (ListItemData item : values) {
            EventEntrySerializer.writeEntry(item, out, visitedStrings);
        }
    }

    public static TestInputFileTransferBatchFinishedV1_0 readEventBody(ScanInput in, List<String> visitedStrings) {
        byte flags = KryoReadUtil.readByte(in);
        long id = BitPacker.isBitClear(flags, 0) ? KryoReadUtil.readLong(in) : 0;
        long batchId = BitPacker.isBitClear(flags, 1) ? KryoReadUtil.readLong(in) : 0;
        // readPlainList calls the lambda once per element on the same input and table; when bit 2
        // is set, the result is Collections.emptyList, which cannot be modified.
        List<ListItemData> entries = BitPacker.isBitClear(flags, 2) ? KryoReadUtil.readPlainList(() -> EventEntrySerializer.readEntry(in, visitedStrings), in) : Collections.<ListItemData> emptyList();
        return new TestInputFileTransferBatchFinishedV1_0(id, batchId, entries);
    }

    @Override
    public void writeValue(Object value, ScanOutput kout) {
        writeEvent((TestInputFileTransferBatchFinishedV1_0) value, kout);
    }

    @Override
    public Object readValue(ScanInput kin) {
        return readEvent(kin);
    }
}
