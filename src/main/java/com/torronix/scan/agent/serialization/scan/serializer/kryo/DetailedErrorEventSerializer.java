/*
 * Serializes TestStartedWithDisplayName as one header byte plus up to eight optional fields. All
 * eight bits, 0 through 7, are in use, so the byte has no spare bit for another field. The ids and
 * parent use variable-length longs and the selection reason a variable-length int. name, className
 * and displayName share one string history. readFields reads the same bits in the same order and
 * encodings. Skipped fields become 0 for the ids, empty strings for name and className, null for
 * index, parent and display name, and OTHER for the test type.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.a.d.testexec.TestDiscoveryLevel;
import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.data.TestStartedWithDisplayName;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DetailedErrorEventSerializer extends AbstractKryoSerializer {

    public TestStartedWithDisplayName read(ScanInput input) {
        return readFields(input, new ArrayList<>());
    }


    public void write(TestStartedWithDisplayName instance, ScanOutput output) {
        writeFields(instance, output, new HashMap<>());
    }


    /**
     * The same testEventStringsHistory is passed to all three writeString calls, so every string
     * in the record goes through one table; the reader must be given the matching list.
     */
    public static void writeFields(TestStartedWithDisplayName event, ScanOutput output, Map<String, Integer> testEventStringsHistory) {
        byte bitmask = BitPacker.packBits(
            WireFormat.isNonZero(event.goalId),
            WireFormat.isNonZero(event.testId),
            WireFormat.isNonEmpty(event.name),
            WireFormat.isNonEmpty(event.className),
            WireFormat.isNotNull(event.testSelectionReasonOrdinal),
            WireFormat.isNotNull(event.parent),
            WireFormat.isNotFirstConstant(event.testType),
            WireFormat.isNotNull(event.displayName)
        );

        // The header is emitted before any field because readFields starts by reading it.
        bitmask = WireFormat.writeByteHeader(bitmask, output);

        if (BitPacker.isBitClear(bitmask, 0)) {
            // Variable-length here, unlike the fixed longs ErrorEventSerializer uses for the same
            // ids; the two record types are not interchangeable on the wire.
            WireFormat.writeVarLong(event.goalId, output);
        }
        if (BitPacker.isBitClear(bitmask, 1)) {
            WireFormat.writeVarLong(event.testId, output);
        }
        if (BitPacker.isBitClear(bitmask, 2)) {
            WireFormat.writeString(event.name, output, testEventStringsHistory);
        }
        if (BitPacker.isBitClear(bitmask, 3)) {
            WireFormat.writeString(event.className, output, testEventStringsHistory);
        }
        if (BitPacker.isBitClear(bitmask, 4)) {
            // The selection reason is written as a raw variable-length int, not as an enum.
            WireFormat.writeVarInt(event.testSelectionReasonOrdinal, output);
        }
        if (BitPacker.isBitClear(bitmask, 5)) {
            WireFormat.writeVarLong(event.parent, output);
        }
        if (BitPacker.isBitClear(bitmask, 6)) {
            // The reader decodes this against TestDiscoveryLevel.values(), so both sides must see
            // the same constants.
            WireFormat.writeEnum(event.testType, output);
        }
        if (BitPacker.isBitClear(bitmask, 7)) {
            // displayName is the last field, guarded by bit 7, the highest bit of the header byte.
            WireFormat.writeString(event.displayName, output, testEventStringsHistory);
        }
    }


    public static TestStartedWithDisplayName readFields(ScanInput input, List<String> strings) {
        short bitmask = KryoReadUtil.readByte(input);
        long goalId = BitPacker.isBitClear(bitmask, 0) ? KryoReadUtil.readVarLong(input) : 0L;
        long testId = BitPacker.isBitClear(bitmask, 1) ? KryoReadUtil.readVarLong(input) : 0L;
        String name = BitPacker.isBitClear(bitmask, 2) ? KryoReadUtil.readString(input, strings) : "";
        String className = BitPacker.isBitClear(bitmask, 3) ? KryoReadUtil.readString(input, strings) : "";
        // The ordinal is held in a local called index and passed as the fifth constructor
        // argument.
        Integer index = BitPacker.isBitClear(bitmask, 4) ? KryoReadUtil.readVarInt(input) : null;
        Long parent = BitPacker.isBitClear(bitmask, 5) ? KryoReadUtil.readVarLong(input) : null;
        // With bit 6 set no bytes are consumed and OTHER is used; with it clear the next value is
        // decoded as a TestDiscoveryLevel.
        TestDiscoveryLevel testType = BitPacker.isBitClear(bitmask, 6) ? KryoReadUtil.readEnum(TestDiscoveryLevel.values(), input) : TestDiscoveryLevel.OTHER;
        // A skipped display name comes back as null, while a skipped name or className comes back
        // as an empty string.
        String displayName = BitPacker.isBitClear(bitmask, 7) ? KryoReadUtil.readString(input, strings) : null;
        return new TestStartedWithDisplayName(goalId, testId, name, className, index, parent, testType, displayName);
    }

    @Override
    public void writeValue(Object obj, ScanOutput output) {
        // Casts before writing, so a wrong object type fails before any byte reaches the output.
        this.write((TestStartedWithDisplayName) obj, output);
    }

    @Override
    public Object readValue(ScanInput input) {
        return this.read(input);
    }
}
