/*
 * Converts a TestDistributionConfigurationV1_0 event to and from bytes. The layout is a header
 * byte with six bits, then the taskId long, maxLocalExecutors and maxRemoteExecutors as var-ints,
 * and waitTimeout as a var-long, each only when its bit is clear. After these comes the
 * requirements set, which has no bit and is always written. Bits 3 and 5 hold the two booleans and
 * add no body bytes. Each requirement string goes through the string table that writeEvent and
 * readEvent start empty.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.telemetry.testdistribution.TestDistributionConfigurationV1_0;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class StringSetEventSerializer2 extends AbstractKryoSerializer {

    public TestDistributionConfigurationV1_0 readEvent(ScanInput kin) {
        return readEventBody(kin, new ArrayList<String>());
    }

    public void writeEvent(TestDistributionConfigurationV1_0 value, ScanOutput kout) {
        writeEventBody(value, kout, new HashMap<String, Integer>());
    }

    public static void writeEventBody(TestDistributionConfigurationV1_0 event, ScanOutput out, Map<String, Integer> visitedStrings) {
        // The flags byte records which fields follow; bits 3 and 5 hold the booleans themselves
        byte flags = WireFormat.writeByteHeader(BitPacker.packBits(
            WireFormat.isNonZero(event.taskId),
            WireFormat.isNonZero(event.maxLocalExecutors),
            WireFormat.isNotNull(event.maxRemoteExecutors),
            WireFormat.isTrue(event.remoteExecutionPreferred),
            WireFormat.isNonZero(event.waitTimeout),
            WireFormat.isTrue(event.retryInSameJvm)), out);
        if (BitPacker.isBitClear(flags, 0)) {
            WireFormat.writeLong(event.taskId, out);
        }
        if (BitPacker.isBitClear(flags, 1)) {
            WireFormat.writeVarInt(event.maxLocalExecutors, out);
        }
        if (BitPacker.isBitClear(flags, 2)) {
            // maxRemoteExecutors is tested with isNotNull rather than isNonZero, and the reader
            // turns a set bit back into null, not 0.
            WireFormat.writeVarInt(event.maxRemoteExecutors, out);
        }
        if (BitPacker.isBitClear(flags, 4)) {
            WireFormat.writeVarLong(event.waitTimeout, out);
        }
        // The set follows the optional fields with no flag bit, so an empty set still costs a
        // var-int count of 0.
        writeStringSet(event.requirements, out, visitedStrings);
    }

    /**
     * Writes the size as a var-int, then each string in the set's iteration order; for a set of
     * two names, the stream holds 2 followed by two string records.
     */
    private static void writeStringSet(Set<? extends String> values, ScanOutput out, Map<String, Integer> visitedStrings) {
        WireFormat.writeVarInt(values.size(), out);
        for (String string : values) {
            WireFormat.writeString(string, out, visitedStrings);
        }
    }

    public static TestDistributionConfigurationV1_0 readEventBody(ScanInput in, List<String> visitedStrings) {
        byte flags = KryoReadUtil.readByte(in);
        long id = BitPacker.isBitClear(flags, 0) ? KryoReadUtil.readLong(in) : 0;
        // maxLocalExecutors reads back as 0 when skipped, while the next value, tested with
        // isNotNull, reads back as null.
        int count = BitPacker.isBitClear(flags, 1) ? KryoReadUtil.readVarInt(in) : 0;
        Integer optionalCount = BitPacker.isBitClear(flags, 2) ? KryoReadUtil.readVarInt(in) : null;
        // Bits 3 and 5 come from the header alone, a clear bit meaning true; bit 5 is read after
        // the duration only because it has no body.
        boolean firstFlag = BitPacker.isBitClear(flags, 3);
        long duration = BitPacker.isBitClear(flags, 4) ? KryoReadUtil.readVarLong(in) : 0;
        boolean secondFlag = BitPacker.isBitClear(flags, 5);
        // Read last and unconditionally, mirroring writeStringSet; readPlainSet calls the lambda
        // for each element on the same input and table.
        Set<String> values = KryoReadUtil.readPlainSet(() -> KryoReadUtil.readString(in, visitedStrings), in);
        return new TestDistributionConfigurationV1_0(id, count, optionalCount, firstFlag, duration, secondFlag, values);
    }

    @Override
    public void writeValue(Object value, ScanOutput kout) {
        writeEvent((TestDistributionConfigurationV1_0) value, kout);
    }

    @Override
    public Object readValue(ScanInput kin) {
        return readEvent(kin);
    }
}
