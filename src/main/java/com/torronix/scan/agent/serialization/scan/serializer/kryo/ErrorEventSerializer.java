/*
 * Serializes TestStartedWithParent as a header byte plus up to seven optional fields tied to bits
 * 0 to 6. goalId and testId are written as fixed longs, the selection reason as a variable-length
 * int, and parent as a variable-length long. name and className pass through one shared string
 * history. readFields must read the same bits in the same order with the same encodings. Skipped
 * fields become 0, empty strings, null, null and OTHER respectively.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.a.d.testexec.TestDiscoveryLevel;
import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.data.TestStartedWithParent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ErrorEventSerializer extends AbstractKryoSerializer {

    public TestStartedWithParent read(ScanInput input) {
        return readFields(input, new ArrayList<>());
    }


    public void write(TestStartedWithParent instance, ScanOutput output) {
        writeFields(instance, output, new HashMap<>());
    }


    /**
     * Both strings in the record share testEventStringsHistory; a caller writing many records can
     * reuse one map across them through this static method.
     */
    public static void writeFields(TestStartedWithParent event, ScanOutput output, Map<String, Integer> testEventStringsHistory) {
        byte bitmask = BitPacker.packBits(
            WireFormat.isNonZero(event.goalId),
            WireFormat.isNonZero(event.testId),
            WireFormat.isNonEmpty(event.name),
            WireFormat.isNonEmpty(event.className),
            WireFormat.isNotNull(event.testSelectionReasonOrdinal),
            WireFormat.isNotNull(event.parent),
            WireFormat.isNotFirstConstant(event.testType)
        );

        // The header precedes all fields, and only the returned value decides which fields are
        // written.
        bitmask = WireFormat.writeByteHeader(bitmask, output);

        if (BitPacker.isBitClear(bitmask, 0)) {
            // Fixed-width longs here, where DetailedErrorEventSerializer writes the same ids as
            // variable-length longs, so each reader must match its own writer.
            WireFormat.writeLong(event.goalId, output);
        }
        if (BitPacker.isBitClear(bitmask, 1)) {
            WireFormat.writeLong(event.testId, output);
        }
        if (BitPacker.isBitClear(bitmask, 2)) {
            WireFormat.writeString(event.name, output, testEventStringsHistory);
        }
        if (BitPacker.isBitClear(bitmask, 3)) {
            WireFormat.writeString(event.className, output, testEventStringsHistory);
        }
        if (BitPacker.isBitClear(bitmask, 4)) {
            WireFormat.writeVarInt(event.testSelectionReasonOrdinal, output);
        }
        if (BitPacker.isBitClear(bitmask, 5)) {
            // parent is a boxed Long written variable-length; readFields returns null for it when
            // bit 5 is set.
            WireFormat.writeVarLong(event.parent, output);
        }
        if (BitPacker.isBitClear(bitmask, 6)) {
            // The reader decodes this enum against TestDiscoveryLevel.values().
            WireFormat.writeEnum(event.testType, output);
        }
    }


    public static TestStartedWithParent readFields(ScanInput input, List<String> strings) {
        short bitmask = KryoReadUtil.readByte(input);
        // If bit 0 is set, no long is consumed and goalId is 0; the next check then starts at the
        // same input position.
        long goalId = BitPacker.isBitClear(bitmask, 0) ? KryoReadUtil.readLong(input) : 0L;
        long testId = BitPacker.isBitClear(bitmask, 1) ? KryoReadUtil.readLong(input) : 0L;
        String name = BitPacker.isBitClear(bitmask, 2) ? KryoReadUtil.readString(input, strings) : "";
        String className = BitPacker.isBitClear(bitmask, 3) ? KryoReadUtil.readString(input, strings) : "";
        Integer index = BitPacker.isBitClear(bitmask, 4) ? KryoReadUtil.readVarInt(input) : null;
        Long parent = BitPacker.isBitClear(bitmask, 5) ? KryoReadUtil.readVarLong(input) : null;
        // When bit 6 is set no enum bytes are read and the test type defaults to OTHER.
        TestDiscoveryLevel testType = BitPacker.isBitClear(bitmask, 6) ? KryoReadUtil.readEnum(TestDiscoveryLevel.values(), input) : TestDiscoveryLevel.OTHER;
        return new TestStartedWithParent(goalId, testId, name, className, index, parent, testType);
    }

    @Override
    public void writeValue(Object obj, ScanOutput output) {
        // The cast rejects anything but a TestStartedWithParent before output is touched.
        this.write((TestStartedWithParent) obj, output);
    }

    @Override
    public Object readValue(ScanInput input) {
        return this.read(input);
    }
}
