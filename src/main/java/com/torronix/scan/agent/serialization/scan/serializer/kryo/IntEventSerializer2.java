/*
 * Encodes a TestExecutionSummary as a header byte, then first as a fixed long and second as a
 * variable-length int, each only when its bit is clear. third is carried by header bit 2 alone.
 * Decoding reads the header, pulls the optional numbers in the same order and sets missing ones to
 * 0.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.model.event.test.TestExecutionSummary;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IntEventSerializer2
    extends AbstractKryoSerializer
{

    public TestExecutionSummary readEvent(ScanInput kin) {
        return readEvent(kin, new ArrayList<String>());
    }

    public void writeEvent(TestExecutionSummary value, ScanOutput kout) {
        writeEvent(value, kout, new HashMap<String, Integer>());
    }

    public static void writeEvent(final TestExecutionSummary event, ScanOutput out, Map<String, Integer> visitedStrings) {
        // the header byte records which optional fields follow; the boolean field lives only in the header
        final byte bitset = BitPacker.packBits(WireFormat.isNonZero(event.first), WireFormat.isNonZero(event.second), WireFormat.isTrue(event.third));
        final byte header = WireFormat.writeByteHeader(bitset, out);
        // The order is fixed: bit 0 guards first and bit 1 guards second. Nothing is written for
        // bit 2.
        if (BitPacker.isBitClear(bitset, 0)) {
            WireFormat.writeLong(event.first, out);
        }
        if (BitPacker.isBitClear(bitset, 1)) {
            // second uses writeVarInt while first uses writeLong, so the reader must call
            // readVarInt here to stay aligned.
            WireFormat.writeVarInt(event.second, out);
        }
    }

    public static TestExecutionSummary readEvent(final ScanInput in, final List<String> visitedStrings) {
        final byte header = KryoReadUtil.readByte(in);
        final long first = BitPacker.isBitClear(header, 0) ? KryoReadUtil.readLong(in): 0L;
        final int second = BitPacker.isBitClear(header, 1) ? KryoReadUtil.readVarInt(in): 0;
        // Consumes no bytes: third is true exactly when header bit 2 is clear. For example, a
        // header with only bit 2 clear decodes as first 0L, second 0, third true.
        final boolean third = BitPacker.isBitClear(header, 2);
        return new TestExecutionSummary(first, second, third);
    }

    @Override
    public void writeValue(Object value, ScanOutput kout) {
        writeEvent(((TestExecutionSummary) value), kout);
    }

    @Override
    public Object readValue(ScanInput kin) {
        return readEvent(kin);
    }

}
