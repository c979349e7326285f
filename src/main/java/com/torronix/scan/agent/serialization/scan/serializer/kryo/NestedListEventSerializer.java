/*
 * Encodes a TestInputFileTransferBatchFinished as a header byte, then three parts, each written
 * only when its bit is clear: goalExecutionId as a fixed long, id as a varlong, and transfers as a
 * varint count followed by nested TestFileTransfer records. The reader mirrors the write order
 * exactly. It substitutes 0L for absent numbers and an immutable empty list for an absent list.
 * One visitedStrings table is shared by every nested record in the event.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.a.d.testdiscovery.TestFileTransfer;
import com.torronix.scan.a.d.testdiscovery.TestInputFileTransferBatchFinished;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NestedListEventSerializer
    extends AbstractKryoSerializer
{

    /**
     * Starts from an empty string table, so each event read this way decodes on its own.
     */
    public TestInputFileTransferBatchFinished readEvent(ScanInput kin) {
        return readEvent(kin, new ArrayList<String>());
    }

    public void writeEvent(TestInputFileTransferBatchFinished value, ScanOutput kout) {
        writeEvent(value, kout, new HashMap<String, Integer>());
    }

    public static void writeEvent(final TestInputFileTransferBatchFinished event, ScanOutput out, Map<String, Integer> visitedStrings) {
        // the header byte records which optional fields follow
        final byte bitset = BitPacker.packBits(WireFormat.isNonZero(event.goalExecutionId), WireFormat.isNonZero(event.id), WireFormat.isNonEmptyCollection(event.transfers));
        final byte header = WireFormat.writeByteHeader(bitset, out);
        // Bits 0, 1 and 2 guard goalExecutionId, id and transfers in that order. Any change here
        // needs the same change in readEvent.
        if (BitPacker.isBitClear(bitset, 0)) {
            WireFormat.writeLong(event.goalExecutionId, out);
        }
        if (BitPacker.isBitClear(bitset, 1)) {
            WireFormat.writeVarLong(event.id, out);
        }
        if (BitPacker.isBitClear(bitset, 2)) {
            // When bit 2 is not clear, nothing is emitted for transfers, not even a zero count.
            writeItems(event.transfers, out, visitedStrings);
        }
    }

    /**
     * Emits values.size() as a varint, then delegates each element to
     * NestedEventSerializer2.writeNested, passing the shared string table through.
     */
    private static void writeItems(List<? extends TestFileTransfer> values, ScanOutput out, Map<String, Integer> visitedStrings) {
        WireFormat.writeVarInt(values.size(), out);
        for (TestFileTransfer element: values) {
            NestedEventSerializer2.writeNested(element, out, visitedStrings);
        }
    }

    public static TestInputFileTransferBatchFinished readEvent(final ScanInput in, final List<String> visitedStrings) {
        final byte header = KryoReadUtil.readByte(in);
        final long goalExecutionId = BitPacker.isBitClear(header, 0) ? KryoReadUtil.readLong(in): 0L;
        final long id = BitPacker.isBitClear(header, 1) ? KryoReadUtil.readVarLong(in): 0L;
        // readNested is invoked for each element with the same stream and string table, so nested
        // paths resolve against the strings recorded earlier in this event.
        final List<TestFileTransfer> transfers = BitPacker.isBitClear(header, 2) ? KryoReadUtil.readPlainList(() -> NestedEventSerializer2.readNested(in, visitedStrings), in)
        : Collections.emptyList();
        return new TestInputFileTransferBatchFinished(goalExecutionId, id, transfers);
    }

    @Override
    public void writeValue(Object value, ScanOutput kout) {
        writeEvent(((TestInputFileTransferBatchFinished) value), kout);
    }

    @Override
    public Object readValue(ScanInput kin) {
        return readEvent(kin);
    }

}
