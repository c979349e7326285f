/*
 * Serializes PyOs as one header byte followed by name, version and arch, each written only when
 * its bit (0, 1 and 2) is clear. The reader decodes the header first, then handles the three bits
 * in the same order. Any skipped string becomes "". All three strings share one visitedStrings
 * table per event, so writer and reader must process them in identical order.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.python.events.PyOs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ThreeStringEventSerializer extends AbstractKryoSerializer {
    public PyOs readEvent(ScanInput input) {
        return readFields(input, new ArrayList<String>());
    }

    public void writeEvent(PyOs value, ScanOutput output) {
        // A new map per event lets name, version and arch share table entries only within this
        // event.
        writeFields(value, output, new HashMap<String, Integer>());
    }

    
    public static void writeFields(PyOs event, ScanOutput out, Map<String,Integer> visitedStrings) {
        // Bits 0 to 2 follow from non-emptiness of name, version and arch. Since a set bit decodes
        // as "", a field only round-trips if its bit is set solely when it was already empty.
        byte header = WireFormat.writeByteHeader(BitPacker.packBits(WireFormat.isNonEmpty(event.name), WireFormat.isNonEmpty(event.version), WireFormat.isNonEmpty(event.arch)), out);
        if (BitPacker.isBitClear(header, 0)) {
            WireFormat.writeString(event.name, out, visitedStrings);
        }
        if (BitPacker.isBitClear(header, 1)) {
            WireFormat.writeString(event.version, out, visitedStrings);
        }
        if (BitPacker.isBitClear(header, 2)) {
            // arch is the last field, so the string table must already reflect name and version
            // when it is written.
            WireFormat.writeString(event.arch, out, visitedStrings);
        }
    }

    public static PyOs readFields(ScanInput in, List<String> visitedStrings) {
        // The header byte always comes first; how many strings follow depends on its low three
        // bits.
        byte header = KryoReadUtil.readByte(in);
        String name = BitPacker.isBitClear(header, 0) ? KryoReadUtil.readString(in, visitedStrings) : "";
        // Example: with only bit 1 set, name is read, version becomes "" without consuming input,
        // and the next string read becomes arch.
        String version = BitPacker.isBitClear(header, 1) ? KryoReadUtil.readString(in, visitedStrings) : "";
        String arch = BitPacker.isBitClear(header, 2) ? KryoReadUtil.readString(in, visitedStrings) : "";
        return new PyOs(name, version, arch);
    }

    @Override
    public void writeValue(Object value, ScanOutput output) {
        writeEvent((PyOs) value, output);
    }

    @Override
    public Object readValue(ScanInput input) {
        return readEvent(input);
    }
}
