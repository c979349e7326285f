/*
 * Converts a LocalityV1_0 to and from the scan wire form: one header byte built from five presence
 * checks, then, in a fixed order, only the fields whose header bit is clear. write and read each
 * start a new string table, while writeFields and readFields take one from a caller that nests
 * this event inside a larger record. The writer and reader must test the same bit for the same
 * field in the same order, or every later field is misread.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.event2.LocalityV1_0;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FourStringIntEventSerializer extends AbstractKryoSerializer {

    public LocalityV1_0 read(ScanInput kin) {
        return readFields(kin, new ArrayList<>());
    }

    public void write(LocalityV1_0 value, ScanOutput kout) {
        writeFields(value, kout, new HashMap<>());
    }

    public static void writeFields(LocalityV1_0 event, ScanOutput out, Map<String, Integer> visitedStrings) {
        // Bits 0 to 3 follow the four locale and time zone strings and bit 4 follows the offset; a
        // field whose bit is set is left out of the stream entirely.
        byte flags = WireFormat.writeByteHeader(BitPacker.packBits(WireFormat.isNonEmpty(event.localeLanguage), WireFormat.isNonEmpty(event.localeCountry),
                                                                   WireFormat.isNonEmpty(event.localeVariant), WireFormat.isNonEmpty(event.timeZoneId), WireFormat.isNonZero(event.timeZoneOffsetMillis)), out);
        if (BitPacker.isBitClear((short) flags, 0)) {
            WireFormat.writeString(event.localeLanguage, out, visitedStrings);
        }
        if (BitPacker.isBitClear((short) flags, 1)) {
            WireFormat.writeString(event.localeCountry, out, visitedStrings);
        }
        if (BitPacker.isBitClear((short) flags, 2)) {
            WireFormat.writeString(event.localeVariant, out, visitedStrings);
        }
        if (BitPacker.isBitClear((short) flags, 3)) {
            WireFormat.writeString(event.timeZoneId, out, visitedStrings);
        }
        if (BitPacker.isBitClear((short) flags, 4)) {
            // The offset goes out as a variable-length int, so the reader must use readVarInt for
            // it rather than a fixed-width read.
            WireFormat.writeVarInt(event.timeZoneOffsetMillis, out);
        }
    }

    public static LocalityV1_0 readFields(ScanInput in, List<String> visitedStrings) {
        byte flags = KryoReadUtil.readByte(in);
        // A field whose bit is set was never written, so the reader consumes no bytes for it and
        // fills in "" here, or 0 for the offset below.
        String name = BitPacker.isBitClear((short) flags, 0) ? KryoReadUtil.readString(in, visitedStrings) : "";
        String path = BitPacker.isBitClear((short) flags, 1) ? KryoReadUtil.readString(in, visitedStrings) : "";
        String origin = BitPacker.isBitClear((short) flags, 2) ? KryoReadUtil.readString(in, visitedStrings) : "";
        String source = BitPacker.isBitClear((short) flags, 3) ? KryoReadUtil.readString(in, visitedStrings) : "";
        int count = BitPacker.isBitClear((short) flags, 4) ? KryoReadUtil.readVarInt(in) : 0;
        return new LocalityV1_0(name, path, origin, source, count);
    }

    /**
     * Casts the untyped value; any other type throws ClassCastException before anything is
     * written.
     */
    @Override public void writeValue(Object value, ScanOutput kout) {
        this.write((LocalityV1_0) value, kout);
    }

    @Override public Object readValue(ScanInput kin) {
        return this.read(kin);
    }
}
