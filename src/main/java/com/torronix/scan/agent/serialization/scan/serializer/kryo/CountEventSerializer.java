/*
 * Serializes NpmHardware as a single variable-length int holding its processor count, with no
 * header byte, and reads it back. The string table parameters of write and read are unused here,
 * so the fresh tables made by writeEvent and readEvent stay empty.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.npm.NpmHardware;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CountEventSerializer extends AbstractKryoSerializer {
    public NpmHardware readEvent(ScanInput kin) {
        return read(kin, new ArrayList<>());
    }

    public void writeEvent(NpmHardware value, ScanOutput kout) {
        write(value, kout, new HashMap<>());
    }

    public static void write(NpmHardware payload, ScanOutput out, Map<String, Integer> visitedStrings) {
        // A count of 0 is written too, since there is no header bit to mark it absent.
        WireFormat.writeVarInt(payload.numProcessors, out);
    }

    public static NpmHardware read(ScanInput in, List<String> visitedStrings) {
        int numProcessors = KryoReadUtil.readVarInt(in);
        return new NpmHardware(numProcessors);
    }

    @Override
    public void writeValue(Object value, ScanOutput kout) {
        writeEvent((NpmHardware) value, kout);
    }

    @Override
    public Object readValue(ScanInput kin) {
        return readEvent(kin);
    }
}
