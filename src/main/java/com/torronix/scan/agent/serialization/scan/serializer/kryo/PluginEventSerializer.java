/*
 * Serializes TestStarted as a header byte followed by up to four optional fields. These are goalId
 * and testId as fixed longs, then name and className as strings. Each field is written only when
 * its bit, 0 to 3, tests clear. Both strings go through the same history map. readFields reads the
 * same bits in the same order and returns 0 for skipped ids and empty strings for skipped names.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.data.TestStarted;
import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PluginEventSerializer extends AbstractKryoSerializer {

    public TestStarted read(ScanInput input) {
        return readFields(input, new ArrayList<>());
    }


    public void write(TestStarted instance, ScanOutput output) {
        writeFields(instance, output, new HashMap<>());
    }


    /**
     * The history parameter, though named for module events, is the one map passed to both string
     * writes, so name and className share one table.
     */
    public static void writeFields(TestStarted event, ScanOutput output, Map<String, Integer> moduleEventStringsHistory) {
        byte bitmask = BitPacker.packBits(
            WireFormat.isNonZero(event.goalId),
            WireFormat.isNonZero(event.testId),
            WireFormat.isNonEmpty(event.name),
            WireFormat.isNonEmpty(event.className)
        );
        // The header goes out first, and only the returned value decides which fields follow.
        bitmask = WireFormat.writeByteHeader(bitmask, output);

        if (BitPacker.isBitClear(bitmask, 0)) {
            WireFormat.writeLong(event.goalId, output);
        }
        if (BitPacker.isBitClear(bitmask, 1)) {
            WireFormat.writeLong(event.testId, output);
        }
        if (BitPacker.isBitClear(bitmask, 2)) {
            // name is written before className; readFields reads them in the same order, so
            // swapping either side would swap the two values.
            WireFormat.writeString(event.name, output, moduleEventStringsHistory);
        }
        if (BitPacker.isBitClear(bitmask, 3)) {
            WireFormat.writeString(event.className, output, moduleEventStringsHistory);
        }
    }


    public static TestStarted readFields(ScanInput input, List<String> strings) {
        short bitmask = KryoReadUtil.readByte(input);
        // If bit 0 is set no bytes are consumed and goalId is 0, so testId is then read from the
        // very next position.
        long goalId = BitPacker.isBitClear(bitmask, 0) ? KryoReadUtil.readLong(input) : 0L;
        long testId = BitPacker.isBitClear(bitmask, 1) ? KryoReadUtil.readLong(input) : 0L;
        String name = BitPacker.isBitClear(bitmask, 2) ? KryoReadUtil.readString(input, strings) : "";
        // A skipped className comes back as an empty string, not null.
        String className = BitPacker.isBitClear(bitmask, 3) ? KryoReadUtil.readString(input, strings) : "";

        return new TestStarted(goalId, testId, name, className);
    }

    @Override
    public void writeValue(Object obj, ScanOutput output) {
        // Rejects any non-TestStarted object at the cast, before output is written.
        this.write((TestStarted) obj, output);
    }

    @Override
    public Object readValue(ScanInput input) {
        return this.read(input);
    }
}
