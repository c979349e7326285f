/*
 * Encodes a StringPair as a one-byte header with two flags followed by up to two strings through a
 * string table created per value. Bit 0 guards the first string and bit 1 the second. The reader
 * returns an empty string for any side whose bit is set.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.meta.item.StringPair;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Unlike the other pair-free helpers, this class is a full serializer with its own readValue and
 * writeValue entry points.
 */
public class StringPairSerializer3 extends AbstractKryoSerializer<StringPair> {

    public static void writeEventFields(StringPair event, ScanOutput out, Map<String, Integer> visitedStrings) {
        // Both sides are tested for emptiness, so a set bit never needs a payload and the reader
        // can rebuild it as an empty string.
        byte bits = WireFormat.writeByteHeader(BitPacker.packBits(
            WireFormat.isNonEmpty(event.first),
            WireFormat.isNonEmpty(event.second)
        ), out);
        if (BitPacker.isBitClear(bits, 0)) {
            WireFormat.writeString(event.first, out, visitedStrings);
        }
        if (BitPacker.isBitClear(bits, 1)) {
            WireFormat.writeString(event.second, out, visitedStrings);
        }
    }

    public static StringPair readEventFields(ScanInput in, List<String> visitedStrings) {
        byte bits = KryoReadUtil.readByte(in);
        // Reads happen in bit order, first then second. If the header has only bit 1 clear, the
        // single string present becomes second and first is empty.
        String first = BitPacker.isBitClear(bits, 0) ? KryoReadUtil.readString(in, visitedStrings) : "";
        String second = BitPacker.isBitClear(bits, 1) ? KryoReadUtil.readString(in, visitedStrings) : "";
        return new StringPair(first, second);
    }

    @Override
    public StringPair readValue(ScanInput kin) {
        // Each pair gets its own string list, so strings are not shared across pairs.
        return StringPairSerializer3.readEventFields(kin, new ArrayList<>());
    }

    @Override
    public void writeValue(StringPair event, ScanOutput kout) {
        // The fresh map pairs with the reader's fresh list so both tables begin empty for this
        // pair.
        StringPairSerializer3.writeEventFields(event, kout, new HashMap<>());
    }

}
