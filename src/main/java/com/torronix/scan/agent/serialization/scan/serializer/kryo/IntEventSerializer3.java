/*
 * Serializes PyHardware as a single variable-length int holding numProcessors, with no header
 * byte. The count is therefore always written, including when it is zero, and the reader always
 * consumes exactly one varint.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.python.events.PyHardware;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IntEventSerializer3 extends AbstractKryoSerializer {
    public PyHardware readEvent(ScanInput input) {
        return readFields(input, new ArrayList<String>());
    }

    public void writeEvent(PyHardware value, ScanOutput output) {
        // Builds a fresh string map per event even though no strings are encoded, matching the
        // other serializers' entry point.
        writeFields(value, output, new HashMap<String, Integer>());
    }

    
    public static void writeFields(PyHardware event, ScanOutput out, Map<String,Integer> visitedStrings) {
        // Must pair with KryoReadUtil.readVarInt in readFields; a mismatch in integer encoding
        // would shift every later byte in the stream.
        WireFormat.writeVarInt(event.numProcessors, out);
    }

    public static PyHardware readFields(ScanInput in, List<String> visitedStrings) {
        // The visitedStrings list goes unused because this event carries no strings.
        int numProcessors = KryoReadUtil.readVarInt(in);
        return new PyHardware(numProcessors);
    }

    @Override
    public void writeValue(Object value, ScanOutput output) {
        writeEvent((PyHardware) value, output);
    }

    @Override
    public Object readValue(ScanInput input) {
        return readEvent(input);
    }
}
