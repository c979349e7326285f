package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.npm.NpmProcessVersions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Empty and null versions both clear their bit and decode to the empty string, so a null node or
 * v8 reads back as "".
 */
public class PairEventSerializer2 extends BaseEventSerializer {

    public NpmProcessVersions read(ScanInput kin) {
        return readFields(kin, new ArrayList<String>());
    }

    public void write(NpmProcessVersions value, ScanOutput kout) {
        writeFields(value, kout, new HashMap<String, Integer>());
    }

    public static void writeFields(NpmProcessVersions event, ScanOutput out, Map<String, Integer> visitedStrings) {
        // Bit 0 covers node, bit 1 v8; each string follows only if its bit is set.
        byte flags = ValueWriter.writeByteHeader(BitFlags.packBits(ValueWriter.isNonEmpty(event.node),
                                                                   ValueWriter.isNonEmpty(event.v8)), out);
        if (BitFlags.isBitSet(flags, 0)) {
            ValueWriter.writeString(event.node, out, visitedStrings);
        }
        if (BitFlags.isBitSet(flags, 1)) {
            ValueWriter.writeString(event.v8, out, visitedStrings);
        }
    }

    public static NpmProcessVersions readFields(ScanInput in, List<String> visitedStrings) {

        byte flags = ValueReader.readByte(in);
        // A missing node or v8 is restored as "", never null.
        String node = BitFlags.isBitSet(flags, 0) ? ValueReader.readString(in, visitedStrings) : "";
        String v8 = BitFlags.isBitSet(flags, 1) ? ValueReader.readString(in, visitedStrings) : "";

        return new NpmProcessVersions(node, v8);
    }

    @Override
    public void writeEvent(Object value, ScanOutput kout) {
        write((NpmProcessVersions) value, kout);
    }

    @Override
    public Object readEvent(ScanInput kin) {
        return read(kin);
    }

}
