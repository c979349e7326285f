/*
 * Encodes a TestFinished event as a header byte followed only by those of testId, outcome and
 * failureId whose header bit is clear. Decoding reads the header first and fills any field that
 * was skipped with a default. The static methods take the caller's string table. The instance
 * overloads start each event with an empty one.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.data.TestFinished;
import com.torronix.scan.a.d.testexec.TestOutcome;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EnumEventSerializer3
    extends AbstractKryoSerializer
{

    /**
     * Uses a new empty list, so strings from earlier events read through this method are never
     * seen here.
     */
    public TestFinished readEvent(ScanInput kin) {
        return readEvent(kin, new ArrayList<String>());
    }

    public void writeEvent(TestFinished value, ScanOutput kout) {
        writeEvent(value, kout, new HashMap<String, Integer>());
    }

    public static void writeEvent(final TestFinished event, ScanOutput out, Map<String, Integer> visitedStrings) {
        // the header byte records which optional fields follow
        final byte bitset = BitPacker.packBits(WireFormat.isNonZero(event.testId), WireFormat.isNotFirstConstant(event.outcome), WireFormat.isNotNull(event.failureId));
        final byte header = WireFormat.writeByteHeader(bitset, out);
        // Bit 0 guards testId, bit 1 guards outcome and bit 2 guards failureId, in both writer and
        // reader. Reordering these writes would shift every later field in the stream.
        if (BitPacker.isBitClear(bitset, 0)) {
            WireFormat.writeLong(event.testId, out);
        }
        if (BitPacker.isBitClear(bitset, 1)) {
            WireFormat.writeEnum(event.outcome, out);
        }
        if (BitPacker.isBitClear(bitset, 2)) {
            WireFormat.writeLong(event.failureId, out);
        }
    }

    public static TestFinished readEvent(final ScanInput in, final List<String> visitedStrings) {
        final byte header = KryoReadUtil.readByte(in);
        final long testId = BitPacker.isBitClear(header, 0) ? KryoReadUtil.readLong(in) : 0L;
        // When bit 1 is not clear no bytes are read and outcome becomes TestOutcome.SKIPPED.
        // Otherwise readEnum is given TestOutcome.values() to map the stored value back to a
        // constant.
        final TestOutcome outcome = BitPacker.isBitClear(header, 1) ? KryoReadUtil.readEnum(TestOutcome.values(), in)
            : TestOutcome.SKIPPED;
        // failureId is a boxed Long. It is null when bit 2 is not clear, and a long read from the
        // stream otherwise.
        final Long failureId = BitPacker.isBitClear(header, 2) ? Long.valueOf(KryoReadUtil.readLong(in)) : null;
        return new TestFinished(testId, outcome, failureId);
    }

    @Override
    public void writeValue(Object value, ScanOutput kout) {
        writeEvent(((TestFinished) value), kout);
    }

    @Override
    public Object readValue(ScanInput kin) {
        return readEvent(kin);
    }

}
