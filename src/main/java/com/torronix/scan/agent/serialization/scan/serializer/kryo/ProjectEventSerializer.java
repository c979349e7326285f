/*
 * Serializes TestDiscoveryEvent as a header byte followed by up to three optional long ids, each
 * tied to one of bits 0 to 2. The encodings are mixed: goalId and parentId are fixed-width longs
 * while testId is variable-length. readFields must use the same encoding per field. A skipped id
 * comes back as 0.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.model.data.testdiscovery.TestDiscoveryEvent;
import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProjectEventSerializer extends AbstractKryoSerializer {

    public TestDiscoveryEvent read(ScanInput input) {
        return readFields(input, new ArrayList<>());
    }


    public void write(TestDiscoveryEvent instance, ScanOutput output) {
        writeFields(instance, output, new HashMap<>());
    }


    public static void writeFields(TestDiscoveryEvent event, ScanOutput output, Map<String, Integer> moduleEventStringsHistory) {
        byte bitmask = BitPacker.packBits(
            WireFormat.isNonZero(event.goalId),
            WireFormat.isNonZero(event.testId),
            WireFormat.isNonZero(event.parentId)
        );
        // The header precedes the ids because readFields reads it first; its returned value drives
        // the checks below.
        bitmask = WireFormat.writeByteHeader(bitmask, output);

        if (BitPacker.isBitClear(bitmask, 0)) {
            WireFormat.writeLong(event.goalId, output);
        }
        if (BitPacker.isBitClear(bitmask, 1)) {
            // testId alone is variable-length; readFields uses readVarLong for it and readLong for
            // the other two.
            WireFormat.writeVarLong(event.testId, output);
        }
        if (BitPacker.isBitClear(bitmask, 2)) {
            // parentId is a primitive long here, so there is no null case; an absent parent reads
            // back as 0.
            WireFormat.writeLong(event.parentId, output);
        }
    }


    public static TestDiscoveryEvent readFields(ScanInput input, List<String> strings) {
        short bitmask = KryoReadUtil.readByte(input);
        long goalId = BitPacker.isBitClear(bitmask, 0) ? KryoReadUtil.readLong(input) : 0L;
        // If bits 0 and 2 are clear but bit 1 is set, the reader consumes two fixed longs and
        // returns testId as 0.
        long testId = BitPacker.isBitClear(bitmask, 1) ? KryoReadUtil.readVarLong(input) : 0L;
        long parentId = BitPacker.isBitClear(bitmask, 2) ? KryoReadUtil.readLong(input) : 0L;

        return new TestDiscoveryEvent(goalId, testId, parentId);
    }

    @Override
    public void writeValue(Object obj, ScanOutput output) {
        // A wrong object type fails at this cast before any byte is written.
        this.write((TestDiscoveryEvent) obj, output);
    }

    @Override
    public Object readValue(ScanInput input) {
        return this.read(input);
    }
}
