/*
 * Encodes a record of a long value and a text as a one-byte header, followed by the value via
 * writeLong and then the text as a string, each only when its header bit is clear. An absent value
 * reads back as 0 and an absent text as an empty string, which fits the non-empty check used for
 * the text when writing.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LongStringRecordSerializer extends AbstractKryoSerializer {
    public com.torronix.scan.bazel.action.LongStringRecord readEvent(ScanInput kin) {
        return readEventFields(kin, new ArrayList<>());
    }

    public void writeEvent(com.torronix.scan.bazel.action.LongStringRecord value, ScanOutput kout) {
        writeEventFields(value, kout, new HashMap<>());
    }

    public static void writeEventFields(com.torronix.scan.bazel.action.LongStringRecord event, ScanOutput out, Map<String, Integer> visitedStrings) {
        var flags = WireFormat.writeByteHeader(BitPacker.packBits(
            WireFormat.isNonZero(event.value),
            WireFormat.isNonEmpty(event.text)
        ), out);

        if (BitPacker.isBitClear(flags, 0)) {
            WireFormat.writeLong(event.value, out);
        }
        if (BitPacker.isBitClear(flags, 1)) {
            WireFormat.writeString(event.text, out, visitedStrings);
        }
    }

    public static com.torronix.scan.bazel.action.LongStringRecord readEventFields(ScanInput in, List<String> visitedStrings) {
        // One header byte is read, then the value before the text, matching the write order.
        var flags = KryoReadUtil.readByte(in);

        long value = BitPacker.isBitClear(flags, 0) ? KryoReadUtil.readLong(in) : 0;
        // Defaulting to an empty string differs from the null default in the buildSrc serializers,
        // whose path bit comes from a null check instead of a non-empty check.
        String text = BitPacker.isBitClear(flags, 1) ? KryoReadUtil.readString(in, visitedStrings) : "";
        return new com.torronix.scan.bazel.action.LongStringRecord(value, text);
    }

    @Override
    public void writeValue(Object value, ScanOutput kout) {
        writeEvent((com.torronix.scan.bazel.action.LongStringRecord) value, kout);
    }

    @Override
    public Object readValue(ScanInput kin) {
        return readEvent(kin);
    }
}
