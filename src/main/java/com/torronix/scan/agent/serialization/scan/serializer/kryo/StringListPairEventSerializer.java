/*
 * Converts a ResolvedRequestedTasks_1_0 to bytes and back as a header byte followed by up to two
 * string lists. Each list is written as a count and its strings. A skipped list reads back as an
 * empty list, not null. Both lists share one string table, so a string repeated across the lists
 * goes through the same table on each side. writeFields and readFields must keep the
 * first-then-second order.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.event2.ResolvedRequestedTasks_1_0;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StringListPairEventSerializer extends AbstractKryoSerializer {

    public ResolvedRequestedTasks_1_0 read(ScanInput kin) {
        final List visitedStrings = new ArrayList();
        return readFields(kin, visitedStrings);
    }

    public void writeValue(ResolvedRequestedTasks_1_0 event, ScanOutput out) {
        final Map visitedStrings = new HashMap();
        writeFields(event, out, visitedStrings);
    }

    /**
     * Bit 0 covers requestedTaskPaths and bit 1 covers excludedTaskPaths. Both use
     * isNonEmptyCollection, so a skipped list and an empty list read back the same way.
     */
    public static void writeFields(ResolvedRequestedTasks_1_0 event, ScanOutput out, Map<String, Integer> visitedStrings) {
        // the header byte's bits tell which fields follow
        final byte flags = WireFormat.writeByteHeader(BitPacker.packBits(
                WireFormat.isNonEmptyCollection(event.requestedTaskPaths)
            ,   WireFormat.isNonEmptyCollection(event.excludedTaskPaths)
        ), out);

        // The first list is written fully before the second, because the reader consumes them in
        // that order.
        if (BitPacker.isBitClear((short) flags, 0)) writeFirstList(event.requestedTaskPaths, out, visitedStrings);

        if (BitPacker.isBitClear((short) flags, 1)) writeSecondList(event.excludedTaskPaths, out, visitedStrings);

    }

    /**
     * Writes a varint count, then each string through the shared table, matching what
     * readPlainList reads back.
     */
    private static void writeFirstList(final List<? extends String> values, ScanOutput out, Map<String, Integer> visitedStrings) {
        WireFormat.writeVarInt(values.size(), out);
        for (final String value : values) {
            WireFormat.writeString(value, out, visitedStrings);
        }
    }

    /**
     * Uses the same layout as writeFirstList.
     */
    private static void writeSecondList(final List<? extends String> values, ScanOutput out, Map<String, Integer> visitedStrings) {
        WireFormat.writeVarInt(values.size(), out);
        for (final String value : values) {
            WireFormat.writeString(value, out, visitedStrings);
        }
    }

    /**
     * For example, a header with bit 0 clear and bit 1 set reads one counted list and then uses an
     * empty list for the second field.
     */
    public static ResolvedRequestedTasks_1_0 readFields(ScanInput in, List<String> visitedStrings) {
        final byte flags = KryoReadUtil.readByte(in);

        // Collections.emptyList() is immutable, so callers cannot add to a list that was skipped
        // on the wire.
        final List<String> requested = BitPacker.isBitClear((short) flags, 0) ? KryoReadUtil.readPlainList(() -> KryoReadUtil.readString(in, visitedStrings), in) : Collections.emptyList();

        // The list under bit 1 is passed as the second constructor argument, in the slot the
        // writer filled from excludedTaskPaths.
        final List<String> resolved = BitPacker.isBitClear((short) flags, 1) ? KryoReadUtil.readPlainList(() -> KryoReadUtil.readString(in, visitedStrings), in) : Collections.emptyList();

        return new ResolvedRequestedTasks_1_0(
            requested,
            resolved
        );
    }

    /**
     * A value of another type fails the cast with ClassCastException.
     */
    @Override
    public void writeValue(Object value, ScanOutput kout) {
        writeValue((ResolvedRequestedTasks_1_0) value, kout);
    }

    @Override
    public Object readValue(ScanInput kin) {
        return read(kin);
    }

}
