/*
 * Serializes an OsInfo as a one-byte presence header followed by whichever of family, name,
 * version and arch the header marks as present, and decodes the same layout back. readEvent and
 * write each start a fresh string table (a list when reading, a map when writing) and pass it to
 * the static readFields and writeFields. Other serializers can call those two directly to share
 * one table across a nested event. writeValue and readValue are the untyped entry points that cast
 * to and from OsInfo.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.data.OsInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FourStringEventSerializer extends AbstractKryoSerializer {

    public OsInfo readEvent(ScanInput kin) {
        List<String> visitedStrings = new ArrayList<>();
        return readFields(kin, visitedStrings);
    }

    public void write(OsInfo value, ScanOutput kout) {
        Map<String, Integer> visitedStrings = new HashMap<>();
        writeFields(value, kout, visitedStrings);
    }

    /**
     * Each header bit comes from one field's isNonEmpty check, and the returned bitmask is the
     * byte actually written. A field's string follows only when its bit is clear, in the fixed
     * order family, name, version, arch. For example, with bits 1 and 2 set the stream holds the
     * header, then family, then arch.
     */
    public static void writeFields(OsInfo event, ScanOutput out, Map<String, Integer> visitedStrings) {
        short bitmask = WireFormat.writeByteHeader(BitPacker.packBits(
                WireFormat.isNonEmpty(event.family),
                WireFormat.isNonEmpty(event.name),
                WireFormat.isNonEmpty(event.version),
                WireFormat.isNonEmpty(event.arch)
        ), out);
        if (BitPacker.isBitClear(bitmask, 0)) {
            WireFormat.writeString(event.family, out, visitedStrings);
        }
        if (BitPacker.isBitClear(bitmask, 1)) {
            WireFormat.writeString(event.name, out, visitedStrings);
        }
        if (BitPacker.isBitClear(bitmask, 2)) {
            WireFormat.writeString(event.version, out, visitedStrings);
        }
        if (BitPacker.isBitClear(bitmask, 3)) {
            WireFormat.writeString(event.arch, out, visitedStrings);
        }
    }

    /**
     * Must test the same bits in the same order as writeFields, or later strings are read from the
     * wrong position. A field whose bit is set comes back as the empty string, and the four values
     * go to the OsInfo constructor by position.
     */
    public static OsInfo readFields(ScanInput in, List<String> visitedStrings) {
        short bitmask = KryoReadUtil.readByte(in);
        String first = BitPacker.isBitClear(bitmask, 0) ? KryoReadUtil.readString(in, visitedStrings) : "";
        String second = BitPacker.isBitClear(bitmask, 1) ? KryoReadUtil.readString(in, visitedStrings) : "";
        String third = BitPacker.isBitClear(bitmask, 2) ? KryoReadUtil.readString(in, visitedStrings) : "";
        String fourth = BitPacker.isBitClear(bitmask, 3) ? KryoReadUtil.readString(in, visitedStrings) : "";
        return new OsInfo(first, second, third, fourth);
    }

    @Override
    public void writeValue(Object value, ScanOutput kout) {
        // Any argument that is not an OsInfo fails here with a ClassCastException.
        write((OsInfo) value, kout);
    }

    @Override
    public Object readValue(ScanInput kin) {
        return readEvent(kin);
    }
}
