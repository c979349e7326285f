/*
 * Encodes a TestInputFileTransferBatchReport as a header byte followed by three optional parts,
 * each present only when its bit is clear: a fixed-long goalExecutionId, a varlong id, and a
 * count-prefixed list of TestFileTransfer entries. NestedEventSerializer2 encodes each entry.
 * Decoding mirrors this, giving 0L for missing numbers and an empty list for a missing list. The
 * same visitedStrings instance is passed to every transfer in the event. Each call through the
 * instance overloads starts a new table.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.a.d.testdiscovery.TestFileTransfer;
import com.torronix.scan.a.d.testdiscovery.TestInputFileTransferBatchReport;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NamedListEventSerializer
    extends AbstractKryoSerializer
{

    public TestInputFileTransferBatchReport readEvent(ScanInput kin) {
        return readEvent(kin, new ArrayList<String>());
    }

    public void writeEvent(TestInputFileTransferBatchReport value, ScanOutput kout) {
        writeEvent(value, kout, new HashMap<String, Integer>());
    }

    public static void writeEvent(final TestInputFileTransferBatchReport event, ScanOutput out, Map<String, Integer> visitedStrings) {
        // the header byte records which optional fields follow
        final byte bitset = BitPacker.packBits(WireFormat.isNonZero(event.goalExecutionId), WireFormat.isNonZero(event.id), WireFormat.isNonEmptyCollection(event.transfers));
        final byte header = WireFormat.writeByteHeader(bitset, out);
        // Bit 0 guards goalExecutionId, bit 1 guards id and bit 2 guards transfers. The reader
        // checks the same bits in this order.
        if (BitPacker.isBitClear(bitset, 0)) {
            WireFormat.writeLong(event.goalExecutionId, out);
        }
        if (BitPacker.isBitClear(bitset, 1)) {
            WireFormat.writeVarLong(event.id, out);
        }
        if (BitPacker.isBitClear(bitset, 2)) {
            // When bit 2 is not clear, no count or elements are written for transfers.
            writeItems(event.transfers, out, visitedStrings);
        }
    }

    /**
     * Writes the element count as a varint, then each transfer in list iteration order. Each
     * transfer carries its own header byte.
     */
    private static void writeItems(List<? extends TestFileTransfer> values, ScanOutput out, Map<String, Integer> visitedStrings) {
        WireFormat.writeVarInt(values.size(), out);
        for (TestFileTransfer element: values) {
            NestedEventSerializer2.writeNested(element, out, visitedStrings);
        }
    }

    public static TestInputFileTransferBatchReport readEvent(final ScanInput in, final List<String> visitedStrings) {
        final byte header = KryoReadUtil.readByte(in);
        final long goalExecutionId = BitPacker.isBitClear(header, 0) ? KryoReadUtil.readLong(in) : 0L;
        final long id = BitPacker.isBitClear(header, 1) ? KryoReadUtil.readVarLong(in) : 0L;
        // The lambda captures in and visitedStrings, so every element is decoded from the same
        // stream and string table as the rest of the event. A missing list becomes
        // Collections.emptyList(), which is immutable.
        final List<TestFileTransfer> transfers = BitPacker.isBitClear(header, 2) ? KryoReadUtil.readPlainList(() -> NestedEventSerializer2.readNested(in, visitedStrings), in)
        : Collections.emptyList();
        return new TestInputFileTransferBatchReport(goalExecutionId, id, transfers);
    }

    @Override
    public void writeValue(Object value, ScanOutput kout) {
        writeEvent(((TestInputFileTransferBatchReport) value), kout);
    }

    @Override
    public Object readValue(ScanInput kin) {
        return readEvent(kin);
    }

}
