/*
 * Encodes and decodes a TestTaskConfigurationV1_0 as a one-byte header and up to three numbers:
 * the heap size as a long and the two fork settings as variable-length ints. All three fields are
 * primitives, so the header only gates zero checks, and the reader rebuilds any omitted field as
 * 0. The writer and reader must keep the same bit order and the same fixed or variable encoding
 * for each field.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.model.event.testconfig.TestTaskConfigurationV1_0;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TestTaskConfigurationSerializer extends AbstractKryoSerializer {

    public TestTaskConfigurationV1_0 read(ScanInput kin) {
        return TestTaskConfigurationSerializer.readFields(kin, new ArrayList<String>());
    }

    public void writeValue(TestTaskConfigurationV1_0 event, ScanOutput kout) {
        TestTaskConfigurationSerializer.writeFields(event, kout, new HashMap<String, Integer>());
    }

    public static void writeFields(TestTaskConfigurationV1_0 event, ScanOutput out, Map<String, Integer> visitedStrings) {
        // Only bits 0 to 2 are used. Nothing here writes strings, so visitedStrings is left
        // untouched.
        byte includeFields = WireFormat.writeByteHeader(BitPacker.packBits(
                WireFormat.isNonZero(event.maxHeapSize), // 0
                WireFormat.isNonZero(event.maxParallelForks), // 1
                WireFormat.isNonZero(event.forkEvery) // 2
        ), out);
        if (BitPacker.isBitClear(includeFields, 0)) {
            // The heap size is written with writeLong and read with readLong. The two fork counts
            // that follow use the variable-length int form.
            WireFormat.writeLong(event.maxHeapSize, out);
        }
        if (BitPacker.isBitClear(includeFields, 1)) {
            WireFormat.writeVarInt(event.maxParallelForks, out);
        }
        if (BitPacker.isBitClear(includeFields, 2)) {
            WireFormat.writeVarInt(event.forkEvery, out);
        }
    }

    public static TestTaskConfigurationV1_0 readFields(ScanInput in, List<String> visitedStrings) {
        byte wasNullFields = KryoReadUtil.readByte(in);
        long maxHeapSize = BitPacker.isBitClear(wasNullFields, 0) ? KryoReadUtil.readLong(in) : 0;
        // Varint decoding must match writeVarInt on both fork fields. Reading either one as a long
        // would misalign the stream.
        int maxParallelForks = BitPacker.isBitClear(wasNullFields, 1) ? KryoReadUtil.readVarInt(in) : 0;
        int forkEvery = BitPacker.isBitClear(wasNullFields, 2) ? KryoReadUtil.readVarInt(in) : 0;
        return new TestTaskConfigurationV1_0(maxHeapSize, maxParallelForks, forkEvery);
    }

    @Override
    public void writeValue(Object value, ScanOutput kout) {
        writeValue((TestTaskConfigurationV1_0) value, kout);
    }

    @Override
    public Object readValue(ScanInput kin) {
        return read(kin);
    }

}
