/*
 * Serializes a Locality as a one-byte header of five presence bits, followed by the language,
 * country, variant and time-zone id strings and finally the time-zone offset as a varint. Each
 * value is written only when its bit is clear. readFields reads in the same order, substitutes the
 * empty string or 0, and passes the values to the Locality constructor by position. readEvent and
 * write start a fresh string table per call, and writeValue and readValue are the untyped entry
 * points.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.data.Locality;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StringsAndIntEventSerializer extends AbstractKryoSerializer {

    public Locality readEvent(ScanInput kin) {
        List<String> visitedStrings = new ArrayList<>();
        return readFields(kin, visitedStrings);
    }

    public void write(Locality value, ScanOutput kout) {
        Map<String, Integer> visitedStrings = new HashMap<>();
        writeFields(value, kout, visitedStrings);
    }

    public static void writeFields(Locality event, ScanOutput out, Map<String, Integer> visitedStrings) {
        // The offset is checked with isNonZero and the strings with isNonEmpty. With only bits 1
        // and 2 set, for instance, the payload is language, then timeZoneId, then the offset.
        short bitmask = WireFormat.writeByteHeader(BitPacker.packBits(
                WireFormat.isNonEmpty(event.localeLanguage),
                WireFormat.isNonEmpty(event.localeCountry),
                WireFormat.isNonEmpty(event.localeVariant),
                WireFormat.isNonEmpty(event.timeZoneId),
                WireFormat.isNonZero(event.timeZoneOffsetMillis)
        ), out);
        if (BitPacker.isBitClear(bitmask, 0)) {
            WireFormat.writeString(event.localeLanguage, out, visitedStrings);
        }
        if (BitPacker.isBitClear(bitmask, 1)) {
            WireFormat.writeString(event.localeCountry, out, visitedStrings);
        }
        if (BitPacker.isBitClear(bitmask, 2)) {
            WireFormat.writeString(event.localeVariant, out, visitedStrings);
        }
        if (BitPacker.isBitClear(bitmask, 3)) {
            WireFormat.writeString(event.timeZoneId, out, visitedStrings);
        }
        if (BitPacker.isBitClear(bitmask, 4)) {
            WireFormat.writeVarInt(event.timeZoneOffsetMillis, out);
        }
    }

    public static Locality readFields(ScanInput in, List<String> visitedStrings) {
        short bitmask = KryoReadUtil.readByte(in);
        String first = BitPacker.isBitClear(bitmask, 0) ? KryoReadUtil.readString(in, visitedStrings) : "";
        String second = BitPacker.isBitClear(bitmask, 1) ? KryoReadUtil.readString(in, visitedStrings) : "";
        String third = BitPacker.isBitClear(bitmask, 2) ? KryoReadUtil.readString(in, visitedStrings) : "";
        String fourth = BitPacker.isBitClear(bitmask, 3) ? KryoReadUtil.readString(in, visitedStrings) : "";
        // Despite its name, count holds timeZoneOffsetMillis, the fifth constructor argument, and
        // it comes back as 0 when bit 4 is set.
        int count = BitPacker.isBitClear(bitmask, 4) ? KryoReadUtil.readVarInt(in) : 0;
        return new Locality(first, second, third, fourth, count);
    }

    @Override
    public void writeValue(Object value, ScanOutput kout) {
        write((Locality) value, kout);
    }

    @Override
    public Object readValue(ScanInput kin) {
        return readEvent(kin);
    }
}
