/*
 * Converts a TestExecutorReleasedV1_0 event to and from bytes: a header byte with two bits, then
 * id and executorId as fixed longs, each written only when its bit is clear. writeValue and
 * readValue cast or forward to writeEvent and readEvent; the string table those start is passed to
 * the body methods but never used.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.model.event.testexecutor.TestExecutorReleasedV1_0;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TwoLongEventSerializer2 extends AbstractKryoSerializer {

    public TestExecutorReleasedV1_0 readEvent(ScanInput kin) {
        return readEventBody(kin, new ArrayList<String>());
    }

    public void writeEvent(TestExecutorReleasedV1_0 value, ScanOutput kout) {
        writeEventBody(value, kout, new HashMap<String, Integer>());
    }

    public static void writeEventBody(TestExecutorReleasedV1_0 event, ScanOutput out, Map<String, Integer> visitedStrings) {
        // The flags byte records which fields follow
        byte flags = WireFormat.writeByteHeader(BitPacker.packBits(
            WireFormat.isNonZero(event.id),
            WireFormat.isNonZero(event.executorId)), out);
        // With both longs present, the event takes the header plus two longs; with both skipped,
        // it takes the header byte alone.
        if (BitPacker.isBitClear(flags, 0)) {
            WireFormat.writeLong(event.id, out);
        }
        if (BitPacker.isBitClear(flags, 1)) {
            WireFormat.writeLong(event.executorId, out);
        }

    }

    public static TestExecutorReleasedV1_0 readEventBody(ScanInput in, List<String> visitedStrings) {
        byte flags = KryoReadUtil.readByte(in);
        // Each skipped long reads back as 0, and the two values reach the constructor in read
        // order.
        long id = BitPacker.isBitClear(flags, 0) ? KryoReadUtil.readLong(in) : 0;
        long executorId = BitPacker.isBitClear(flags, 1) ? KryoReadUtil.readLong(in) : 0;
        return new TestExecutorReleasedV1_0(id, executorId);
    }

    @Override
    public void writeValue(Object value, ScanOutput kout) {
        writeEvent((TestExecutorReleasedV1_0) value, kout);
    }

    @Override
    public Object readValue(ScanInput kin) {
        return readEvent(kin);
    }
}
