/*
 * Encodes a NamedListEvent as a flag byte followed by up to three fields: a long, a message string
 * and a list of stack-line strings. The message and every list element go through the same string
 * table, so both sides must visit them in the same order. Skipped fields come back as 0, an empty
 * string and null respectively.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.npm.test.NamedListEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NamedListEventSerializer2 extends AbstractKryoSerializer {

    public NamedListEvent read(ScanInput kin) {
        return readFields(kin, new ArrayList<String>());
    }

    public void write(NamedListEvent value, ScanOutput kout) {
        writeFields(value, kout, new HashMap<String, Integer>());
    }

    public static void writeFields(NamedListEvent event, ScanOutput out, Map<String, Integer> visitedStrings) {
        // Bit 0 gates the id, bit 1 the message and bit 2 the stack lines, in that emission order.
        byte flags = WireFormat.writeByteHeader(BitPacker.packBits(WireFormat.isNonZero(event.id),
                                                                   WireFormat.isNonEmpty(event.message),
                                                                   WireFormat.isNotNull(event.stackLines)), out);
        if (BitPacker.isBitClear(flags, 0)) {
            WireFormat.writeLong(event.id, out);
        }
        if (BitPacker.isBitClear(flags, 1)) {
            WireFormat.writeString(event.message, out, visitedStrings);
        }
        if (BitPacker.isBitClear(flags, 2)) {
            writeStrings(event.stackLines, out, visitedStrings);
        }
    }

    /**
     * Layout is a variable-length count then each string; an empty non-null list still writes its
     * count of 0.
     */
    private static void writeStrings(List<? extends String> values, ScanOutput out, Map<String, Integer> visitedStrings) {
        WireFormat.writeVarInt(values.size(), out);
        for (String s : values) {
            WireFormat.writeString(s, out, visitedStrings);
        }
    }

    public static NamedListEvent readFields(ScanInput in, List<String> visitedStrings) {

        byte flags = KryoReadUtil.readByte(in);
        long timestamp = BitPacker.isBitClear(flags, 0) ? KryoReadUtil.readLong(in) : 0L;
        // A skipped message reads as an empty string, whereas a skipped list reads as null, so the
        // two defaults differ in kind.
        String name = BitPacker.isBitClear(flags, 1) ? KryoReadUtil.readString(in, visitedStrings) : "";
        List<String> values = BitPacker.isBitClear(flags, 2) ? KryoReadUtil.readPlainList(() -> KryoReadUtil.readString(in, visitedStrings), in) : null;

        return new NamedListEvent(timestamp, name, values);
    }

    @Override
    public void writeValue(Object value, ScanOutput kout) {
        write((NamedListEvent) value, kout);
    }

    @Override
    public Object readValue(ScanInput kin) {
        return read(kin);
    }
}
