/*
 * Converts a CountEvent to and from one header byte, an optional id written with writeLong and an
 * optional count written as a variable-length int. The static writeFields and readFields take the
 * caller's string table, and writeEvent and readEvent start each call with empty tables.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.model.data.testdiscovery.CountEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CountSerializer extends AbstractKryoSerializer {
    public CountSerializer() {
    }

    public CountEvent readEvent(ScanInput kin) {
        return readFields(kin, new ArrayList<String>());
    }

    public void writeEvent(CountEvent value, ScanOutput kout) {
        writeFields(value, kout, new HashMap<String, Integer>());
    }

    public static void writeFields(CountEvent event, ScanOutput out, Map<String, Integer> visitedStrings) {
        // Bit 0 is id and bit 1 is count, so an event with both values zero costs only the header
        // byte.
        byte flags = WireFormat.writeByteHeader(BitPacker.packBits(
            WireFormat.isNonZero(event.id),
            WireFormat.isNonZero(event.count)
        ), out);
        if (BitPacker.isBitClear((short) flags, 0)) {
            WireFormat.writeLong(event.id, out);
        }
        if (BitPacker.isBitClear((short) flags, 1)) {
            WireFormat.writeVarInt(event.count, out);
        }
    }

    public static CountEvent readFields(ScanInput in, List<String> visitedStrings) {
        byte flags = KryoReadUtil.readByte(in);
        // Each field is read only when its bit is clear. Absent fields fall back to 0, which
        // matches the zero values the writer leaves out.
        long id = BitPacker.isBitClear((short) flags, 0) ? KryoReadUtil.readLong(in) : 0L;
        int count = BitPacker.isBitClear((short) flags, 1) ? KryoReadUtil.readVarInt(in) : 0;

        return new CountEvent(id, count);
    }

    @Override
    public void writeValue(Object value, ScanOutput kout) {
        writeEvent((CountEvent) value, kout);
    }

    @Override
    public Object readValue(ScanInput kin) {
        return readEvent(kin);
    }
}
