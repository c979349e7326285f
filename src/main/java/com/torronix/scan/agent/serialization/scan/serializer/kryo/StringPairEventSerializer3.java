/*
 * Serializes PyBuildAgent as a header byte followed by username (bit 0) and publicHostname (bit
 * 1), each written only when its bit is clear. The reader takes the header, then walks the bits in
 * the same order. Either skipped field becomes null. Both strings share one visitedStrings table
 * per event.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.python.events.PyBuildAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StringPairEventSerializer3 extends AbstractKryoSerializer {
    public PyBuildAgent readEvent(ScanInput input) {
        return readFields(input, new ArrayList<String>());
    }

    public void writeEvent(PyBuildAgent value, ScanOutput output) {
        // The fresh map is shared by both string fields of this one event and discarded
        // afterwards.
        writeFields(value, output, new HashMap<String, Integer>());
    }

    
    public static void writeFields(PyBuildAgent event, ScanOutput out, Map<String,Integer> visitedStrings) {
        // Bit 0 comes from the username null check and bit 1 from the hostname null check. Because
        // a set bit decodes as null, a value only round-trips when its bit is set solely for null.
        byte header = WireFormat.writeByteHeader(BitPacker.packBits(WireFormat.isNotNull(event.username), WireFormat.isNotNull(event.publicHostname)), out);
        if (BitPacker.isBitClear(header, 0)) {
            WireFormat.writeString(event.username, out, visitedStrings);
        }
        if (BitPacker.isBitClear(header, 1)) {
            // Written after username through the same table, so the reader must read username
            // first to keep the table in step.
            WireFormat.writeString(event.publicHostname, out, visitedStrings);
        }
    }

    public static PyBuildAgent readFields(ScanInput in, List<String> visitedStrings) {
        byte header = KryoReadUtil.readByte(in);
        String username = BitPacker.isBitClear(header, 0) ? KryoReadUtil.readString(in, visitedStrings) : null;
        // Example: a header with bit 0 set and bit 1 clear gives a null username and reads one
        // string as the hostname.
        String publicHostname = BitPacker.isBitClear(header, 1) ? KryoReadUtil.readString(in, visitedStrings) : null;
        return new PyBuildAgent(username, publicHostname);
    }

    @Override
    public void writeValue(Object value, ScanOutput output) {
        writeEvent((PyBuildAgent) value, output);
    }

    @Override
    public Object readValue(ScanInput input) {
        return readEvent(input);
    }
}
