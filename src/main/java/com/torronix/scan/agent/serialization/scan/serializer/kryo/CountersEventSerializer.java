/*
 * Encodes a BzlTestTargetAttemptStarted as a one-byte header with five field flags, followed only
 * by the fields whose bit is clear. Bits 0 and 1 carry longs and bits 2 to 4 carry varints. The
 * reader mirrors the same bit order and returns 0 for every field whose bit is set.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.bzl.BzlTestTargetAttemptStarted;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serializes BzlTestTargetAttemptStarted: two longs and three varint counters, each omitted when
 * zero.
 */
public class CountersEventSerializer extends AbstractKryoSerializer<BzlTestTargetAttemptStarted> {

    public static void writeEventFields(BzlTestTargetAttemptStarted event, ScanOutput out, Map<String, Integer> visitedStrings) {
        // The reader tests bits 0 to 4 in the order these values are listed. Inserting a field
        // anywhere but the end would shift every later bit and break already written data.
        byte header = WireFormat.writeByteHeader(BitPacker.packBits(
            WireFormat.isNonZero(event.id),
            WireFormat.isNonZero(event.targetId),
            WireFormat.isNonZero(event.run),
            WireFormat.isNonZero(event.attempt),
            WireFormat.isNonZero(event.shard)), out);
        // Each write is guarded by the bit computed above, so a skipped field leaves no bytes and
        // the next payload follows directly.
        if (BitPacker.isBitClear(header, 0)) {
            WireFormat.writeLong(event.id, out);
        }
        if (BitPacker.isBitClear(header, 1)) {
            WireFormat.writeLong(event.targetId, out);
        }
        if (BitPacker.isBitClear(header, 2)) {
            WireFormat.writeVarInt(event.run, out);
        }
        if (BitPacker.isBitClear(header, 3)) {
            WireFormat.writeVarInt(event.attempt, out);
        }
        if (BitPacker.isBitClear(header, 4)) {
            WireFormat.writeVarInt(event.shard, out);
        }
    }

    /**
     * Each conditional consumes its payload only when the bit is clear, so reads must follow bit
     * order. For a header with only bit 2 clear, the stream holds one varint, decoded as run, and
     * the other four fields come back as 0.
     */
    public static BzlTestTargetAttemptStarted readEventFields(ScanInput in, List<String> visitedStrings) {
        byte header = KryoReadUtil.readByte(in);
        long attemptId = BitPacker.isBitClear(header, 0) ? KryoReadUtil.readLong(in) : 0L;
        long targetId = BitPacker.isBitClear(header, 1) ? KryoReadUtil.readLong(in) : 0L;
        int run = BitPacker.isBitClear(header, 2) ? KryoReadUtil.readVarInt(in) : 0;
        int attempt = BitPacker.isBitClear(header, 3) ? KryoReadUtil.readVarInt(in) : 0;
        int shard = BitPacker.isBitClear(header, 4) ? KryoReadUtil.readVarInt(in) : 0;
        return new BzlTestTargetAttemptStarted(attemptId, targetId, run, attempt, shard);
    }

    @Override
    public BzlTestTargetAttemptStarted readValue(ScanInput kin) {
        // Strings never appear here, so the fresh list only satisfies the shared readEventFields
        // signature.
        return CountersEventSerializer.readEventFields(kin, new ArrayList<>());
    }

    @Override
    public void writeValue(BzlTestTargetAttemptStarted event, ScanOutput kout) {
        CountersEventSerializer.writeEventFields(event, kout, new HashMap<>());
    }

}
