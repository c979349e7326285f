/*
 * Converts an InputsFileProperty to and from a binary stream. The fields are an id, a
 * normalization string, a hash byte array and a list of root longs. A header byte has bits 0 to 3
 * for these fields in order. The body holds only the fields whose bit is clear, and the reader
 * visits them in the same order. The normalization string goes through visitedStrings, which is
 * created fresh for each top-level value.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.data.InputsFileProperty;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProbeEventSerializer extends AbstractKryoSerializer<InputsFileProperty> {

    @Override
    public InputsFileProperty readValue(ScanInput kin) {
        return readEventFields(kin, new ArrayList<>());
    }

    @Override
    public void writeValue(InputsFileProperty event, ScanOutput kout) {
        writeEventFields(event, kout, new HashMap<>());
    }

    public static void writeEventFields(InputsFileProperty event, ScanOutput out, Map<String, Integer> visitedStrings) {
        // header
        byte flag = BitPacker.packBits(
            WireFormat.isNonZero(event.id),
            WireFormat.isNotNull(event.normalization),
            WireFormat.validate(event.hash),
            WireFormat.isNonEmptyCollection(event.roots)
        );
        // Example: if only bit 1 is set and roots is [7], the body is id, hash, var-int 1, long 7.
        // normalization is then read back as null.
        byte flags = WireFormat.writeByteHeader(flag, out);

        // body
        if (BitPacker.isBitClear(flags, 0)) {
            WireFormat.writeLong(event.id, out);
        }
        if (BitPacker.isBitClear(flags, 1)) {
            // The string is written with the shared visitedStrings map, so the reader has to read
            // it through the matching list at the same point.
            WireFormat.writeString(event.normalization, out, visitedStrings);
        }
        if (BitPacker.isBitClear(flags, 2)) {
            WireFormat.writeBytes(event.hash, out);
        }
        if (BitPacker.isBitClear(flags, 3)) {
            writeLongs(event.roots, out);
        }
    }

    /**
     * The layout is a var-int count, then one writeLong per element.
     */
    private static void writeLongs(List<? extends Long> values, ScanOutput out) {
        WireFormat.writeVarInt(values.size(), out);
        for (Long v : values) {
            WireFormat.writeLong(v, out);
        }
    }

    public static InputsFileProperty readEventFields(ScanInput in, List<String> visitedStrings) {
        // header
        byte flags = KryoReadUtil.readByte(in);

        // body
        long id = BitPacker.isBitClear(flags, 0) ? KryoReadUtil.readLong(in) : 0;
        String normalization = BitPacker.isBitClear(flags, 1) ? KryoReadUtil.readString(in, visitedStrings) : null;
        // An absent hash becomes an empty array and absent roots become an empty list. Only
        // normalization defaults to null.
        byte[] hash = BitPacker.isBitClear(flags, 2) ? KryoReadUtil.readBytes(in) : new byte[0];
        List<Long> roots = BitPacker.isBitClear(flags, 3) ? KryoReadUtil.readPlainList(() -> KryoReadUtil.readLong(in), in) : Collections.emptyList();

        return new InputsFileProperty(id, normalization, hash, roots);
    }
}
