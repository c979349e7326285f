/*
 * Serializes NameEvent, whose only field is a text string, as a one-byte header and, when the
 * header marks it present, the string through the shared string table. Unlike the other event
 * serializers here that have string fields, the absent case reads back as null rather than an
 * empty string.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.npm.output.NameEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NameEventSerializer extends AbstractKryoSerializer {
    public NameEvent readEvent(ScanInput kin) {
        return read(kin, new ArrayList<>());
    }

    public void writeEvent(NameEvent value, ScanOutput kout) {
        write(value, kout, new HashMap<>());
    }

    public static void write(NameEvent payload, ScanOutput out, Map<String, Integer> visitedStrings) {
        // Bit 0 comes from a null check rather than an emptiness check, so an empty text is still
        // written as a string.
        byte bitsHeader = WireFormat.writeByteHeader(
            BitPacker.packBits(
                WireFormat.isNotNull(payload.text)
            ),
            out
        );

        if (BitPacker.isBitClear(bitsHeader, 0)) {
            WireFormat.writeString(payload.text, out, visitedStrings);
        }
    }

    public static NameEvent read(ScanInput in, List<String> visitedStrings) {
        byte bitsHeader = KryoReadUtil.readByte(in);
        // A set bit 0 yields null, so consumers of NameEvent must expect a null name.
        String name = BitPacker.isBitClear(bitsHeader, 0) ? KryoReadUtil.readString(in, visitedStrings) : null;
        return new NameEvent(name);
    }

    @Override
    public void writeValue(Object value, ScanOutput kout) {
        writeEvent((NameEvent) value, kout);
    }

    @Override
    public Object readValue(ScanInput kin) {
        return readEvent(kin);
    }
}
