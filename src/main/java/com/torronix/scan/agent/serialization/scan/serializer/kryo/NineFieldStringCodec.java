package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.model.meta.NineStrings;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Nine flags do not fit in a byte, so a short header is used. Bit 8 covers extra.
 */
public class NineFieldStringCodec extends AbstractKryoSerializer {

    public NineStrings deserialize(ScanInput kin) {
        return readFields(kin, new ArrayList<>());
    }

    public void serialize(NineStrings value, ScanOutput kout) {
        writeFields(value, kout, new HashMap<>());
    }

    /**
     * Each empty string sets its bit and is not written. Null and "" both decode as "", so null is
     * never round-tripped. A tenth field still fits the short, up to 16 bits.
     */
    public static void writeFields(NineStrings event, final ScanOutput out, final Map<String, Integer> visitedStrings) {
        final short nulls = WireFormat.writeShortHeader(BitPacker.packBits(
            WireFormat.isEmpty(event.name),
            WireFormat.isEmpty(event.group),
            WireFormat.isEmpty(event.version),
            WireFormat.isEmpty(event.kind),
            WireFormat.isEmpty(event.description),
            WireFormat.isEmpty(event.path),
            WireFormat.isEmpty(event.owner),
            WireFormat.isEmpty(event.label),
            WireFormat.isEmpty(event.extra)
        ), out);
        // Writes go in bit order 0 to 8, and readFields must read in exactly that order. Bits and
        // fields may not be reordered independently.
        if (BitPacker.isBitClear(nulls, 0)) {
            WireFormat.writeString(event.name, out, visitedStrings);
        }
        if (BitPacker.isBitClear(nulls, 1)) {
            WireFormat.writeString(event.group, out, visitedStrings);
        }
        if (BitPacker.isBitClear(nulls, 2)) {
            WireFormat.writeString(event.version, out, visitedStrings);
        }
        if (BitPacker.isBitClear(nulls, 3)) {
            WireFormat.writeString(event.kind, out, visitedStrings);
        }
        if (BitPacker.isBitClear(nulls, 4)) {
            WireFormat.writeString(event.description, out, visitedStrings);
        }
        if (BitPacker.isBitClear(nulls, 5)) {
            WireFormat.writeString(event.path, out, visitedStrings);
        }
        if (BitPacker.isBitClear(nulls, 6)) {
            WireFormat.writeString(event.owner, out, visitedStrings);
        }
        if (BitPacker.isBitClear(nulls, 7)) {
            WireFormat.writeString(event.label, out, visitedStrings);
        }
        if (BitPacker.isBitClear(nulls, 8)) {
            WireFormat.writeString(event.extra, out, visitedStrings);
        }
    }

    public static NineStrings readFields(ScanInput in, List<String> visitedStrings) {
        // The short is read to match writeShortHeader. Reading a byte here would misalign
        // everything after it.
        final short nulls = KryoReadUtil.readShort(in);
        // An absent field decodes as "". The same holds for all nine.
        final String name = BitPacker.isBitClear(nulls, 0) ? KryoReadUtil.readString(in, visitedStrings) : "";
        final String group = BitPacker.isBitClear(nulls, 1) ? KryoReadUtil.readString(in, visitedStrings) : "";
        final String version = BitPacker.isBitClear(nulls, 2) ? KryoReadUtil.readString(in, visitedStrings) : "";
        final String kind = BitPacker.isBitClear(nulls, 3) ? KryoReadUtil.readString(in, visitedStrings) : "";
        final String description = BitPacker.isBitClear(nulls, 4) ? KryoReadUtil.readString(in, visitedStrings) : "";
        final String path = BitPacker.isBitClear(nulls, 5) ? KryoReadUtil.readString(in, visitedStrings) : "";
        final String owner = BitPacker.isBitClear(nulls, 6) ? KryoReadUtil.readString(in, visitedStrings) : "";
        final String label = BitPacker.isBitClear(nulls, 7) ? KryoReadUtil.readString(in, visitedStrings) : "";
        final String extra = BitPacker.isBitClear(nulls, 8) ? KryoReadUtil.readString(in, visitedStrings) : "";
        return new NineStrings(
            name, group, version, kind, description, path, owner, label, extra
        );
    }

    @Override
    public void writeValue(Object object, ScanOutput kout) {
        serialize((NineStrings) object, kout);
    }

    @Override
    public Object readValue(ScanInput kin) {
        return deserialize(kin);
    }

}
