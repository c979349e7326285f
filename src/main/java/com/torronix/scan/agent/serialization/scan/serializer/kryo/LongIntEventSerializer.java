/*
 * Writes a BzlTestTargetFinished as one header byte holding two flags, then an optional long id
 * and an optional varint outcome, each present only when its bit is clear. The reader applies the
 * same two bits in the same order and returns 0 for a missing field.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.bzl.BzlTestTargetFinished;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serializes BzlTestTargetFinished as a two-bit header plus an optional long id and an optional
 * varint outcome code.
 */
public class LongIntEventSerializer extends AbstractKryoSerializer<BzlTestTargetFinished> {

    public static void writeEventFields(BzlTestTargetFinished event, ScanOutput out, Map<String, Integer> visitedStrings) {
        // Bit 0 covers the id and bit 1 the outcome, in the order the reader tests them.
        byte header = WireFormat.writeByteHeader(BitPacker.packBits(
            WireFormat.isNonZero(event.id),
            WireFormat.isNonZero(event.outcome)), out);
        if (BitPacker.isBitClear(header, 0)) {
            WireFormat.writeLong(event.id, out);
        }
        if (BitPacker.isBitClear(header, 1)) {
            WireFormat.writeVarInt(event.outcome, out);
        }
    }

    public static BzlTestTargetFinished readEventFields(ScanInput in, List<String> visitedStrings) {
        // If both bits are set, the whole value is just the header byte and both fields come back
        // as 0.
        byte header = KryoReadUtil.readByte(in);
        long id = BitPacker.isBitClear(header, 0) ? KryoReadUtil.readLong(in) : 0L;
        // The varint is read only after the optional long, matching the write order.
        int outcome = BitPacker.isBitClear(header, 1) ? KryoReadUtil.readVarInt(in) : 0;
        return new BzlTestTargetFinished(id, outcome);
    }

    @Override
    public BzlTestTargetFinished readValue(ScanInput kin) {
        // No strings are read, so the fresh list stays empty.
        return LongIntEventSerializer.readEventFields(kin, new ArrayList<>());
    }

    @Override
    public void writeValue(BzlTestTargetFinished event, ScanOutput kout) {
        LongIntEventSerializer.writeEventFields(event, kout, new HashMap<>());
    }

}
