/*
 * Writes and reads BzlTestStarted with five header flags. Bits 0 to 2 guard longs, bit 3 guards a
 * string through the string table, and bit 4 has no payload. The reader walks the same bits in the
 * same order. The two sides must agree on the bit meaning, because only bit position, not field
 * name, ties a payload to a constructor argument.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.bzl.BzlTestStarted;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serializes a BzlTestStarted as a header byte of presence bits followed by the payloads of only
 * those fields whose bit is clear.
 */
public class TimedNamedEventSerializer extends AbstractKryoSerializer<BzlTestStarted> {

    public static void writeEventFields(BzlTestStarted event, ScanOutput out, Map<String, Integer> visitedStrings) {
        // The five predicates fill bits 0 to 4 in listed order, and bit 4 is written only as part
        // of this header.
        byte header = WireFormat.writeByteHeader(BitPacker.packBits(
            WireFormat.isNonZero(event.id),
            WireFormat.isNonZero(event.testTargetAttemptId),
            WireFormat.isNotNull(event.parentId),
            WireFormat.isNonEmpty(event.name),
            WireFormat.isTrue(event.isSuite)), out);
        if (BitPacker.isBitClear(header, 0)) {
            WireFormat.writeLong(event.id, out);
        }
        if (BitPacker.isBitClear(header, 1)) {
            WireFormat.writeLong(event.testTargetAttemptId, out);
        }
        // The third value is written as a plain long when its bit is clear; the reader keeps it
        // boxed so a set bit can become null.
        if (BitPacker.isBitClear(header, 2)) {
            WireFormat.writeLong(event.parentId, out);
        }
        if (BitPacker.isBitClear(header, 3)) {
            WireFormat.writeString(event.name, out, visitedStrings);
        }
    }

    /**
     * Reads bits 0 to 4 in order. Bits 0 and 1 default to 0, bit 2 to null, bit 3 to an empty
     * string, and bit 4 yields false when set.
     */
    public static BzlTestStarted readEventFields(ScanInput in, List<String> visitedStrings) {
        byte header = KryoReadUtil.readByte(in);
        long id = BitPacker.isBitClear(header, 0) ? KryoReadUtil.readLong(in) : 0L;
        long parentId = BitPacker.isBitClear(header, 1) ? KryoReadUtil.readLong(in) : 0L;
        // Boxed so that a set bit 2 yields null rather than 0, unlike the two preceding longs.
        Long startTime = BitPacker.isBitClear(header, 2) ? KryoReadUtil.readLong(in) : null;
        String buildPath = BitPacker.isBitClear(header, 3) ? KryoReadUtil.readString(in, visitedStrings) : "";
        // the flag is carried by the header bit alone
        boolean wasSkipped = BitPacker.isBitClear(header, 4);
        return new BzlTestStarted(id, parentId, startTime, buildPath, wasSkipped);
    }

    @Override
    public BzlTestStarted readValue(ScanInput kin) {
        // Each event gets a fresh string list, so names repeated across events are read in full
        // each time.
        return TimedNamedEventSerializer.readEventFields(kin, new ArrayList<>());
    }

    @Override
    public void writeValue(BzlTestStarted event, ScanOutput kout) {
        // Fresh map per event, matching the per-event string list the reader uses.
        TimedNamedEventSerializer.writeEventFields(event, kout, new HashMap<>());
    }

}
