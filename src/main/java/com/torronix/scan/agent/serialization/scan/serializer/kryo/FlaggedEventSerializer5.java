/*
 * Converts a TestFinished event to and from bytes. The layout is a header byte with five bits,
 * then taskId and id as longs, then the failure tree, each written only when its bit is clear. The
 * failed and skipped booleans are carried only by bits 2 and 3 of the header. EventListSerializer
 * writes and reads the failure with the same string table, begun either by writeEvent or readEvent
 * or by a caller of the static body methods.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.event2.TestFinished;
import com.torronix.scan.event.cache.failure.ExceptionTree;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FlaggedEventSerializer5 extends AbstractKryoSerializer {

    public TestFinished readEvent(ScanInput kin) {
        return readEventBody(kin, new ArrayList<String>());
    }

    public void writeEvent(TestFinished value, ScanOutput kout) {
        writeEventBody(value, kout, new HashMap<String, Integer>());
    }

    public static void writeEventBody(TestFinished event, ScanOutput out, Map<String, Integer> visitedStrings) {
        // The flags byte records which fields follow; bits 2 and 3 hold the booleans themselves
        byte flags = WireFormat.writeByteHeader(BitPacker.packBits(
            WireFormat.isNonZero(event.taskId),
            WireFormat.isNonZero(event.id),
            WireFormat.isTrue(event.failed),
            WireFormat.isTrue(event.skipped),
            WireFormat.isNotNull(event.failure)), out);
        if (BitPacker.isBitClear(flags, 0)) {
            WireFormat.writeLong(event.taskId, out);
        }
        if (BitPacker.isBitClear(flags, 1)) {
            WireFormat.writeLong(event.id, out);
        }
        // Bit 4 decides whether the failure tree follows; nothing comes after it, so the tree ends
        // the event.
        if (BitPacker.isBitClear(flags, 4)) {
            EventListSerializer.writeEventList(event.failure, out, visitedStrings);
        }
    }

    public static TestFinished readEventBody(ScanInput in, List<String> visitedStrings) {
        byte flags = KryoReadUtil.readByte(in);
        long id = BitPacker.isBitClear(flags, 0) ? KryoReadUtil.readLong(in) : 0;
        long testId = BitPacker.isBitClear(flags, 1) ? KryoReadUtil.readLong(in) : 0;
        // Bits 2 and 3 come back as booleans straight from the header, a clear bit meaning true,
        // and consume no input.
        boolean firstFlag = BitPacker.isBitClear(flags, 2);
        boolean secondFlag = BitPacker.isBitClear(flags, 3);
        // A missing failure reads back as null.
        ExceptionTree failure = BitPacker.isBitClear(flags, 4) ? EventListSerializer.readEventList(in, visitedStrings) : null;
        return new TestFinished(id, testId, firstFlag, secondFlag, failure);
    }

    @Override
    public void writeValue(Object value, ScanOutput kout) {
        writeEvent((TestFinished) value, kout);
    }

    @Override
    public Object readValue(ScanInput kin) {
        return readEvent(kin);
    }
}
