/*
 * Encodes an OsV1_0 as four optional strings: a header byte whose bits 0 to 3 track the fields,
 * followed by each non-empty string in a fixed order. readFields takes the header and reads up to
 * four strings in the same bit order. It passes them positionally to the OsV1_0 constructor, with
 * empty strings for skipped ones. The writer's field order and the constructor's argument order
 * must agree, since nothing in the bytes names a field.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.event2.OsV1_0;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class QuadStringSerializer extends AbstractKryoSerializer {
    public OsV1_0 readEvent(ScanInput kin) {
        return readFields(kin, new ArrayList<>());
    }

    public void writeEvent(OsV1_0 value, ScanOutput kout) {
        writeFields(value, kout, new HashMap<>());
    }

    /**
     * Each empty string is left out and its bit set; bits 0 to 3 follow field order family, name,
     * version, arch.
     */
    public static void writeFields(OsV1_0 event, ScanOutput out, Map<String, Integer> visitedStrings) {
        // Example: family "Linux", osName "", version "6" and arch "x64" leave bit 1 set and write
        // only three strings.
        byte publishDatasize = WireFormat.writeByteHeader(BitPacker.packBits(WireFormat.isNonEmpty(event.family), WireFormat.isNonEmpty(event.osName),
            WireFormat.isNonEmpty(event.version), WireFormat.isNonEmpty(event.arch)), out);
        if (BitPacker.isBitClear(publishDatasize, 0)) WireFormat.writeString(event.family, out, visitedStrings);
        if (BitPacker.isBitClear(publishDatasize, 1)) WireFormat.writeString(event.osName, out, visitedStrings);
        if (BitPacker.isBitClear(publishDatasize, 2)) WireFormat.writeString(event.version, out, visitedStrings);
        if (BitPacker.isBitClear(publishDatasize, 3)) WireFormat.writeString(event.arch, out, visitedStrings);
    }

    public static OsV1_0 readFields(ScanInput in, List<String> visitedStrings) {
        byte publishDatasize = KryoReadUtil.readByte(in);
        // Each local takes the string whose bit has the same position as that local's slot in the
        // constructor call below.
        String name = BitPacker.isBitClear(publishDatasize, 0) ? KryoReadUtil.readString(in, visitedStrings) : "";
        String version = BitPacker.isBitClear(publishDatasize, 1) ? KryoReadUtil.readString(in, visitedStrings) : "";
        String arch = BitPacker.isBitClear(publishDatasize, 2) ? KryoReadUtil.readString(in, visitedStrings) : "";
        String platform = BitPacker.isBitClear(publishDatasize, 3) ? KryoReadUtil.readString(in, visitedStrings) : "";
        return new OsV1_0(name, version, arch, platform);
    }

    /**
     * The cast is unchecked, so a value of another type fails with ClassCastException.
     */
    @Override
    public void writeValue(Object value, ScanOutput kout) {
        writeEvent((OsV1_0) value, kout);
    }

    @Override
    public Object readValue(ScanInput kin) {
        return readEvent(kin);
    }
}
