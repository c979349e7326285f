/*
 * Converts a TestFinishedWithFailureId event to and from bytes. The layout is a header byte with
 * five bits, then taskId, id and failureId as longs, each written only when its bit is clear. The
 * failed and skipped booleans live only in bits 2 and 3 of the header and add no body bytes.
 * writeValue and readValue are the untyped entry points; they cast or forward to writeEvent and
 * readEvent, which start an empty string table and call the static body methods. No strings are
 * written here, so the table is passed along but never used.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.event2.TestFinishedWithFailureId;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BoxedLongEventSerializer extends AbstractKryoSerializer {

    /**
     * Starts an empty string list for this one event; a caller that nests this event inside
     * another should call readEventBody with its own list instead.
     */
    public TestFinishedWithFailureId readEvent(ScanInput kin) {
        return readEventBody(kin, new ArrayList<String>());
    }

    public void writeEvent(TestFinishedWithFailureId value, ScanOutput kout) {
        writeEventBody(value, kout, new HashMap<String, Integer>());
    }

    public static void writeEventBody(TestFinishedWithFailureId event, ScanOutput out, Map<String, Integer> visitedStrings) {
        // The flags byte records which fields follow; bits 2 and 3 hold the booleans themselves
        byte flags = WireFormat.writeByteHeader(BitPacker.packBits(
            WireFormat.isNonZero(event.taskId),
            WireFormat.isNonZero(event.id),
            WireFormat.isTrue(event.failed),
            WireFormat.isTrue(event.skipped),
            WireFormat.isNotNull(event.failureId)), out);
        // Bit 0 guards taskId, and the reader checks the same bit before its first readLong, so
        // both sides must keep bit numbers and write order in step.
        if (BitPacker.isBitClear(flags, 0)) {
            WireFormat.writeLong(event.taskId, out);
        }
        if (BitPacker.isBitClear(flags, 1)) {
            WireFormat.writeLong(event.id, out);
        }
        // Bits 2 and 3 carry no body bytes, so failureId, when bit 4 is clear, comes straight
        // after id in the stream.
        if (BitPacker.isBitClear(flags, 4)) {
            WireFormat.writeLong(event.failureId, out);
        }
    }

    public static TestFinishedWithFailureId readEventBody(ScanInput in, List<String> visitedStrings) {
        byte flags = KryoReadUtil.readByte(in);
        // A long whose bit is set is not in the stream and reads back as 0; the two longs reach
        // the constructor in the order they were read.
        long id = BitPacker.isBitClear(flags, 0) ? KryoReadUtil.readLong(in) : 0;
        long testId = BitPacker.isBitClear(flags, 1) ? KryoReadUtil.readLong(in) : 0;
        // The booleans are rebuilt from the header alone, a clear bit meaning true, and consume no
        // input.
        boolean firstFlag = BitPacker.isBitClear(flags, 2);
        boolean secondFlag = BitPacker.isBitClear(flags, 3);
        // A missing failureId reads back as null rather than 0, matching the isNotNull test used
        // for it on the write side.
        Long failureId = BitPacker.isBitClear(flags, 4) ? KryoReadUtil.readLong(in) : null;
        return new TestFinishedWithFailureId(id, testId, firstFlag, secondFlag, failureId);
    }

    @Override
    public void writeValue(Object value, ScanOutput kout) {
        writeEvent((TestFinishedWithFailureId) value, kout);
    }

    @Override
    public Object readValue(ScanInput kin) {
        return readEvent(kin);
    }
}
