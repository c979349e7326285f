/*
 * Encodes a Variant1_0 as a header byte followed by an optional display name and two optional
 * lists of longs. writeFields tests each field, writes the header, and emits the name through the
 * caller's string table and each list as a varint count followed by elements written with
 * writeLong. readFields mirrors the bit tests and order, returning "" or an immutable empty list
 * for skipped fields. Like its integer counterpart, the class exposes only package-private static
 * methods that take the caller's table.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import static com.torronix.scan.agent.serialization.scan.serializer.kryo.BitPacker.isBitClear;
import static com.torronix.scan.agent.serialization.scan.serializer.kryo.WireFormat.isNonEmpty;
import static com.torronix.scan.agent.serialization.scan.serializer.kryo.WireFormat.isNonEmptyCollection;
import static com.torronix.scan.agent.serialization.scan.serializer.kryo.WireFormat.writeLong;
import static com.torronix.scan.agent.serialization.scan.serializer.kryo.WireFormat.writeString;
import static com.torronix.scan.agent.serialization.scan.serializer.kryo.WireFormat.writeVarInt;
import static com.torronix.scan.agent.serialization.scan.serializer.kryo.KryoReadUtil.readByte;
import static com.torronix.scan.agent.serialization.scan.serializer.kryo.KryoReadUtil.readLong;
import static com.torronix.scan.agent.serialization.scan.serializer.kryo.KryoReadUtil.readPlainList;
import static com.torronix.scan.agent.serialization.scan.serializer.kryo.KryoReadUtil.readString;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.component.model.Variant1_0;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class StringLongListsSerializer {

    static void writeFields(Variant1_0 event, ScanOutput out, Map<String, Integer> visitedStrings) {
        byte flags = BitPacker.packBits(
            isNonEmpty(event.displayName),
            isNonEmptyCollection(event.attributes),
            isNonEmptyCollection(event.capabilities));
        byte header = WireFormat.writeByteHeader(flags, out);
        if (isBitClear(header, 0)) writeString(event.displayName, out, visitedStrings);
        if (isBitClear(header, 1)) writeLongValues(event.attributes, out);
        if (isBitClear(header, 2)) writeLongValuesAlt(event.capabilities, out);
    }

    /**
     * The count is a varint but each element uses writeLong, so readFields must read elements with
     * readLong rather than readVarInt. For example, [10, 20] becomes varint 2, long 10, long 20. A
     * null element throws NullPointerException on unboxing.
     */
    private static void writeLongValues(List<? extends Long> values, ScanOutput out) {
        writeVarInt(values.size(), out);
        for (long value : values) {
            writeLong(value, out);
        }
    }

    /**
     * This writes the same bytes as writeLongValues; it is used for capabilities.
     */
    private static void writeLongValuesAlt(List<? extends Long> values, ScanOutput out) {
        writeVarInt(values.size(), out);
        for (long value : values) {
            writeLong(value, out);
        }
    }

    static Variant1_0 readFields(ScanInput in, List<String> visitedStrings) {
        byte header = readByte(in);
        String displayName = isBitClear(header, 0) ? readString(in, visitedStrings) : "";
        // The element reader readLong is the counterpart of the writeLong used per element; the
        // count itself is consumed by readPlainList.
        List<Long> attributes = isBitClear(header, 1) ? readPlainList(() -> readLong(in), in) : Collections.emptyList();
        List<Long> capabilities = isBitClear(header, 2) ? readPlainList(() -> readLong(in), in) : Collections.emptyList();
        return new Variant1_0(displayName, attributes, capabilities);
    }

}
