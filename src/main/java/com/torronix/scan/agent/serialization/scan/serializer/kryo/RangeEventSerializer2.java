/*
 * Serializes NpmFailureRequiredIds, a failure id, a process id, a message and an optional list of
 * stack lines. They go out as a one-byte header and then the fields it marks present, in bit order
 * 0 to 3. Both ids are primitive longs written with writeLong. The message and each stack line go
 * through the shared string table, and the stack lines are prefixed by their count. An absent id
 * reads as 0L, an absent message as an empty string and absent stack lines as null.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.npm.NpmFailureRequiredIds;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RangeEventSerializer2 extends AbstractKryoSerializer {
    public NpmFailureRequiredIds readEvent(ScanInput kin) {
        return read(kin, new ArrayList<>());
    }

    public void writeEvent(NpmFailureRequiredIds value, ScanOutput kout) {
        write(value, kout, new HashMap<>());
    }

    public static void write(NpmFailureRequiredIds payload, ScanOutput out, Map<String, Integer> visitedStrings) {
        // Bit 3 comes from a null check, so an empty but non-null stack list is still written, as
        // a count of 0 with no lines.
        byte bitsHeader = WireFormat.writeByteHeader(
            BitPacker.packBits(
                WireFormat.isNonZero(payload.failureId),
                WireFormat.isNonZero(payload.processId),
                WireFormat.isNonEmpty(payload.message),
                WireFormat.isNotNull(payload.stackLines)
            ),
            out
        );

        if (BitPacker.isBitClear(bitsHeader, 0)) {
            WireFormat.writeLong(payload.failureId, out);
        }
        if (BitPacker.isBitClear(bitsHeader, 1)) {
            WireFormat.writeLong(payload.processId, out);
        }
        if (BitPacker.isBitClear(bitsHeader, 2)) {
            WireFormat.writeString(payload.message, out, visitedStrings);
        }
        if (BitPacker.isBitClear(bitsHeader, 3)) {
            writeStackLines(payload.stackLines, out, visitedStrings);
        }
    }

    /**
     * Writes the count and then each line through the table shared with the message, matching the
     * readPlainList call in read that rebuilds the list with readString.
     */
    private static void writeStackLines(List<? extends String> stackLines, ScanOutput out, Map<String, Integer> visitedStrings) {
        WireFormat.writeVarInt(stackLines.size(), out);
        for (String stackLine : stackLines) {
            WireFormat.writeString(stackLine, out, visitedStrings);
        }
    }

    public static NpmFailureRequiredIds read(ScanInput in, List<String> visitedStrings) {
        byte bitsHeader = KryoReadUtil.readByte(in);
        long failureId = BitPacker.isBitClear(bitsHeader, 0) ? KryoReadUtil.readLong(in) : 0L;
        long processId = BitPacker.isBitClear(bitsHeader, 1) ? KryoReadUtil.readLong(in) : 0L;
        String message = BitPacker.isBitClear(bitsHeader, 2) ? KryoReadUtil.readString(in, visitedStrings) : "";
        // Absent stack lines read back as null, not an empty list, unlike the list fields in the
        // other serializers, so callers must null-check stackLines.
        List<String> stackLines = BitPacker.isBitClear(bitsHeader, 3) ? KryoReadUtil.readPlainList(() -> KryoReadUtil.readString(in, visitedStrings), in) : null;
        return new NpmFailureRequiredIds(failureId, processId, message, stackLines);
    }

    @Override
    public void writeValue(Object value, ScanOutput kout) {
        writeEvent((NpmFailureRequiredIds) value, kout);
    }

    @Override
    public Object readValue(ScanInput kin) {
        return readEvent(kin);
    }
}
