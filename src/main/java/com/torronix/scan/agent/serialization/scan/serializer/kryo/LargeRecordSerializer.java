/*
 * Encodes the action-executed event, whose thirteen header bits need a two-byte header instead of
 * one byte. Payloads follow in bit order for each clear bit, skipping bit 4, whose boolean lives
 * in the header itself. Nested file records go through TaggedEventSerializer, and the string and
 * file lists are written as a count followed by their elements. The reader uses readPlainList for
 * both lists and replaces missing ones with immutable empty lists. Every nested call receives the
 * same string table, so string writes and reads must stay in the same order on both sides.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LargeRecordSerializer extends AbstractKryoSerializer {
    public com.torronix.scan.bazel.action.ActionExecuted readEvent(ScanInput kin) {
        return readEventFields(kin, new ArrayList<>());
    }

    public void writeEvent(com.torronix.scan.bazel.action.ActionExecuted value, ScanOutput kout) {
        writeEventFields(value, kout, new HashMap<>());
    }

    public static void writeEventFields(com.torronix.scan.bazel.action.ActionExecuted event, ScanOutput out, Map<String, Integer> visitedStrings) {
        // Bits follow argument order: 0 id, 1 primaryOutputPath, 2 configurationId, 3 label, 4
        // success, 5 type, 6 exitCode, 7 stdout, 8 stderr, 9 primaryOutput, 10 commandLine, 11
        // metadataLogs, 12 failureId. Adding a field means appending a bit here and a matching
        // read at the same position in readEventFields.
        var flags = WireFormat.writeShortHeader(BitPacker.packBits(
            WireFormat.isNonZero(event.id),
            WireFormat.isNonEmpty(event.primaryOutputPath),
            WireFormat.isNotNull(event.configurationId),
            WireFormat.isNotNull(event.label),
            WireFormat.isTrue(event.success),
            WireFormat.isNonEmpty(event.type),
            WireFormat.isNonZero(event.exitCode),
            WireFormat.isNotNull(event.stdout),
            WireFormat.isNotNull(event.stderr),
            WireFormat.isNotNull(event.primaryOutput),
            WireFormat.isNonEmptyCollection(event.commandLine),
            WireFormat.isNonEmptyCollection(event.metadataLogs),
            WireFormat.isNotNull(event.failureId)
        ), out);

        // Bit 4 carries the flag itself, so no payload follows for it.
        if (BitPacker.isBitClear(flags, 0)) {
            // The id uses writeLong while failureId uses writeVarLong, so the reader must call
            // readLong and readVarLong at the matching positions.
            WireFormat.writeLong(event.id, out);
        }
        if (BitPacker.isBitClear(flags, 1)) {
            WireFormat.writeString(event.primaryOutputPath, out, visitedStrings);
        }
        if (BitPacker.isBitClear(flags, 2)) {
            WireFormat.writeLong(event.configurationId, out);
        }
        if (BitPacker.isBitClear(flags, 3)) {
            WireFormat.writeString(event.label, out, visitedStrings);
        }
        if (BitPacker.isBitClear(flags, 5)) {
            WireFormat.writeString(event.type, out, visitedStrings);
        }
        if (BitPacker.isBitClear(flags, 6)) {
            WireFormat.writeVarInt(event.exitCode, out);
        }
        if (BitPacker.isBitClear(flags, 7)) {
            TaggedEventSerializer.writeEvent(event.stdout, out, visitedStrings);
        }
        if (BitPacker.isBitClear(flags, 8)) {
            TaggedEventSerializer.writeEvent(event.stderr, out, visitedStrings);
        }
        if (BitPacker.isBitClear(flags, 9)) {
            TaggedEventSerializer.writeEvent(event.primaryOutput, out, visitedStrings);
        }
        if (BitPacker.isBitClear(flags, 10)) {
            writeStrings(event.commandLine, out, visitedStrings);
        }
        if (BitPacker.isBitClear(flags, 11)) {
            writeNestedRecords(event.metadataLogs, out, visitedStrings);
        }
        if (BitPacker.isBitClear(flags, 12)) {
            WireFormat.writeVarLong(event.failureId, out);
        }
    }

    /**
     * Writes the count as a variable-length int and then each string in list order, which is the
     * layout readPlainList consumes on the read side.
     */
    private static void writeStrings(List<? extends String> values, ScanOutput out, Map<String, Integer> visitedStrings) {
        WireFormat.writeVarInt(values.size(), out);
        for (String value : values) {
            WireFormat.writeString(value, out, visitedStrings);
        }
    }

    /**
     * Uses the same count-then-elements layout as writeStrings, with each file written as a tagged
     * event so the reader can decode it through TaggedEventSerializer.readEvent.
     */
    private static void writeNestedRecords(List<? extends com.torronix.scan.bazel.file.BzlFile> values, ScanOutput out, Map<String, Integer> visitedStrings) {
        WireFormat.writeVarInt(values.size(), out);
        for (com.torronix.scan.bazel.file.BzlFile value : values) {
            TaggedEventSerializer.writeEvent(value, out, visitedStrings);
        }
    }

    public static com.torronix.scan.bazel.action.ActionExecuted readEventFields(ScanInput in, List<String> visitedStrings) {
        // A two-byte header is read to match writeShortHeader; reading a single byte here would
        // misalign every field that follows.
        var flags = KryoReadUtil.readShort(in);

        long value = BitPacker.isBitClear(flags, 0) ? KryoReadUtil.readLong(in) : 0;
        String name = BitPacker.isBitClear(flags, 1) ? KryoReadUtil.readString(in, visitedStrings) : "";
        // configurationId is a nullable reference, so an absent value reads back as null, while
        // the primitive id reads back as 0.
        Long optionalValue = BitPacker.isBitClear(flags, 2) ? KryoReadUtil.readLong(in) : null;
        String label = BitPacker.isBitClear(flags, 3) ? KryoReadUtil.readString(in, visitedStrings) : null;
        // The flag is read from the header bit alone.
        boolean flag = BitPacker.isBitClear(flags, 4);
        String description = BitPacker.isBitClear(flags, 5) ? KryoReadUtil.readString(in, visitedStrings) : "";
        int count = BitPacker.isBitClear(flags, 6) ? KryoReadUtil.readVarInt(in) : 0;
        com.torronix.scan.bazel.file.BzlFile firstFile = BitPacker.isBitClear(flags, 7) ? TaggedEventSerializer.readEvent(in, visitedStrings) : null;
        com.torronix.scan.bazel.file.BzlFile secondFile = BitPacker.isBitClear(flags, 8) ? TaggedEventSerializer.readEvent(in, visitedStrings) : null;
        com.torronix.scan.bazel.file.BzlFile thirdFile = BitPacker.isBitClear(flags, 9) ? TaggedEventSerializer.readEvent(in, visitedStrings) : null;
        // Missing lists become Collections.emptyList(), which is immutable, so code that modifies
        // these lists has to copy them first.
        List<String> names = BitPacker.isBitClear(flags, 10) ? KryoReadUtil.readPlainList(() -> KryoReadUtil.readString(in, visitedStrings), in) : Collections.emptyList();
        List<com.torronix.scan.bazel.file.BzlFile> files = BitPacker.isBitClear(flags, 11) ? KryoReadUtil.readPlainList(() -> TaggedEventSerializer.readEvent(in, visitedStrings), in) : Collections.emptyList();
        Long optionalCount = BitPacker.isBitClear(flags, 12) ? KryoReadUtil.readVarLong(in) : null;
        return new com.torronix.scan.bazel.action.ActionExecuted(value, name, optionalValue, label, flag, description, count, firstFile, secondFile, thirdFile, names, files, optionalCount);
    }

    @Override
    public void writeValue(Object value, ScanOutput kout) {
        writeEvent((com.torronix.scan.bazel.action.ActionExecuted) value, kout);
    }

    @Override
    public Object readValue(ScanInput kin) {
        return readEvent(kin);
    }
}
