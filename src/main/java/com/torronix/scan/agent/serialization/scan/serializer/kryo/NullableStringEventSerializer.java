/*
 * Serializes NullableStringEvent as a header byte whose bit 0 controls whether text follows. The
 * reader consumes the header first and reads the string only when bit 0 is clear. Otherwise it
 * builds the event with null text, so a skipped string costs only the header byte.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.python.NullableStringEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NullableStringEventSerializer extends AbstractKryoSerializer {
    public NullableStringEvent readEvent(ScanInput input) {
        return readFields(input, new ArrayList<String>());
    }

    public void writeEvent(NullableStringEvent value, ScanOutput output) {
        // A fresh map per event keeps the string table from spanning separate events.
        writeFields(value, output, new HashMap<String, Integer>());
    }

    
    public static void writeFields(NullableStringEvent event, ScanOutput out, Map<String,Integer> visitedStrings) {
        // Bit 0 is derived from whether text is non-null. Because a set bit decodes as null, the
        // bit must be set only for null text for the value to round-trip.
        byte header = WireFormat.writeByteHeader(BitPacker.packBits(WireFormat.isNotNull(event.text)), out);
        if (BitPacker.isBitClear(header, 0)) {
            WireFormat.writeString(event.text, out, visitedStrings);
        }
    }

    public static NullableStringEvent readFields(ScanInput in, List<String> visitedStrings) {
        // The header byte always comes first; the remaining bytes depend on its bit 0.
        byte header = KryoReadUtil.readByte(in);
        // A set bit 0 yields null without consuming further input.
        String value = BitPacker.isBitClear(header, 0) ? KryoReadUtil.readString(in, visitedStrings) : null;
        return new NullableStringEvent(value);
    }

    @Override
    public void writeValue(Object value, ScanOutput output) {
        writeEvent((NullableStringEvent) value, output);
    }

    @Override
    public Object readValue(ScanInput input) {
        return readEvent(input);
    }
}
