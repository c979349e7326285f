/*
 * Encodes a TestExecutorAssigned as a six-bit header byte, two optional fixed longs, and three
 * optional strings written through the shared string table. remote is carried only by bit 2.
 * Reading follows the same order and substitutes 0L for missing ids, an empty string for a missing
 * executorName, and null for a missing hostname or poolId. The instance overloads give each event
 * its own fresh table.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.a.d.testexec.TestExecutorAssigned;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TaggedEventSerializer2
    extends AbstractKryoSerializer
{

    public TestExecutorAssigned readEvent(ScanInput kin) {
        return readEvent(kin, new ArrayList<String>());
    }

    public void writeEvent(TestExecutorAssigned value, ScanOutput kout) {
        writeEvent(value, kout, new HashMap<String, Integer>());
    }

    public static void writeEvent(final TestExecutorAssigned event, ScanOutput out, Map<String, Integer> visitedStrings) {
        // the header byte records which optional fields follow; the boolean field lives only in the header
        final byte bitset = BitPacker.packBits(WireFormat.isNonZero(event.goalExecutionId), WireFormat.isNonZero(event.executorId), WireFormat.isTrue(event.remote), WireFormat.isNonEmpty(event.executorName), WireFormat.isNotNull(event.hostname), WireFormat.isNotNull(event.poolId));
        final byte header = WireFormat.writeByteHeader(bitset, out);
        // Bit 0 guards goalExecutionId and bit 1 guards executorId, both written as fixed longs.
        if (BitPacker.isBitClear(bitset, 0)) {
            WireFormat.writeLong(event.goalExecutionId, out);
        }
        if (BitPacker.isBitClear(bitset, 1)) {
            WireFormat.writeLong(event.executorId, out);
        }
        // Bits 3 to 5 guard the strings in the order executorName, hostname, poolId. Bit 2 has no
        // write because remote has no payload.
        if (BitPacker.isBitClear(bitset, 3)) {
            WireFormat.writeString(event.executorName, out, visitedStrings);
        }
        if (BitPacker.isBitClear(bitset, 4)) {
            WireFormat.writeString(event.hostname, out, visitedStrings);
        }
        if (BitPacker.isBitClear(bitset, 5)) {
            WireFormat.writeString(event.poolId, out, visitedStrings);
        }
    }

    public static TestExecutorAssigned readEvent(final ScanInput in, final List<String> visitedStrings) {
        final byte header = KryoReadUtil.readByte(in);
        final long goalExecutionId = BitPacker.isBitClear(header, 0) ? KryoReadUtil.readLong(in) : 0L;
        final long executorId = BitPacker.isBitClear(header, 1) ? KryoReadUtil.readLong(in) : 0L;
        // Consumes nothing: remote is true when bit 2 is clear.
        final boolean remote = BitPacker.isBitClear(header, 2);
        // The string reads must follow the write order, since they share visitedStrings. For
        // example, with bits 3 and 5 clear and bit 4 not clear, the stream holds executorName then
        // poolId, and hostname decodes as null.
        final String executorName = BitPacker.isBitClear(header, 3) ? KryoReadUtil.readString(in, visitedStrings) : "";
        final String hostname = BitPacker.isBitClear(header, 4) ? KryoReadUtil.readString(in, visitedStrings) : null;
        final String poolId = BitPacker.isBitClear(header, 5) ? KryoReadUtil.readString(in, visitedStrings) : null;
        return new TestExecutorAssigned(goalExecutionId, executorId, remote, executorName, hostname, poolId);
    }

    @Override
    public void writeValue(Object value, ScanOutput kout) {
        writeEvent(((TestExecutorAssigned) value), kout);
    }

    @Override
    public Object readValue(ScanInput kin) {
        return readEvent(kin);
    }

}
