package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.a.d.testexec.TestExecutorAssigned;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serializes TestExecutorAssigned; header bit 2 holds the remote flag itself, and the other bits
 * mark optional payloads.
 */
public class TaggedEventSerializer2
    extends BaseEventSerializer
{

    public TestExecutorAssigned readEvent(ScanInput kin) {
        return readEvent(kin, new ArrayList<String>());
    }

    public void writeEvent(TestExecutorAssigned value, ScanOutput kout) {
        writeEvent(value, kout, new HashMap<String, Integer>());
    }

    /**
     * Payloads are written in bit order 0, 1, 3, 4, 5, skipping bit 2 because the boolean has no
     * payload.
     */
    public static void writeEvent(final TestExecutorAssigned event, ScanOutput out, Map<String, Integer> visitedStrings) {
        // the header byte records which optional fields follow; the boolean field lives only in the header
        final short bitset = Bits.packBits(Encoding.isNonZero(event.goalExecutionId), Encoding.isNonZero(event.executorId), Encoding.isTrue(event.remote), Encoding.isNonEmpty(event.executorName), Encoding.isNotNull(event.hostname), Encoding.isNotNull(event.poolId));
        final byte header = Encoding.writeByteHeader(bitset, out);
        if (Bits.isBitClear(bitset, 0)) {
            Encoding.writeLong(event.goalExecutionId, out);
        }
        if (Bits.isBitClear(bitset, 1)) {
            Encoding.writeLong(event.executorId, out);
        }
        // The executor name is skipped when empty and read back as "", while hostname and poolId
        // are skipped only when null.
        if (Bits.isBitClear(bitset, 3)) {
            Encoding.writeString(event.executorName, out, visitedStrings);
        }
        if (Bits.isBitClear(bitset, 4)) {
            Encoding.writeString(event.hostname, out, visitedStrings);
        }
        if (Bits.isBitClear(bitset, 5)) {
            Encoding.writeString(event.poolId, out, visitedStrings);
        }
    }

    public static TestExecutorAssigned readEvent(final ScanInput in, final List<String> visitedStrings) {
        final byte header = Decoding.readByte(in);
        final long goalExecutionId = Bits.isBitClear(header, 0) ? Decoding.readLong(in) : 0L;
        final long executorId = Bits.isBitClear(header, 1) ? Decoding.readLong(in) : 0L;
        final boolean remote = Bits.isBitClear(header, 2);
        // An absent name becomes an empty string, never null, so an empty name round-trips
        // unchanged.
        final String executorName = Bits.isBitClear(header, 3) ? Decoding.readString(in, visitedStrings) : "";
        final String hostname = Bits.isBitClear(header, 4) ? Decoding.readString(in, visitedStrings) : null;
        final String poolId = Bits.isBitClear(header, 5) ? Decoding.readString(in, visitedStrings) : null;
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
