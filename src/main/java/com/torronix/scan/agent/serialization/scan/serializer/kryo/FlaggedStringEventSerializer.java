/*
 * Converts a TestExecutorAssignedV1_0 event to and from bytes. The layout is a header byte with
 * six bits, then taskId and executorId as longs, then executorName, localExecutor and poolId as
 * strings, each written only when its bit is clear. The remote boolean lives in bit 2 and adds no
 * body bytes. All three strings share the string table that writeEvent and readEvent start empty.
 * Absence is tested and rebuilt differently: executorName is checked with isNonEmpty and comes
 * back as the empty string, while the other two are checked with isNotNull and come back as null.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.telemetry.testexecutor.TestExecutorAssignedV1_0;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FlaggedStringEventSerializer extends AbstractKryoSerializer {

    public TestExecutorAssignedV1_0 readEvent(ScanInput kin) {
        return readEventBody(kin, new ArrayList<String>());
    }

    public void writeEvent(TestExecutorAssignedV1_0 value, ScanOutput kout) {
        writeEventBody(value, kout, new HashMap<String, Integer>());
    }

    public static void writeEventBody(TestExecutorAssignedV1_0 event, ScanOutput out, Map<String, Integer> visitedStrings) {
        // The flags byte records which fields follow; bit 2 holds the boolean itself
        byte flags = WireFormat.writeByteHeader(BitPacker.packBits(
            WireFormat.isNonZero(event.taskId),
            WireFormat.isNonZero(event.executorId),
            WireFormat.isTrue(event.remote),
            WireFormat.isNonEmpty(event.executorName),
            WireFormat.isNotNull(event.localExecutor),
            WireFormat.isNotNull(event.poolId)), out);
        if (BitPacker.isBitClear(flags, 0)) {
            WireFormat.writeLong(event.taskId, out);
        }
        if (BitPacker.isBitClear(flags, 1)) {
            WireFormat.writeLong(event.executorId, out);
        }
        // Bit 2 has no body, so the first string follows executorId directly.
        if (BitPacker.isBitClear(flags, 3)) {
            WireFormat.writeString(event.executorName, out, visitedStrings);
        }
        if (BitPacker.isBitClear(flags, 4)) {
            WireFormat.writeString(event.localExecutor, out, visitedStrings);
        }
        if (BitPacker.isBitClear(flags, 5)) {
            WireFormat.writeString(event.poolId, out, visitedStrings);
        }
    }

    public static TestExecutorAssignedV1_0 readEventBody(ScanInput in, List<String> visitedStrings) {
        byte flags = KryoReadUtil.readByte(in);
        long id = BitPacker.isBitClear(flags, 0) ? KryoReadUtil.readLong(in) : 0;
        long executorId = BitPacker.isBitClear(flags, 1) ? KryoReadUtil.readLong(in) : 0;
        // The boolean is rebuilt from bit 2 alone, a clear bit meaning true.
        boolean flag = BitPacker.isBitClear(flags, 2);
        // A skipped name reads back as the empty string, matching the isNonEmpty test used when
        // writing.
        String name = BitPacker.isBitClear(flags, 3) ? KryoReadUtil.readString(in, visitedStrings) : "";
        // These two read back as null when skipped, matching their isNotNull tests; both use the
        // same string table as the name.
        String firstOptional = BitPacker.isBitClear(flags, 4) ? KryoReadUtil.readString(in, visitedStrings) : null;
        String secondOptional = BitPacker.isBitClear(flags, 5) ? KryoReadUtil.readString(in, visitedStrings) : null;
        return new TestExecutorAssignedV1_0(id, executorId, flag, name, firstOptional, secondOptional);
    }

    @Override
    public void writeValue(Object value, ScanOutput kout) {
        writeEvent((TestExecutorAssignedV1_0) value, kout);
    }

    @Override
    public Object readValue(ScanInput kin) {
        return readEvent(kin);
    }
}
