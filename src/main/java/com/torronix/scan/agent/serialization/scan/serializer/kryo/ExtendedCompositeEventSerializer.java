/*
 * Reads and writes BzlTestTargetAttemptFinishedV11 with a one-byte header whose eight bits, 0 to
 * 7, flag each field. The layout matches the seven-field form in bits 0 to 6 and adds the aborted
 * reason in bit 7, which goes through EnumIntStringRecordSerializer. Payloads appear only for bits
 * that are clear, in bit order. The cachedLocally flag has no payload at all. The writer and
 * reader must keep the same order, and every nested serializer shares the one string table created
 * per value.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.meta.abort.AbortedEvent;
import com.torronix.scan.bazel.file.BzlFile;
import com.torronix.scan.bzl.ProcessingOutcomeType;
import com.torronix.scan.bzl.BzlTestTargetAttemptExecutionInfo;
import com.torronix.scan.bzl.BzlTestTargetAttemptFinishedV11;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The eighth flag still fits a byte because bit 7 is the byte's top bit; a ninth field would need
 * a wider header.
 */
public class ExtendedCompositeEventSerializer extends AbstractKryoSerializer<BzlTestTargetAttemptFinishedV11> {

    /**
     * Writes the header first and then each present payload in bit order. Nested records for
     * execution info and aborted reason write their own headers inside this stream.
     */
    public static void writeEventFields(BzlTestTargetAttemptFinishedV11 event, ScanOutput out, Map<String, Integer> visitedStrings) {
        // The eight predicates map, in listed order, to the bits 0 to 7 tested below and by
        // readEvent.
        byte header = WireFormat.writeByteHeader(BitPacker.packBits(
            WireFormat.isNonZero(event.id),
            WireFormat.isNonZero(event.outcome),
            WireFormat.isNotFirstConstant(event.detailsProcessingOutcomeType),
            WireFormat.isNonEmptyCollection(event.outputs),
            WireFormat.isNonEmptyCollection(event.warnings),
            WireFormat.isTrue(event.cachedLocally),
            WireFormat.isNotNull(event.executionInfo),
            WireFormat.isNotNull(event.testAbortedReason)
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
        // Bit 5 is skipped between the warnings and execution-info branches because cachedLocally
        // lives only in the header.
        if (BitPacker.isBitClear(header, 6)) {
            NamedValueSerializer.writeEventFields(event.executionInfo, out, visitedStrings);
        }
        // The aborted reason comes last, so a stream in the seven-field layout differs only by
        // this trailing record and the meaning of bit 7.
        if (BitPacker.isBitClear(header, 7)) {
            EnumIntStringRecordSerializer.writeEventFields(event.testAbortedReason, out, visitedStrings);
        }
    }

    /**
     * Count first, then one tagged record per file, shared table included; an empty list is never
     * written here because bit 3 covers that case.
     */
    private static void writeEventList(List<? extends BzlFile> values, ScanOutput out, Map<String, Integer> visitedStrings) {
        WireFormat.writeVarInt(values.size(), out);
        for (final BzlFile event : values) {
            TaggedEventSerializer.writeEvent(event, out, visitedStrings);
        }
    }

    /**
     * Varint count then each string through the shared table, the shape readPlainList is given on
     * the read side.
     */
    private static void writeStringList(List<? extends String> values, ScanOutput out, Map<String, Integer> visitedStrings) {
        WireFormat.writeVarInt(values.size(), out);
        for (final String event : values) {
            WireFormat.writeString(event, out, visitedStrings);
        }
    }

    /**
     * Rebuilds the event in bit order 0 to 7. Any field whose bit is set takes a default and
     * consumes no bytes, so the reader stays aligned with the writer.
     */
    public static BzlTestTargetAttemptFinishedV11 readEvent(ScanInput in, List<String> visitedStrings) {
        byte header = KryoReadUtil.readByte(in);
        long id = BitPacker.isBitClear(header, 0) ? KryoReadUtil.readLong(in) : 0L;
        int processingOutcomeCode = BitPacker.isBitClear(header, 1) ? KryoReadUtil.readVarInt(in) : 0;
        // With bit 2 set, no enum ordinal is read and the type falls back to
        // SKIPPED_DUE_TO_FROM_CACHE.
        ProcessingOutcomeType processingOutcomeType = BitPacker.isBitClear(header, 2) ? KryoReadUtil.readEnum(ProcessingOutcomeType.values(), in) : ProcessingOutcomeType.SKIPPED_DUE_TO_FROM_CACHE;
        List<BzlFile> outputs = BitPacker.isBitClear(header, 3) ? KryoReadUtil.readPlainList(() -> TaggedEventSerializer.readEvent(in, visitedStrings), in) : Collections.emptyList();
        List<String> warnings = BitPacker.isBitClear(header, 4) ? KryoReadUtil.readPlainList(() -> KryoReadUtil.readString(in, visitedStrings), in) : Collections.emptyList();
        // True exactly when bit 5 is clear; nothing is read.
        boolean wasCachedLocally = BitPacker.isBitClear(header, 5);
        BzlTestTargetAttemptExecutionInfo executionInfo = BitPacker.isBitClear(header, 6) ? NamedValueSerializer.readEventFields(in, visitedStrings) : null;
        // Null when bit 7 is set, leaving the stream position unchanged.
        AbortedEvent testAbortedReason = BitPacker.isBitClear(header, 7) ? EnumIntStringRecordSerializer.readEventFields(in, visitedStrings) : null;
        return new BzlTestTargetAttemptFinishedV11(id, processingOutcomeCode, processingOutcomeType, outputs, warnings, wasCachedLocally, executionInfo, testAbortedReason);
    }

    @Override
    public BzlTestTargetAttemptFinishedV11 readValue(ScanInput kin) {
        // One string list per top-level value, threaded through every nested reader.
        return ExtendedCompositeEventSerializer.readEvent(kin, new ArrayList<>());
    }

    @Override
    public void writeValue(BzlTestTargetAttemptFinishedV11 event, ScanOutput kout) {
        // One string map per top-level value, matching the reader's per-value list.
        ExtendedCompositeEventSerializer.writeEventFields(event, kout, new HashMap<>());
    }

}
