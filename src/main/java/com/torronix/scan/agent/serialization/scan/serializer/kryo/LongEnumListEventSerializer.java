/*
 * Converts a PyTestFinished to bytes and back: a header byte, then timestamp, outcome and a list
 * of longs, each gated by one of bits 0 to 2. No strings are written, so the string table passed
 * through is never used. writeFields and readFields must keep the same field and bit order.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.python.events.PyTestFinished;
import com.torronix.scan.python.events.TestOutcome;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LongEnumListEventSerializer extends AbstractKryoSerializer {

    public PyTestFinished read(ScanInput kin) {
        final List visitedStrings = new ArrayList();
        return readFields(kin, visitedStrings);
    }

    public void writeValue(PyTestFinished event, ScanOutput out) {
        final Map visitedStrings = new HashMap();
        writeFields(event, out, visitedStrings);
    }

    /**
     * The bits follow the predicate order: timestamp, outcome, values.
     */
    public static void writeFields(PyTestFinished event, ScanOutput out, Map<String, Integer> visitedStrings) {
        // the header byte's bits tell which fields follow
        final byte flags = WireFormat.writeByteHeader(BitPacker.packBits(
                WireFormat.isNonZero(event.timestamp)
            ,   WireFormat.isNotFirstConstant(event.outcome)
            ,   WireFormat.isNotNull(event.values)
        ), out);

        if (BitPacker.isBitClear((short) flags, 0)) WireFormat.writeVarLong(event.timestamp, out);

        if (BitPacker.isBitClear((short) flags, 1)) WireFormat.writeEnum(event.outcome, out);

        // A list is written only when its bit is clear; otherwise the reader yields null rather
        // than an empty list.
        if (BitPacker.isBitClear((short) flags, 2)) writeLongs(event.values, out);

    }

    /**
     * Writes a varint count, then each element as a varlong. This is the count-then-elements
     * layout that readPlainList is given on the read side. An empty list writes only a zero count.
     */
    private static void writeLongs(final List<? extends Long> values, ScanOutput out) {
        WireFormat.writeVarInt(values.size(), out);
        for (final Long value : values) {
            WireFormat.writeVarLong(value, out);
        }
    }

    /**
     * Reads the header first, then consumes only the fields whose bits are clear, in bit order.
     */
    public static PyTestFinished readFields(ScanInput in, List<String> visitedStrings) {
        final byte flags = KryoReadUtil.readByte(in);

        final long timestamp = BitPacker.isBitClear((short) flags, 0) ? KryoReadUtil.readVarLong(in) : 0L;

        // A set bit 1 gives TestOutcome.SUCCESS without reading an enum from the stream.
        final TestOutcome outcome = BitPacker.isBitClear((short) flags, 1) ? KryoReadUtil.readEnum(TestOutcome.values(), in) : TestOutcome.SUCCESS;

        // The supplier reads one varlong per element; a set bit 2 gives null.
        final List<Long> values = BitPacker.isBitClear((short) flags, 2) ? KryoReadUtil.readPlainList(() -> KryoReadUtil.readVarLong(in), in) : null;

        return new PyTestFinished(
            timestamp,
            outcome,
            values
        );
    }

    /**
     * A value of another type fails the cast with ClassCastException.
     */
    @Override
    public void writeValue(Object value, ScanOutput kout) {
        writeValue((PyTestFinished) value, kout);
    }

    @Override
    public Object readValue(ScanInput kin) {
        return read(kin);
    }

}
