/*
 * Serializes NpmFailureOptionalIds, a failure id, an optional process id, a message and an
 * optional list of stack lines. The layout is the same header-then-present-fields one used by
 * RangeEventSerializer2. The difference is the process id, a boxed Long gated by a null check, so
 * an absent id reads back as null rather than 0L. Both ids use writeLong, the message and stack
 * lines use the shared string table, and stack lines are prefixed by their count.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.npm.NpmFailureOptionalIds;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ValueEventSerializer extends AbstractKryoSerializer {
    public NpmFailureOptionalIds readEvent(ScanInput kin) {
        return read(kin, new ArrayList<>());
    }

    public void writeEvent(NpmFailureOptionalIds value, ScanOutput kout) {
        write(value, kout, new HashMap<>());
    }

    public static void write(NpmFailureOptionalIds payload, ScanOutput out, Map<String, Integer> visitedStrings) {
        // Bit 0 uses a zero check while bit 1 uses a null check, so a process id of 0 is still
        // written but a failure id of 0 is not.
        byte bitsHeader = WireFormat.writeByteHeader(
            BitPacker.packBits(
                WireFormat.isNonZero(payload.failureId),
                WireFormat.isNotNull(payload.processId),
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
     * Writes the count and then each line, matching the readPlainList call in read.
     */
    private static void writeStackLines(List<? extends String> stackLines, ScanOutput out, Map<String, Integer> visitedStrings) {
        WireFormat.writeVarInt(stackLines.size(), out);
        for (String stackLine : stackLines) {
            WireFormat.writeString(stackLine, out, visitedStrings);
        }
    }

    public static NpmFailureOptionalIds read(ScanInput in, List<String> visitedStrings) {
        byte bitsHeader = KryoReadUtil.readByte(in);
        long failureId = BitPacker.isBitClear(bitsHeader, 0) ? KryoReadUtil.readLong(in) : 0L;
        // Returning null here keeps an omitted process id distinct from a process id of 0, which
        // the writer still emits since bit 1 comes from a null check.
        Long processId = BitPacker.isBitClear(bitsHeader, 1) ? KryoReadUtil.readLong(in) : null;
        String message = BitPacker.isBitClear(bitsHeader, 2) ? KryoReadUtil.readString(in, visitedStrings) : "";
        // Absent stack lines come back as null, so callers must null-check stackLines before
        // iterating.
        List<String> stackLines = BitPacker.isBitClear(bitsHeader, 3) ? KryoReadUtil.readPlainList(() -> KryoReadUtil.readString(in, visitedStrings), in) : null;
        return new NpmFailureOptionalIds(failureId, processId, message, stackLines);
    }

    @Override
    public void writeValue(Object value, ScanOutput kout) {
        writeEvent((NpmFailureOptionalIds) value, kout);
    }

    @Override
    public Object readValue(ScanInput kin) {
        return readEvent(kin);
    }
}
