/*
 * Encodes an NpmProcessVersions as a flag byte and up to two version strings, node then v8. A
 * missing string costs no bytes and reads back as an empty string. read and write give each value
 * a fresh string table.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.npm.NpmProcessVersions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PairEventSerializer2 extends AbstractKryoSerializer {

    public NpmProcessVersions read(ScanInput kin) {
        return readFields(kin, new ArrayList<String>());
    }

    public void write(NpmProcessVersions value, ScanOutput kout) {
        writeFields(value, kout, new HashMap<String, Integer>());
    }

    public static void writeFields(NpmProcessVersions event, ScanOutput out, Map<String, Integer> visitedStrings) {
        // Bit 0 covers node, bit 1 v8; each string follows only if its bit is clear.
        byte flags = WireFormat.writeByteHeader(BitPacker.packBits(WireFormat.isNonEmpty(event.node),
                                                                   WireFormat.isNonEmpty(event.v8)), out);
        if (BitPacker.isBitClear(flags, 0)) {
            WireFormat.writeString(event.node, out, visitedStrings);
        }
        if (BitPacker.isBitClear(flags, 1)) {
            WireFormat.writeString(event.v8, out, visitedStrings);
        }
    }

    public static NpmProcessVersions readFields(ScanInput in, List<String> visitedStrings) {

        // Both strings default to an empty string, so on the read side a skipped field cannot be
        // told apart from one written as empty.
        byte flags = KryoReadUtil.readByte(in);
        String node = BitPacker.isBitClear(flags, 0) ? KryoReadUtil.readString(in, visitedStrings) : "";
        String v8 = BitPacker.isBitClear(flags, 1) ? KryoReadUtil.readString(in, visitedStrings) : "";

        return new NpmProcessVersions(node, v8);
    }

    @Override
    public void writeValue(Object value, ScanOutput kout) {
        write((NpmProcessVersions) value, kout);
    }

    @Override
    public Object readValue(ScanInput kin) {
        return read(kin);
    }

}
