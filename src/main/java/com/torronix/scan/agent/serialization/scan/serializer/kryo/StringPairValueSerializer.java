/*
 * Serializes PyLocality as a header byte, then locale when bit 0 is clear and timeZone when bit 1
 * is clear. Decoding reads the header first and follows the bits in that order. Either skipped
 * field becomes the empty string rather than null. Both strings pass through one per-event string
 * table.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.python.events.PyLocality;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StringPairValueSerializer extends AbstractKryoSerializer {
    public PyLocality readEvent(ScanInput input) {
        return readFields(input, new ArrayList<String>());
    }

    public void writeEvent(PyLocality value, ScanOutput output) {
        // The map is scoped to this event, shared by its two strings and dropped afterwards.
        writeFields(value, output, new HashMap<String, Integer>());
    }

    
    public static void writeFields(PyLocality event, ScanOutput out, Map<String,Integer> visitedStrings) {
        // Bits come from non-emptiness checks, unlike StringPairEventSerializer3's null checks. A
        // set bit decodes as "", so only an empty value round-trips through a set bit.
        byte header = WireFormat.writeByteHeader(BitPacker.packBits(WireFormat.isNonEmpty(event.locale), WireFormat.isNonEmpty(event.timeZone)), out);
        if (BitPacker.isBitClear(header, 0)) {
            WireFormat.writeString(event.locale, out, visitedStrings);
        }
        if (BitPacker.isBitClear(header, 1)) {
            // timeZone follows locale in the same table; the reader must keep this order.
            WireFormat.writeString(event.timeZone, out, visitedStrings);
        }
    }

    public static PyLocality readFields(ScanInput in, List<String> visitedStrings) {
        byte header = KryoReadUtil.readByte(in);
        String locale = BitPacker.isBitClear(header, 0) ? KryoReadUtil.readString(in, visitedStrings) : "";
        // Example: with both bits set no strings are read and both fields become ""; with both
        // clear two strings are read, locale first.
        String timeZone = BitPacker.isBitClear(header, 1) ? KryoReadUtil.readString(in, visitedStrings) : "";
        return new PyLocality(locale, timeZone);
    }

    @Override
    public void writeValue(Object value, ScanOutput output) {
        writeEvent((PyLocality) value, output);
    }

    @Override
    public Object readValue(ScanInput input) {
        return readEvent(input);
    }
}
