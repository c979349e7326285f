/*
 * Serializes BzlTestTargetAttemptFinishedV12 with nine presence flags, bits 0 to 8. Nine flags
 * need a 16-bit header, written before any payload and read back with readShort. Beyond the V11
 * layout it adds an optional processing error message in bit 8, written through the shared string
 * table. Both directions walk the bits in ascending order, and bit 5 is header-only. Any field
 * inserted between existing ones would shift every later bit and break already written data.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.meta.abort.AbortedEvent;
import com.torronix.scan.bazel.file.BzlFile;
import com.torronix.scan.bzl.ProcessingOutcomeType;
import com.torronix.scan.bzl.BzlTestTargetAttemptExecutionInfo;
import com.torronix.scan.bzl.BzlTestTargetAttemptFinishedV12;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Same field layout as the eight-field serializer in bits 0 to 7. Only the header width and the
 * trailing bit-8 string differ.
 */
public class FullCompositeEventSerializer extends AbstractKryoSerializer<BzlTestTargetAttemptFinishedV12> {

    /**
     * The header is produced and written before any payload, and each later branch tests its bit
     * in that returned short.
     */
    public static void writeEventFields(BzlTestTargetAttemptFinishedV12 event, ScanOutput out, Map<String, Integer> visitedStrings) {
        // nine fields no longer fit a byte header
        short header = WireFormat.writeShortHeader(BitPacker.packBits(
            WireFormat.isNonZero(event.id),
            WireFormat.isNonZero(event.outcome),
            WireFormat.isNotFirstConstant(event.detailsProcessingOutcomeType),
            WireFormat.isNonEmptyCollection(event.outputs),
            WireFormat.isNonEmptyCollection(event.warnings),
            WireFormat.isTrue(event.cachedLocally),
            WireFormat.isNotNull(event.executionInfo),
            WireFormat.isNotNull(event.testAbortedReason),
            WireFormat.isNotNull(event.processingErrorMessage)
        ), out);
        // The long id payload follows directly after the two header bytes when bit 0 is clear.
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
        // Bit 5 is deliberately absent: the cachedLocally value needs no bytes beyond its header
        // bit.
        if (BitPacker.isBitClear(header, 6)) {
            NamedValueSerializer.writeEventFields(event.executionInfo, out, visitedStrings);
        }
        if (BitPacker.isBitClear(header, 7)) {
            EnumIntStringRecordSerializer.writeEventFields(event.testAbortedReason, out, visitedStrings);
        }
        // The error message goes last through the same string table, so a message equal to an
        // earlier string in this value shares that table entry.
        if (BitPacker.isBitClear(header, 8)) {
            WireFormat.writeString(event.processingErrorMessage, out, visitedStrings);
        }
    }

    /**
     * Writes the size as a varint, then each file as a tagged record. With three files, that is
     * count 3 followed by three records in list order.
     */
    private static void writeEventList(List<? extends BzlFile> values, ScanOutput out, Map<String, Integer> visitedStrings) {
        WireFormat.writeVarInt(values.size(), out);
        for (final BzlFile event : values) {
            TaggedEventSerializer.writeEvent(event, out, visitedStrings);
        }
    }

    /**
     * Varint size followed by each warning through the string table, preserving list order.
     */
    private static void writeStringList(List<? extends String> values, ScanOutput out, Map<String, Integer> visitedStrings) {
        WireFormat.writeVarInt(values.size(), out);
        for (final String event : values) {
            WireFormat.writeString(event, out, visitedStrings);
        }
    }

    /**
     * Decodes bits 0 to 8 in order. A set bit yields a default without reading: 0 for numbers,
     * SKIPPED_DUE_TO_FROM_CACHE, empty immutable lists, false only where bit 5 is set, and null
     * for the three optional objects.
     */
    public static BzlTestTargetAttemptFinishedV12 readEvent(ScanInput in, List<String> visitedStrings) {
        // The header must be read as a short to match writeShortHeader; reading a byte would
        // misread every payload that follows.
        short header = KryoReadUtil.readShort(in);
        long id = BitPacker.isBitClear(header, 0) ? KryoReadUtil.readLong(in) : 0L;
        int processingOutcomeCode = BitPacker.isBitClear(header, 1) ? KryoReadUtil.readVarInt(in) : 0;
        ProcessingOutcomeType processingOutcomeType = BitPacker.isBitClear(header, 2) ? KryoReadUtil.readEnum(ProcessingOutcomeType.values(), in) : ProcessingOutcomeType.SKIPPED_DUE_TO_FROM_CACHE;
        List<BzlFile> outputs = BitPacker.isBitClear(header, 3) ? KryoReadUtil.readPlainList(() -> TaggedEventSerializer.readEvent(in, visitedStrings), in) : Collections.emptyList();
        List<String> warnings = BitPacker.isBitClear(header, 4) ? KryoReadUtil.readPlainList(() -> KryoReadUtil.readString(in, visitedStrings), in) : Collections.emptyList();
        boolean wasCachedLocally = BitPacker.isBitClear(header, 5);
        BzlTestTargetAttemptExecutionInfo executionInfo = BitPacker.isBitClear(header, 6) ? NamedValueSerializer.readEventFields(in, visitedStrings) : null;
        AbortedEvent testAbortedReason = BitPacker.isBitClear(header, 7) ? EnumIntStringRecordSerializer.readEventFields(in, visitedStrings) : null;
        // Null when bit 8 is set, so callers must handle a missing message.
        String processingErrorMessage = BitPacker.isBitClear(header, 8) ? KryoReadUtil.readString(in, visitedStrings) : null;
        return new BzlTestTargetAttemptFinishedV12(id, processingOutcomeCode, processingOutcomeType, outputs, warnings, wasCachedLocally, executionInfo, testAbortedReason, processingErrorMessage);
    }

    @Override
    public BzlTestTargetAttemptFinishedV12 readValue(ScanInput kin) {
        // The fresh list scopes the string table to this one event.
        return FullCompositeEventSerializer.readEvent(kin, new ArrayList<>());
    }

    @Override
    public void writeValue(BzlTestTargetAttemptFinishedV12 event, ScanOutput kout) {
        // The fresh map scopes the writer's string table to this one event, matching the reader.
        FullCompositeEventSerializer.writeEventFields(event, kout, new HashMap<>());
    }

}
