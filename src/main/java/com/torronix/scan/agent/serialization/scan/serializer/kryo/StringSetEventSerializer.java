/*
 * Encodes a TestDistributionConfiguration as a six-bit header byte followed by the optional
 * numbers goalExecutionId, maxLocalExecutors, maxRemoteExecutors and waitTimeout, then the
 * requirements set. The set has no header bit and is always written. remoteExecutionPreferred and
 * retryInSameJvm live in bits 3 and 5 and add no bytes. The reader consumes fields in the same
 * sequence, giving 0 for missing numbers and null for a missing maxRemoteExecutors.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.a.d.testdiscovery.TestDistributionConfiguration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class StringSetEventSerializer
    extends AbstractKryoSerializer
{

    public TestDistributionConfiguration readEvent(ScanInput kin) {
        return readEvent(kin, new ArrayList<String>());
    }

    public void writeEvent(TestDistributionConfiguration value, ScanOutput kout) {
        writeEvent(value, kout, new HashMap<String, Integer>());
    }

    public static void writeEvent(final TestDistributionConfiguration event, ScanOutput out, Map<String, Integer> visitedStrings) {
        // the header byte records which optional fields follow; the boolean fields live only in the header
        final byte bitset = BitPacker.packBits(WireFormat.isNonZero(event.goalExecutionId), WireFormat.isNonZero(event.maxLocalExecutors), WireFormat.isNotNull(event.maxRemoteExecutors), WireFormat.isTrue(event.remoteExecutionPreferred), WireFormat.isNonZero(event.waitTimeout), WireFormat.isTrue(event.retryInSameJvm));
        final byte header = WireFormat.writeByteHeader(bitset, out);
        if (BitPacker.isBitClear(bitset, 0)) {
            WireFormat.writeLong(event.goalExecutionId, out);
        }
        if (BitPacker.isBitClear(bitset, 1)) {
            WireFormat.writeVarInt(event.maxLocalExecutors, out);
        }
        // maxRemoteExecutors is an Integer. It is written as a varint only when bit 2 is clear,
        // and decoded as null otherwise.
        if (BitPacker.isBitClear(bitset, 2)) {
            WireFormat.writeVarInt(event.maxRemoteExecutors, out);
        }
        // The checks skip bit 3 because remoteExecutionPreferred has no payload. Bit 4 guards
        // waitTimeout, written as a varlong.
        if (BitPacker.isBitClear(bitset, 4)) {
            WireFormat.writeVarLong(event.waitTimeout, out);
        }
        // Written after all optional numbers with no presence check, so requirements must be
        // non-null. An empty set still emits a varint count of 0.
        writeStrings(event.requirements, out, visitedStrings);
    }

    /**
     * Writes the count as a varint, then each element through writeString, in the set's iteration
     * order.
     */
    private static void writeStrings(Set<? extends String> values, ScanOutput out, Map<String, Integer> visitedStrings) {
        WireFormat.writeVarInt(values.size(), out);
        for (String s : values) {
            WireFormat.writeString(s, out, visitedStrings);
        }
    }

    public static TestDistributionConfiguration readEvent(final ScanInput in, final List<String> visitedStrings) {
        final byte header = KryoReadUtil.readByte(in);
        final long goalExecutionId = BitPacker.isBitClear(header, 0) ? KryoReadUtil.readLong(in): 0L;
        final int maxLocalExecutors = BitPacker.isBitClear(header, 1) ? KryoReadUtil.readVarInt(in): 0;
        final Integer maxRemoteExecutors = BitPacker.isBitClear(header, 2) ? Integer.valueOf(KryoReadUtil.readVarInt(in)): null;
        // The booleans come straight from the header. Bit 3 clear makes remoteExecutionPreferred
        // true, and bit 5 clear does the same for retryInSameJvm.
        final boolean remoteExecutionPreferred = BitPacker.isBitClear(header, 3);
        final long waitTimeout = BitPacker.isBitClear(header, 4) ? KryoReadUtil.readVarLong(in): 0L;
        final boolean retryInSameJvm = BitPacker.isBitClear(header, 5);
        // Read unconditionally to match writeStrings. The strings are decoded against this event's
        // visitedStrings.
        final Set<String> requirements = KryoReadUtil.readPlainSet(() -> KryoReadUtil.readString(in, visitedStrings), in);
        return new TestDistributionConfiguration(goalExecutionId, maxLocalExecutors, maxRemoteExecutors, remoteExecutionPreferred, waitTimeout, retryInSameJvm, requirements);
    }

    @Override
    public void writeValue(Object value, ScanOutput kout) {
        writeEvent(((TestDistributionConfiguration) value), kout);
    }

    @Override
    public Object readValue(ScanInput kin) {
        return readEvent(kin);
    }

}
