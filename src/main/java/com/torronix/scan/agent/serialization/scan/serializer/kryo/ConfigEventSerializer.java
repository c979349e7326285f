/*
 * Converts an InputsFilePropertyWithAttributes to and from a binary stream. The fields are id, a
 * list of attribute strings, a hash byte array and a list of root longs. A header byte carries
 * bits 0 to 3 for those fields in that order, and the body holds only the fields whose bit is
 * clear. The reader walks the bits in the same order, so the writer and reader must change
 * together. Strings pass through visitedStrings, which writeValue and readValue create fresh for
 * each top-level value.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.data.InputsFilePropertyWithAttributes;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConfigEventSerializer extends AbstractKryoSerializer<InputsFilePropertyWithAttributes> {

    @Override
    public InputsFilePropertyWithAttributes readValue(ScanInput kin) {
        return readEventFields(kin, new ArrayList<>());
    }

    @Override
    public void writeValue(InputsFilePropertyWithAttributes event, ScanOutput kout) {
        writeEventFields(event, kout, new HashMap<>());
    }

    public static void writeEventFields(InputsFilePropertyWithAttributes event, ScanOutput out, Map<String, Integer> visitedStrings) {
        // header
        byte flag = BitPacker.packBits(
            WireFormat.isNonZero(event.id),
            WireFormat.isNonEmptyCollection(event.attributes),
            WireFormat.validate(event.hash),
            WireFormat.isNonEmptyCollection(event.roots)
        );
        // Example: suppose only bit 1 is set in this byte, and roots is [1, 2]. The body is then
        // id, hash, var-int 2, long 1 and long 2. The reader gives attributes back as an empty
        // list.
        byte flags = WireFormat.writeByteHeader(flag, out);

        // body
        if (BitPacker.isBitClear(flags, 0)) {
            WireFormat.writeLong(event.id, out);
        }
        if (BitPacker.isBitClear(flags, 1)) {
            writeStrings(event.attributes, out, visitedStrings);
        }
        if (BitPacker.isBitClear(flags, 2)) {
            WireFormat.writeBytes(event.hash, out);
        }
        if (BitPacker.isBitClear(flags, 3)) {
            writeLongs(event.roots, out);
        }
    }

    /**
     * Each string goes through writeString with the same visitedStrings map used by the rest of
     * the value. The reader therefore has to read every string of the value through one shared
     * list.
     */
    private static void writeStrings(List<? extends String> values, ScanOutput out, Map<String, Integer> visitedStrings) {
        WireFormat.writeVarInt(values.size(), out);
        for (String v : values) {
            WireFormat.writeString(v, out, visitedStrings);
        }
    }

    /**
     * The layout is a var-int count, then one writeLong per element. A null element would fail
     * when it is passed on to writeLong.
     */
    private static void writeLongs(List<? extends Long> values, ScanOutput out) {
        WireFormat.writeVarInt(values.size(), out);
        for (Long v : values) {
            WireFormat.writeLong(v, out);
        }
    }

    public static InputsFilePropertyWithAttributes readEventFields(ScanInput in, List<String> visitedStrings) {
        // header
        byte flags = KryoReadUtil.readByte(in);

        // body
        long id = BitPacker.isBitClear(flags, 0) ? KryoReadUtil.readLong(in) : 0;
        // Each attribute is read through visitedStrings, the reader-side counterpart of the map
        // used by writeStrings.
        List<String> attributes = BitPacker.isBitClear(flags, 1) ? KryoReadUtil.readPlainList(() -> KryoReadUtil.readString(in, visitedStrings), in) : Collections.emptyList();
        // An absent hash becomes an empty array, not null. ProbeEventSerializer handles its hash
        // the same way.
        byte[] hash = BitPacker.isBitClear(flags, 2) ? KryoReadUtil.readBytes(in) : new byte[0];
        List<Long> roots = BitPacker.isBitClear(flags, 3) ? KryoReadUtil.readPlainList(() -> KryoReadUtil.readLong(in), in) : Collections.emptyList();

        return new InputsFilePropertyWithAttributes(id, attributes, hash, roots);
    }
}
