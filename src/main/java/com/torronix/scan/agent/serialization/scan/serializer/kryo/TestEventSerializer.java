/*
 * Serializes TestStartedWithSelection as a header byte followed by up to five optional fields.
 * These are goalId and testId as fixed longs, name and className as strings sharing one history
 * map, and the selection reason ordinal as a variable-length int. Each field is written only when
 * its bit, 0 to 4, tests clear. readFields reads the same bits in the same order and returns 0,
 * empty strings or null for skipped fields.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.data.TestStartedWithSelection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TestEventSerializer extends AbstractKryoSerializer {

    public TestStartedWithSelection read(ScanInput input) {
        return readFields(input, new ArrayList<>());
    }


    public void write(TestStartedWithSelection instance, ScanOutput output) {
        writeFields(instance, output, new HashMap<>());
    }


    /**
     * Passing one history map across many calls lets strings from several records share a table;
     * the matching readFields call needs the corresponding list.
     */
    public static void writeFields(TestStartedWithSelection event, ScanOutput output, Map<String, Integer> testEventStringsHistory) {
        byte bitmask = BitPacker.packBits(
            WireFormat.isNonZero(event.goalId),
            WireFormat.isNonZero(event.testId),
            WireFormat.isNonEmpty(event.name),
            WireFormat.isNonEmpty(event.className),
            WireFormat.isNotNull(event.testSelectionReasonOrdinal)
        );

        // The header precedes all fields, and its returned value drives every check below.
        bitmask = WireFormat.writeByteHeader(bitmask, output);

        if (BitPacker.isBitClear(bitmask, 0)) {
            // Fixed-width ids, matched by readLong in readFields.
            WireFormat.writeLong(event.goalId, output);
        }
        if (BitPacker.isBitClear(bitmask, 1)) {
            WireFormat.writeLong(event.testId, output);
        }
        if (BitPacker.isBitClear(bitmask, 2)) {
            WireFormat.writeString(event.name, output, testEventStringsHistory);
        }
        if (BitPacker.isBitClear(bitmask, 3)) {
            // className follows name, so writer and reader must keep this order.
            WireFormat.writeString(event.className, output, testEventStringsHistory);
        }
        if (BitPacker.isBitClear(bitmask, 4)) {
            // The ordinal is a boxed Integer written as a raw variable-length int, with no enum
            // lookup on either side.
            WireFormat.writeVarInt(event.testSelectionReasonOrdinal, output);
        }
    }


    public static TestStartedWithSelection readFields(ScanInput input, List<String> strings) {
        // For example, with bits 0, 1 and 4 clear and bits 2 and 3 set, the reader consumes two
        // longs and one variable-length int and returns empty strings for name and className.
        short bitmask = KryoReadUtil.readByte(input);
        long goalId = BitPacker.isBitClear(bitmask, 0) ? KryoReadUtil.readLong(input) : 0L;
        long testId = BitPacker.isBitClear(bitmask, 1) ? KryoReadUtil.readLong(input) : 0L;
        String name = BitPacker.isBitClear(bitmask, 2) ? KryoReadUtil.readString(input, strings) : "";
        String className = BitPacker.isBitClear(bitmask, 3) ? KryoReadUtil.readString(input, strings) : "";
        // A skipped ordinal reads back as null.
        Integer testSelectionReasonOrdinal = BitPacker.isBitClear(bitmask, 4) ? KryoReadUtil.readVarInt(input) : null;

        return new TestStartedWithSelection(goalId, testId, name, className, testSelectionReasonOrdinal);
    }

    @Override
    public void writeValue(Object obj, ScanOutput output) {
        // The cast fails for any other type before a byte is written.
        this.write((TestStartedWithSelection) obj, output);
    }

    @Override
    public Object readValue(ScanInput input) {
        return this.read(input);
    }
}
