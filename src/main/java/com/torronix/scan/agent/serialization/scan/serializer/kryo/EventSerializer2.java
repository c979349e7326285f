/*
 * Converts a TestStartedWithExecutor to and from the scan stream as a short header followed only
 * by those field payloads whose header bit is clear, one bit for each of eleven fields. serialize
 * and deserialize start a fresh string table for one top-level event, while the static writeFields
 * and readFields take the caller's table so that nested values can share it. writeValue and
 * readValue adapt the generic object hooks to the typed methods. The reader tests the same bit
 * indexes in the same order as the writer and consumes payloads one after another, so the two
 * methods must change together.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.data.TestStartedWithExecutor;
import com.torronix.scan.a.d.testdiscovery.DistributionMode;
import com.torronix.scan.a.d.testdiscovery.RetryReason;
import com.torronix.scan.a.d.testexec.TestDiscoveryLevel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EventSerializer2 extends AbstractKryoSerializer {

    /**
     * Uses a new empty list, so strings read by earlier calls are not available while reading this
     * event.
     */
    public TestStartedWithExecutor deserialize(ScanInput in) {
        return readFields(in, new ArrayList<>());
    }

    public void serialize(TestStartedWithExecutor value, ScanOutput out) {
        // Uses a new empty map, so this event's strings are tracked apart from any earlier call.
        writeFields(value, out, new HashMap<>());
    }

    /* Writes the event, sharing the caller's table of already written strings */
    public static void writeFields(TestStartedWithExecutor event, ScanOutput out, Map<String, Integer> visitedStrings) {
        /* Compute the field header */
        short b = BitPacker.packBits(
            WireFormat.isNonZero(event.goalId),                        // 0
            WireFormat.isNonZero(event.testId),                        // 1
            WireFormat.isNonEmpty(event.name),                         // 2
            WireFormat.isNonEmpty(event.className),                    // 3
            WireFormat.isNotNull(event.testSelectionReasonOrdinal),    // 4
            WireFormat.isNotNull(event.parent),                        // 5
            WireFormat.isNotFirstConstant(event.testType),             // 6
            WireFormat.isNotNull(event.displayName),                   // 7
            WireFormat.isNotNull(event.executorRestriction),           // 8
            WireFormat.isNonZero(event.executorId),                    // 9
            WireFormat.isNotNull(event.executorAssignmentReason)       // 10
        );
        // The header is written before any payload, and the payload checks below test the flags it
        // returns rather than b, so the writer decides each field from the same header bits the
        // reader will get.
        short flags = WireFormat.writeShortHeader(b, out);

        /* Write the payload, when the field flag indicates that it needs to be serialized */
        if (BitPacker.isBitClear(flags, 0)) WireFormat.writeLong(event.goalId, out);
        if (BitPacker.isBitClear(flags, 1)) WireFormat.writeLong(event.testId, out);
        // Each string write receives the shared table, as do the matching reads, so both sides see
        // strings in the same order.
        if (BitPacker.isBitClear(flags, 2)) WireFormat.writeString(event.name, out, visitedStrings);
        if (BitPacker.isBitClear(flags, 3)) WireFormat.writeString(event.className, out, visitedStrings);
        // The ordinal is stored as a var int, and the reader decodes it with readVarInt at the
        // same bit index.
        if (BitPacker.isBitClear(flags, 4)) WireFormat.writeVarInt(event.testSelectionReasonOrdinal, out);
        if (BitPacker.isBitClear(flags, 5)) WireFormat.writeLong(event.parent, out);
        // Enum fields use writeEnum, and each is read back with readEnum against that enum's
        // values().
        if (BitPacker.isBitClear(flags, 6)) WireFormat.writeEnum(event.testType, out);
        if (BitPacker.isBitClear(flags, 7)) WireFormat.writeString(event.displayName, out, visitedStrings);
        if (BitPacker.isBitClear(flags, 8)) WireFormat.writeEnum(event.executorRestriction, out);
        if (BitPacker.isBitClear(flags, 9)) WireFormat.writeLong(event.executorId, out);
        if (BitPacker.isBitClear(flags, 10)) WireFormat.writeEnum(event.executorAssignmentReason, out);
    }

    /* Reads the event, sharing the caller's list of already read strings */
    public static TestStartedWithExecutor readFields(ScanInput in, List<String> visitedStrings) {
        // Reads the header first; bit i here must mean the same field as bit i in writeFields, for
        // example bit 2 is always name and bit 10 is always executorAssignmentReason.
        short flags = KryoReadUtil.readShort(in);

        // A field whose bit is set gets a default instead of a payload: 0L for the primitive
        // longs, an empty string for name and className, null for the boxed and reference fields,
        // and OTHER for testType.
        long goalId = BitPacker.isBitClear(flags, 0) ? KryoReadUtil.readLong(in) : 0L;
        long testId = BitPacker.isBitClear(flags, 1) ? KryoReadUtil.readLong(in) : 0L;
        String name = BitPacker.isBitClear(flags, 2) ? KryoReadUtil.readString(in, visitedStrings) : "";                      // Default empty string
        String className = BitPacker.isBitClear(flags, 3) ? KryoReadUtil.readString(in, visitedStrings) : "";                   // Default empty string
        Integer testSelectionReasonOrdinal = BitPacker.isBitClear(flags, 4) ? KryoReadUtil.readVarInt(in) : null;          // Nullable field
        Long parent = BitPacker.isBitClear(flags, 5) ? KryoReadUtil.readLong(in) : null;                                         // Nullable field
        // readEnum receives the full values() array of the expected enum type so that it can
        // choose the constant from it.
        TestDiscoveryLevel testType = BitPacker.isBitClear(flags, 6) ? KryoReadUtil.readEnum(TestDiscoveryLevel.values(), in) : TestDiscoveryLevel.OTHER; // Default value
        String displayName = BitPacker.isBitClear(flags, 7) ? KryoReadUtil.readString(in, visitedStrings) : null;             // Nullable field
        DistributionMode executorRestriction = BitPacker.isBitClear(flags, 8) ? KryoReadUtil.readEnum(DistributionMode.values(), in) : null; // Nullable field
        long executorId = BitPacker.isBitClear(flags, 9) ? KryoReadUtil.readLong(in) : 0L;
        RetryReason executorAssignmentReason = BitPacker.isBitClear(flags, 10) ? KryoReadUtil.readEnum(RetryReason.values(), in) : null;   // Nullable field
        // Arguments are positional and must match the constructor's parameter order, or fields of
        // the same type such as goalId, testId and executorId would silently swap.
        return new TestStartedWithExecutor(goalId,
                                           testId,
                                           name,
                                           className,
                                           testSelectionReasonOrdinal,
                                           parent,
                                           testType,
                                           displayName,
                                           executorRestriction,
                                           executorId,
                                           executorAssignmentReason
        );
    }

    @Override
    public void writeValue(Object value, ScanOutput out) {
        // The unchecked cast throws ClassCastException if a value of another type reaches this
        // serializer.
        serialize((TestStartedWithExecutor)value, out);
    }

    @Override
    public Object readValue(ScanInput in) {
        return deserialize(in);
    }
}
