/*
 * Converts one BzlTestTargetAttemptFinished to and from a stream. The writer emits a one-byte
 * header of per-field flags, then the payload of each field whose bit is clear. The reader reads
 * the same header, pulls payloads for the same bits in the same order, and substitutes defaults
 * for the rest. Output files go through TaggedEventSerializer and execution info through
 * NamedValueSerializer, and all of them share one string table per top-level value. The field
 * order in writeEventFields and readEventFields is the wire layout, so the two must change
 * together.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.bazel.file.BzlFile;
import com.torronix.scan.bzl.ProcessingOutcomeType;
import com.torronix.scan.bzl.BzlTestTargetAttemptExecutionInfo;
import com.torronix.scan.bzl.BzlTestTargetAttemptFinished;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serializes BzlTestTargetAttemptFinished using a byte header. Its seven flags, bits 0 to 6, fit in
 * one byte.
 */
public class CompositeEventSerializer2 extends AbstractKryoSerializer<BzlTestTargetAttemptFinished> {

    public static void writeEventFields(BzlTestTargetAttemptFinished event, ScanOutput out, Map<String, Integer> visitedStrings) {
        // One predicate per field goes into the header, and the reader tests bits 0 to 6 in the
        // same listed order. The header is written before any payload, and the returned byte
        // drives every branch below.
        byte header = WireFormat.writeByteHeader(BitPacker.packBits(
            WireFormat.isNonZero(event.id),
            WireFormat.isNonZero(event.outcome),
            WireFormat.isNotFirstConstant(event.detailsProcessingOutcomeType),
            WireFormat.isNonEmptyCollection(event.outputs),
            WireFormat.isNonEmptyCollection(event.warnings),
            WireFormat.isTrue(event.cachedLocally),
            WireFormat.isNotNull(event.executionInfo)
        ), out);
        if (BitPacker.isBitClear(header, 0)) {
            WireFormat.writeLong(event.id, out);
        }
        if (BitPacker.isBitClear(header, 1)) {
            WireFormat.writeVarInt(event.outcome, out);
        }
        if (BitPacker.isBitClear(header, 2)) {
            WireFormat.writeEnum(event.detailsProcessingOutcomeType, out);
        }
        if (BitPacker.isBitClear(header, 3)) {
            writeEventList(event.outputs, out, visitedStrings);
        }
        if (BitPacker.isBitClear(header, 4)) {
            writeStringList(event.warnings, out, visitedStrings);
        }
        // Bit 5 has no payload branch. The cachedLocally value travels only in the header, and the
        // reader rebuilds it from bit 5.
        if (BitPacker.isBitClear(header, 6)) {
            NamedValueSerializer.writeEventFields(event.executionInfo, out, visitedStrings);
        }
    }

    /**
     * Writes a varint count and then each element through TaggedEventSerializer. For two files
     * that is count 2 followed by two tagged records, which the reader consumes with
     * readPlainList.
     */
    private static void writeEventList(List<? extends BzlFile> values, ScanOutput out, Map<String, Integer> visitedStrings) {
        WireFormat.writeVarInt(values.size(), out);
        for (final BzlFile event : values) {
            TaggedEventSerializer.writeEvent(event, out, visitedStrings);
        }
    }

    /**
     * Same count-then-elements shape as the file list, with each string passing through the shared
     * table so repeated warnings use the same table.
     */
    private static void writeStringList(List<? extends String> values, ScanOutput out, Map<String, Integer> visitedStrings) {
        WireFormat.writeVarInt(values.size(), out);
        for (final String event : values) {
            WireFormat.writeString(event, out, visitedStrings);
        }
    }

    /**
     * Reads fields strictly in bit order 0 to 6. A set bit consumes nothing and yields a default:
     * 0 for numbers, SKIPPED_DUE_TO_FROM_CACHE for the type, an immutable empty list for lists and
     * null for execution info.
     */
    public static BzlTestTargetAttemptFinished readEventFields(ScanInput in, List<String> visitedStrings) {
        byte header = KryoReadUtil.readByte(in);
        long id = BitPacker.isBitClear(header, 0) ? KryoReadUtil.readLong(in) : 0L;
        int processingOutcomeCode = BitPacker.isBitClear(header, 1) ? KryoReadUtil.readVarInt(in) : 0;
        ProcessingOutcomeType processingOutcomeType = BitPacker.isBitClear(header, 2) ? KryoReadUtil.readEnum(ProcessingOutcomeType.values(), in) : ProcessingOutcomeType.SKIPPED_DUE_TO_FROM_CACHE;
        List<BzlFile> outputs = BitPacker.isBitClear(header, 3) ? KryoReadUtil.readPlainList(() -> TaggedEventSerializer.readEvent(in, visitedStrings), in) : Collections.emptyList();
        List<String> warnings = BitPacker.isBitClear(header, 4) ? KryoReadUtil.readPlainList(() -> KryoReadUtil.readString(in, visitedStrings), in) : Collections.emptyList();
        // Consumes no bytes; true exactly when bit 5 is clear.
        boolean wasCachedLocally = BitPacker.isBitClear(header, 5);
        BzlTestTargetAttemptExecutionInfo executionInfo = BitPacker.isBitClear(header, 6) ? NamedValueSerializer.readEventFields(in, visitedStrings) : null;
        return new BzlTestTargetAttemptFinished(id, processingOutcomeCode, processingOutcomeType, outputs, warnings, wasCachedLocally, executionInfo);
    }

    @Override
    public BzlTestTargetAttemptFinished readValue(ScanInput kin) {
        // A fresh string list per call keeps strings read for one value separate from every other
        // value.
        return CompositeEventSerializer2.readEventFields(kin, new ArrayList<>());
    }

    @Override
    public void writeValue(BzlTestTargetAttemptFinished event, ScanOutput kout) {
        // The fresh map mirrors the reader's fresh list, so both sides start each value with an
        // empty string table.
        CompositeEventSerializer2.writeEventFields(event, kout, new HashMap<>());
    }

}
