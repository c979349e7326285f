/*
 * Writes a TestExecutionPair as a header byte plus whichever of its two long fields the header
 * marks as following. It reads the pair back with 0L for any field that was skipped. The read side
 * tests bits 0 and then 1, in the same order as the writes.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.model.event.test.TestExecutionPair;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LongPairSerializer
    extends AbstractKryoSerializer
{

    public TestExecutionPair readEvent(ScanInput kin) {
        return readEvent(kin, new ArrayList<String>());
    }

    public void writeEvent(TestExecutionPair value, ScanOutput kout) {
        writeEvent(value, kout, new HashMap<String, Integer>());
    }

    public static void writeEvent(final TestExecutionPair event, ScanOutput out, Map<String, Integer> visitedStrings) {
        // the header byte records which optional fields follow
        final byte bitset = BitPacker.packBits(WireFormat.isNonZero(event.first), WireFormat.isNonZero(event.second));
        final byte header = WireFormat.writeByteHeader(bitset, out);
        // Bit 0 covers first and bit 1 covers second. When bit 0 is not clear, the bytes after the
        // header belong to second.
        if (BitPacker.isBitClear(bitset, 0)) {
            WireFormat.writeLong(event.first, out);
        }
        if (BitPacker.isBitClear(bitset, 1)) {
            WireFormat.writeLong(event.second, out);
        }
    }

    public static TestExecutionPair readEvent(final ScanInput in, final List<String> visitedStrings) {
        final byte header = KryoReadUtil.readByte(in);
        // For example, a header with bit 0 not clear and bit 1 clear reads one long into second
        // and leaves first at 0L.
        final long first = BitPacker.isBitClear(header, 0) ? KryoReadUtil.readLong(in): 0L;
        final long second = BitPacker.isBitClear(header, 1) ? KryoReadUtil.readLong(in): 0L;
        return new TestExecutionPair(first, second);
    }

    @Override
    public void writeValue(Object value, ScanOutput kout) {
        writeEvent(((TestExecutionPair) value), kout);
    }

    @Override
    public Object readValue(ScanInput kin) {
        return readEvent(kin);
    }

}
