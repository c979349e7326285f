/*
 * Encodes a Variant2_0 as a header byte followed by an optional display name and two optional
 * integer lists. writeFields tests each field, writes the header, and emits the name through the
 * caller's string table and each list as a varint count followed by varint elements. readFields
 * mirrors the bit tests and order, substituting "" or an empty list. The class does not extend
 * AbstractKryoSerializer; its package-private static methods always work with a table the caller
 * supplies.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import static com.torronix.scan.agent.serialization.scan.serializer.kryo.BitPacker.isBitClear;
import static com.torronix.scan.agent.serialization.scan.serializer.kryo.WireFormat.isNonEmpty;
import static com.torronix.scan.agent.serialization.scan.serializer.kryo.WireFormat.isNonEmptyCollection;
import static com.torronix.scan.agent.serialization.scan.serializer.kryo.WireFormat.writeString;
import static com.torronix.scan.agent.serialization.scan.serializer.kryo.WireFormat.writeVarInt;
import static com.torronix.scan.agent.serialization.scan.serializer.kryo.KryoReadUtil.readByte;
import static com.torronix.scan.agent.serialization.scan.serializer.kryo.KryoReadUtil.readPlainList;
import static com.torronix.scan.agent.serialization.scan.serializer.kryo.KryoReadUtil.readString;
import static com.torronix.scan.agent.serialization.scan.serializer.kryo.KryoReadUtil.readVarInt;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.component.model.Variant2_0;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class StringIntListsSerializer {

    static void writeFields(Variant2_0 event, ScanOutput out, Map<String, Integer> visitedStrings) {
        byte flags = BitPacker.packBits(
            isNonEmpty(event.displayName),
            isNonEmptyCollection(event.attributes),
            isNonEmptyCollection(event.capabilities));
        byte header = WireFormat.writeByteHeader(flags, out);
        if (isBitClear(header, 0)) writeString(event.displayName, out, visitedStrings);
        if (isBitClear(header, 1)) writeIntValues(event.attributes, out);
        if (isBitClear(header, 2)) writeIntValuesAlt(event.capabilities, out);
    }

    /**
     * For example, attributes [5] writes varint 1 followed by varint 5. Unboxing in the loop makes
     * a null element throw NullPointerException.
     */
    private static void writeIntValues(List<? extends Integer> values, ScanOutput out) {
        writeVarInt(values.size(), out);
        for (int value : values) {
            writeVarInt(value, out);
        }
    }

    /**
     * This writes the same bytes as writeIntValues; it is used for capabilities.
     */
    private static void writeIntValuesAlt(List<? extends Integer> values, ScanOutput out) {
        writeVarInt(values.size(), out);
        for (int value : values) {
            writeVarInt(value, out);
        }
    }

    static Variant2_0 readFields(ScanInput in, List<String> visitedStrings) {
        byte header = readByte(in);
        String displayName = isBitClear(header, 0) ? readString(in, visitedStrings) : "";
        // Attributes (bit 1) are read before capabilities (bit 2), matching the write order. Each
        // skipped list becomes an immutable empty list.
        List<Integer> attributes = isBitClear(header, 1) ? readPlainList(() -> readVarInt(in), in) : Collections.emptyList();
        List<Integer> capabilities = isBitClear(header, 2) ? readPlainList(() -> readVarInt(in), in) : Collections.emptyList();
        return new Variant2_0(displayName, attributes, capabilities);
    }

}
