/*
 * Encodes and decodes a TestStartedV1_3 event behind a short header that carries eleven flag bits.
 * Bit 5 is the only flag with no payload: writeFields sets it from the suite boolean and writes
 * nothing for it, and readFields turns the bit straight back into a boolean. Every other bit gates
 * a variable-length number, a string or an enum index. When a bit is set, the reader substitutes 0
 * for the first two longs, the empty string for the name and null for the rest. read and
 * writeValue create a fresh string table for each event.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.event2.TestStartedV1_3;
import com.torronix.scan.telemetry.testexecutor.TestExecutorFailureMode;
import com.torronix.scan.telemetry.testdistribution.TestExecutorLocation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TestStartedSerializer extends AbstractKryoSerializer {

    public TestStartedV1_3 read(ScanInput kin) {
        return TestStartedSerializer.readFields(kin, new ArrayList<String>());
    }

    public void writeValue(TestStartedV1_3 event, ScanOutput kout) {
        TestStartedSerializer.writeFields(event, kout, new HashMap<String, Integer>());
    }

    public static void writeFields(TestStartedV1_3 event, ScanOutput out, Map<String, Integer> visitedStrings) {
        // Bit 3 uses an emptiness test rather than a null test, which pairs with the reader's
        // empty-string default. Bit 5 comes from a boolean test and has no payload of its own.
        short includeFields = WireFormat.writeShortHeader(BitPacker.packBits(
                WireFormat.isNonZero(event.taskId), // 0
                WireFormat.isNonZero(event.testId), // 1
                WireFormat.isNotNull(event.parentId), // 2
                WireFormat.isNonEmpty(event.name), // 3
                WireFormat.isNotNull(event.className), // 4
                WireFormat.isTrue(event.suite), // 5
                WireFormat.isNotNull(event.testSelectionReasonOrdinal), // 6
                WireFormat.isNotNull(event.displayName), // 7
                WireFormat.isNotNull(event.executorRestriction), // 8
                WireFormat.isNotNull(event.executorId), // 9
                WireFormat.isNotNull(event.executorAssignmentReason) // 10
        ), out);
        if (BitPacker.isBitClear(includeFields, 0)) {
            // Bits 0 and 1 are both written in the variable-length form, which the reader mirrors
            // with readVarLong.
            WireFormat.writeVarLong(event.taskId, out);
        }
        if (BitPacker.isBitClear(includeFields, 1)) {
            WireFormat.writeVarLong(event.testId, out);
        }
        if (BitPacker.isBitClear(includeFields, 2)) {
            WireFormat.writeVarLong(event.parentId, out);
        }
        if (BitPacker.isBitClear(includeFields, 3)) {
            WireFormat.writeString(event.name, out, visitedStrings);
        }
        if (BitPacker.isBitClear(includeFields, 4)) {
            WireFormat.writeString(event.className, out, visitedStrings);
        }
        // ignored - 5
        if (BitPacker.isBitClear(includeFields, 6)) {
            // The selection reason is stored as a plain int ordinal rather than through writeEnum,
            // and it comes back as an Integer.
            WireFormat.writeVarInt(event.testSelectionReasonOrdinal, out);
        }
        if (BitPacker.isBitClear(includeFields, 7)) {
            WireFormat.writeString(event.displayName, out, visitedStrings);
        }
        if (BitPacker.isBitClear(includeFields, 8)) {
            // Bits 8 and 10 write enum positions, so readFields must decode them against the same
            // enum types in the same order.
            WireFormat.writeEnum(event.executorRestriction, out);
        }
        if (BitPacker.isBitClear(includeFields, 9)) {
            WireFormat.writeVarLong(event.executorId, out);
        }
        if (BitPacker.isBitClear(includeFields, 10)) {
            WireFormat.writeEnum(event.executorAssignmentReason, out);
        }
    }

    public static TestStartedV1_3 readFields(ScanInput in, List<String> visitedStrings) {
        short wasNullFields = KryoReadUtil.readShort(in);
        // Bits 0 and 1 decode to primitive longs, so an omitted value becomes 0 rather than null.
        long startTime = BitPacker.isBitClear(wasNullFields, 0) ? KryoReadUtil.readVarLong(in) : 0;
        long endTime = BitPacker.isBitClear(wasNullFields, 1) ? KryoReadUtil.readVarLong(in) : 0;
        Long parentId = BitPacker.isBitClear(wasNullFields, 2) ? KryoReadUtil.readVarLong(in) : null;
        // An omitted name decodes as the empty string, not as null.
        String testName = BitPacker.isBitClear(wasNullFields, 3) ? KryoReadUtil.readString(in, visitedStrings) : "";
        String className = BitPacker.isBitClear(wasNullFields, 4) ? KryoReadUtil.readString(in, visitedStrings) : null;
        // No bytes are consumed here. The boolean is true exactly when bit 5 is clear.
        boolean ignored = BitPacker.isBitClear(wasNullFields, 5);
        // This reads the int written for bit 6, which comes after the bit 5 flag that has no
        // payload.
        Integer order = BitPacker.isBitClear(wasNullFields, 6) ? KryoReadUtil.readVarInt(in) : null;
        String displayName = BitPacker.isBitClear(wasNullFields, 7) ? KryoReadUtil.readString(in, visitedStrings) : null;
        // Enums are read by index into values(). Reordering TestExecutorLocation or TestExecutorFailureMode
        // constants changes how existing data decodes.
        TestExecutorLocation kind = BitPacker.isBitClear(wasNullFields, 8) ? KryoReadUtil.readEnum(TestExecutorLocation.values(), in) : null;
        Long threadId = BitPacker.isBitClear(wasNullFields, 9) ? KryoReadUtil.readVarLong(in) : null;
        TestExecutorFailureMode configuration = BitPacker.isBitClear(wasNullFields, 10) ? KryoReadUtil.readEnum(TestExecutorFailureMode.values(), in) : null;
        return new TestStartedV1_3(startTime, endTime, parentId, testName, className, ignored, order,
                displayName, kind, threadId, configuration);
    }

    @Override
    public void writeValue(Object value, ScanOutput kout) {
        writeValue((TestStartedV1_3) value, kout);
    }

    @Override
    public Object readValue(ScanInput kin) {
        return read(kin);
    }

}
