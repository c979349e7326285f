/*
 * Writes and reads a StackFrame as a one-byte header of four presence flags, followed by the name,
 * detail, count and values that are present. count and each list element are varlongs, and the
 * list is prefixed by its varint size. readFields substitutes "", 0 and an empty list for absent
 * name, count and values, but keeps an absent detail as null.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.model.meta.stacktrace.StackFrame;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class MetricCodec {

    /**
     * Each field whose flag is off costs no bytes. For example, a frame with only a name writes
     * the header and one string.
     */
    static void writeFields(StackFrame event, final ScanOutput out, final Map<String, Integer> visitedStrings) {
        final byte nulls = WireFormat.writeByteHeader(BitPacker.packBits(
            WireFormat.isNonEmpty(event.name),
            WireFormat.isNotNull(event.detail),
            WireFormat.isNonZero(event.count),
            WireFormat.isNonEmptyCollection(event.values)
        ), out);
        if (BitPacker.isBitClear(nulls, 0)) {
            WireFormat.writeString(event.name, out, visitedStrings);
        }
        if (BitPacker.isBitClear(nulls, 1)) {
            WireFormat.writeString(event.detail, out, visitedStrings);
        }
        if (BitPacker.isBitClear(nulls, 2)) {
            WireFormat.writeVarLong(event.count, out);
        }
        if (BitPacker.isBitClear(nulls, 3)) {
            writeLongList(event.values, out);
        }
    }

    /**
     * Writes the size as a varint, then each element in list order with writeVarLong.
     */
    private static void writeLongList(List<? extends Long> values,
                                      final ScanOutput out) {
        WireFormat.writeVarInt(values.size(), out);
        for (Long entry : values) {
            WireFormat.writeVarLong(entry, out);
        }
    }

    static StackFrame readFields(ScanInput in, List<String> visitedStrings) {
        final byte nulls = KryoReadUtil.readByte(in);
        // An absent name decodes as "" rather than null, which matches the isNonEmpty test on the
        // write side.
        final String name = BitPacker.isBitClear(nulls, 0) ? KryoReadUtil.readString(in, visitedStrings) : "";
        // detail keeps the distinction between null and "": only null is left out, so "" is
        // written and comes back as "".
        final String detail = BitPacker.isBitClear(nulls, 1) ? KryoReadUtil.readString(in, visitedStrings) : null;
        // An absent count decodes as 0, and an absent values list as Collections.emptyList(). A
        // list that was empty on the write side therefore returns immutable.
        final long count = BitPacker.isBitClear(nulls, 2) ? KryoReadUtil.readVarLong(in) : 0;
        final List<Long> values = BitPacker.isBitClear(nulls, 3) ? KryoReadUtil.readPlainList(() -> KryoReadUtil.readVarLong(in), in) : Collections.emptyList();
        return new StackFrame(name, detail, count, values);
    }

}
