/*
 * Encodes a TestInputFileTransferBatchStarted as a header byte followed by goalExecutionId as a
 * fixed long and id as a varlong, each present only when its bit is clear. Decoding reads the
 * header and then the same fields in the same order, using 0L for any field whose bit is not
 * clear. The string table is passed through but not used by either field.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.model.event.testdistribution.TestInputFileTransferBatchStarted;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TimedRangeSerializer
    extends AbstractKryoSerializer
{

    public TestInputFileTransferBatchStarted readEvent(ScanInput kin) {
        return readEvent(kin, new ArrayList<String>());
    }

    public void writeEvent(TestInputFileTransferBatchStarted value, ScanOutput kout) {
        writeEvent(value, kout, new HashMap<String, Integer>());
    }

    public static void writeEvent(final TestInputFileTransferBatchStarted event, ScanOutput out, Map<String, Integer> visitedStrings) {
        // the header byte records which optional fields follow
        final byte bitset = BitPacker.packBits(WireFormat.isNonZero(event.goalExecutionId), WireFormat.isNonZero(event.id));
        final byte header = WireFormat.writeByteHeader(bitset, out);
        // Bit 0 guards goalExecutionId and bit 1 guards id. The two use different encodings, so
        // readLong and readVarLong must be called in matching order.
        if (BitPacker.isBitClear(bitset, 0)) {
            WireFormat.writeLong(event.goalExecutionId, out);
        }
        if (BitPacker.isBitClear(bitset, 1)) {
            WireFormat.writeVarLong(event.id, out);
        }
    }

    public static TestInputFileTransferBatchStarted readEvent(final ScanInput in, final List<String> visitedStrings) {
        final byte header = KryoReadUtil.readByte(in);
        final long goalExecutionId = BitPacker.isBitClear(header, 0) ? KryoReadUtil.readLong(in): 0L;
        // For example, a header with bit 0 not clear and bit 1 clear reads one varlong into id and
        // leaves goalExecutionId at 0L.
        final long id = BitPacker.isBitClear(header, 1) ? KryoReadUtil.readVarLong(in): 0L;
        return new TestInputFileTransferBatchStarted(goalExecutionId, id);
    }

    @Override
    public void writeValue(Object value, ScanOutput kout) {
        writeEvent(((TestInputFileTransferBatchStarted) value), kout);
    }

    @Override
    public Object readValue(ScanInput kin) {
        return readEvent(kin);
    }

}
