package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.model.meta.stacktrace.StackFrame;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class MetricCodec {

    /**
     * Empty name, zero count and empty values are left out of the output. They decode as "", 0 and
     * an empty list, so empty and null name or values both read back as empty.
     */
    static void writeFields(StackFrame event, final ScanOutput out, final Map<String, Integer> visitedStrings) {
        final byte nulls = WriteSupport.writeByteHeader(Flags.packBits(
            WriteSupport.isEmpty(event.name),
            WriteSupport.isNull(event.detail),
            WriteSupport.isZero(event.count),
            WriteSupport.isEmpty(event.values)
        ), out);
        if (Flags.isBitClear(nulls, 0)) {
            WriteSupport.writeString(event.name, out, visitedStrings);
        }
        if (Flags.isBitClear(nulls, 1)) {
            WriteSupport.writeString(event.detail, out, visitedStrings);
        }
        if (Flags.isBitClear(nulls, 2)) {
            WriteSupport.writeVarLong(event.count, out);
        }
        if (Flags.isBitClear(nulls, 3)) {
            writeLongList(event.values, out);
        }
    }

    /**
     * Writes a count followed by each element as a var-long, in list order. Element order is kept.
     */
    private static void writeLongList(List<? extends Long> values,
                                      final ScanOutput out) {
        WriteSupport.writeVarInt(values.size(), out);
        for (Long entry : values) {
            WriteSupport.writeVarLong(entry, out);
        }
    }

    static StackFrame readFields(ScanInput in, List<String> visitedStrings) {
        final byte nulls = ReadSupport.readByte(in);
        // An absent name decodes as "" rather than null, which matches the isEmpty test on the
        // write side.
        final String name = Flags.isBitClear(nulls, 0) ? ReadSupport.readString(in, visitedStrings) : "";
        final String detail = Flags.isBitClear(nulls, 1) ? ReadSupport.readString(in, visitedStrings) : null;
        // A missing count decodes as 0, so a count written as zero and an omitted one read back
        // the same.
        final long count = Flags.isBitClear(nulls, 2) ? ReadSupport.readVarLong(in) : 0;
        final List<Long> values = Flags.isBitClear(nulls, 3) ? ReadSupport.readPlainList(() -> ReadSupport.readVarLong(in), in) : Collections.emptyList();
        return new StackFrame(name, detail, count, values);
    }

}
