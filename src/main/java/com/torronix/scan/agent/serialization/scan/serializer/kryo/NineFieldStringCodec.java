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
        final short nulls = WriteSupport.writeShortHeader(Flags.packBits(
            WriteSupport.isEmpty(event.name),
            WriteSupport.isEmpty(event.group),
            WriteSupport.isEmpty(event.version),
            WriteSupport.isEmpty(event.kind),
            WriteSupport.isEmpty(event.description),
            WriteSupport.isEmpty(event.path),
            WriteSupport.isEmpty(event.owner),
            WriteSupport.isEmpty(event.label),
            WriteSupport.isEmpty(event.extra)
        ), out);
        // Writes go in bit order 0 to 8, and readFields must read in exactly that order. Bits and
        // fields may not be reordered independently.
        if (Flags.isBitClear(nulls, 0)) {
            WriteSupport.writeString(event.name, out, visitedStrings);
        }
        if (Flags.isBitClear(nulls, 1)) {
            WriteSupport.writeString(event.group, out, visitedStrings);
        }
        if (Flags.isBitClear(nulls, 2)) {
            WriteSupport.writeString(event.version, out, visitedStrings);
        }
        if (Flags.isBitClear(nulls, 3)) {
            WriteSupport.writeString(event.kind, out, visitedStrings);
        }
        if (Flags.isBitClear(nulls, 4)) {
            WriteSupport.writeString(event.description, out, visitedStrings);
        }
        if (Flags.isBitClear(nulls, 5)) {
            WriteSupport.writeString(event.path, out, visitedStrings);
        }
        if (Flags.isBitClear(nulls, 6)) {
            WriteSupport.writeString(event.owner, out, visitedStrings);
        }
        if (Flags.isBitClear(nulls, 7)) {
            WriteSupport.writeString(event.label, out, visitedStrings);
        }
        if (Flags.isBitClear(nulls, 8)) {
            WriteSupport.writeString(event.extra, out, visitedStrings);
        }
    }

    public static NineStrings readFields(ScanInput in, List<String> visitedStrings) {
        // The short is read to match writeShortHeader. Reading a byte here would misalign
        // everything after it.
        final short nulls = ReadSupport.readShort(in);
        // An absent field decodes as "". The same holds for all nine.
        final String name = Flags.isBitClear(nulls, 0) ? ReadSupport.readString(in, visitedStrings) : "";
        final String group = Flags.isBitClear(nulls, 1) ? ReadSupport.readString(in, visitedStrings) : "";
        final String version = Flags.isBitClear(nulls, 2) ? ReadSupport.readString(in, visitedStrings) : "";
        final String kind = Flags.isBitClear(nulls, 3) ? ReadSupport.readString(in, visitedStrings) : "";
        final String description = Flags.isBitClear(nulls, 4) ? ReadSupport.readString(in, visitedStrings) : "";
        final String path = Flags.isBitClear(nulls, 5) ? ReadSupport.readString(in, visitedStrings) : "";
        final String owner = Flags.isBitClear(nulls, 6) ? ReadSupport.readString(in, visitedStrings) : "";
        final String label = Flags.isBitClear(nulls, 7) ? ReadSupport.readString(in, visitedStrings) : "";
        final String extra = Flags.isBitClear(nulls, 8) ? ReadSupport.readString(in, visitedStrings) : "";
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
