/*
 * Converts a TwoStringEvent to and from bytes as a header byte followed by up to two strings, each
 * written only when its bit is clear. The header conditions use isNonEmpty, and the reader puts an
 * empty string, not null, in place of a skipped field. Public methods start a new string
 * collection per event and delegate to the static field methods.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TwoStringSerializer extends AbstractKryoSerializer {

    public com.torronix.scan.data.event.TwoStringEvent readTwoStrings(ScanInput kin) {
        return readTwoStringFields(kin, new ArrayList<String>());
    }

    public void writeTwoStrings(com.torronix.scan.data.event.TwoStringEvent value, ScanOutput kout) {
        writeTwoStringFields(value, kout, new HashMap<String, Integer>());
    }

    /**
     * Both strings go through the same visitedStrings, first then second, and the reader must read
     * them in that order so its list lines up.
     */
    public static void writeTwoStringFields(com.torronix.scan.data.event.TwoStringEvent event, ScanOutput out, Map<String, Integer> visitedStrings) {

        byte flags = WireFormat.writeByteHeader(BitPacker.packBits(
                WireFormat.isNonEmpty(event.first),
                WireFormat.isNonEmpty(event.second)
        ), out);

        if (BitPacker.isBitClear(flags, 0)) {
            WireFormat.writeString(event.first, out, visitedStrings);
        }

        if (BitPacker.isBitClear(flags, 1)) {
            WireFormat.writeString(event.second, out, visitedStrings);
        }
    }

    public static com.torronix.scan.data.event.TwoStringEvent readTwoStringFields(ScanInput in, List<String> visitedStrings) {

        byte flags = KryoReadUtil.readByte(in);

        // With bit 0 set and bit 1 clear, the body is only the second string, and first decodes as
        // an empty string.
        String first = BitPacker.isBitClear(flags, 0) ? KryoReadUtil.readString(in, visitedStrings) : "";
        String second = BitPacker.isBitClear(flags, 1) ? KryoReadUtil.readString(in, visitedStrings) : "";

        return new com.torronix.scan.data.event.TwoStringEvent(first, second);
    }


    @Override
    public void writeValue(Object value, ScanOutput kout) {
        writeTwoStrings((com.torronix.scan.data.event.TwoStringEvent) value, kout);
    }

    @Override
    public Object readValue(ScanInput kin) {
        return readTwoStrings(kin);
    }

}
