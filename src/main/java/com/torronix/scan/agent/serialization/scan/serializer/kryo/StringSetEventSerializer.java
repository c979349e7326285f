package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.a.d.testdiscovery.TestDistributionConfiguration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Serializes TestDistributionConfiguration; header bits 0 to 5 follow the packBits argument order,
 * and bits 3 and 5 carry the two booleans with no payload.
 */
public class StringSetEventSerializer
    extends BaseEventSerializer
{

    public TestDistributionConfiguration readEvent(ScanInput kin) {
        return readEvent(kin, new ArrayList<String>());
    }

    public void writeEvent(TestDistributionConfiguration value, ScanOutput kout) {
        writeEvent(value, kout, new HashMap<String, Integer>());
    }

    /**
     * Field payloads must appear in header bit order, because the reader consumes them in that
     * same sequence.
     */
    public static void writeEvent(final TestDistributionConfiguration event, ScanOutput out, Map<String, Integer> visitedStrings) {
        // the header byte records which optional fields follow; the boolean fields live only in the header
        final short bitset = Bits.packBits(Encoding.isNonZero(event.goalExecutionId), Encoding.isNonZero(event.maxLocalExecutors), Encoding.isNotNull(event.maxRemoteExecutors), Encoding.isTrue(event.remoteExecutionPreferred), Encoding.isNonZero(event.waitTimeout), Encoding.isTrue(event.retryInSameJvm));
        final byte header = Encoding.writeByteHeader(bitset, out);
        if (Bits.isBitClear(bitset, 0)) {
            Encoding.writeLong(event.goalExecutionId, out);
        }
        if (Bits.isBitClear(bitset, 1)) {
            Encoding.writeVarInt(event.maxLocalExecutors, out);
        }
        // The remote executor count is nullable, so zero is still written when it is non-null and
        // only null is omitted.
        if (Bits.isBitClear(bitset, 2)) {
            Encoding.writeVarInt(event.maxRemoteExecutors, out);
        }
        if (Bits.isBitClear(bitset, 4)) {
            Encoding.writeVarLong(event.waitTimeout, out);
        }
        // The requirements set has no header bit and is always written as a count plus strings, so
        // it must not be null.
        writeStrings(event.requirements, out, visitedStrings);
    }

    private static void writeStrings(Set<? extends String> values, ScanOutput out, Map<String, Integer> visitedStrings) {
        Encoding.writeVarInt(values.size(), out);
        for (String s : values) {
            Encoding.writeString(s, out, visitedStrings);
        }
    }

    public static TestDistributionConfiguration readEvent(final ScanInput in, final List<String> visitedStrings) {
        final byte header = Decoding.readByte(in);
        // Absent numeric fields default to zero, which is exactly the value the writer skipped.
        final long goalExecutionId = Bits.isBitClear(header, 0) ? Decoding.readLong(in): 0L;
        final int maxLocalExecutors = Bits.isBitClear(header, 1) ? Decoding.readVarInt(in): 0;
        // A missing bit 2 yields null, not zero, keeping an unset limit apart from a zero limit.
        final Integer maxRemoteExecutors = Bits.isBitClear(header, 2) ? Integer.valueOf(Decoding.readVarInt(in)): null;
        // A clear bit here means true, so both the reader and the writer must agree on this
        // inverted sense.
        final boolean remoteExecutionPreferred = Bits.isBitClear(header, 3);
        final long waitTimeout = Bits.isBitClear(header, 4) ? Decoding.readVarLong(in): 0L;
        final boolean retryInSameJvm = Bits.isBitClear(header, 5);
        final Set<String> requirements = Decoding.readPlainSet(() -> Decoding.readString(in, visitedStrings), in);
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
