/*
 * Serializes a Hardware value as nothing but its processor count, written with writeVarInt and
 * read back with readVarInt. There is no presence header, so the count is always written,
 * including 0. readEvent and write follow the same fresh-table pattern as the other serializers,
 * though no strings are involved.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.data.Hardware;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SingleIntEventSerializer extends AbstractKryoSerializer {

    public Hardware readEvent(ScanInput kin) {
        List<String> visitedStrings = new ArrayList<>();
        return readFields(kin, visitedStrings);
    }

    public void write(Hardware value, ScanOutput kout) {
        Map<String, Integer> visitedStrings = new HashMap<>();
        writeFields(value, kout, visitedStrings);
    }

    public static void writeFields(Hardware event, ScanOutput out, Map<String, Integer> visitedStrings) {
        // Without a header byte, the whole encoding of a Hardware is the varint form of
        // numProcessors.
        WireFormat.writeVarInt(event.numProcessors, out);
    }

    public static Hardware readFields(ScanInput in, List<String> visitedStrings) {
        int numProcessors = KryoReadUtil.readVarInt(in);
        return new Hardware(numProcessors);
    }

    @Override
    public void writeValue(Object value, ScanOutput kout) {
        write((Hardware) value, kout);
    }

    @Override
    public Object readValue(ScanInput kin) {
        return readEvent(kin);
    }
}
