/*
 * Encodes task details as one header byte followed by up to eight optional parts: a description
 * string, a definedAt list event written by ListEventSerializer3, and six lists of longs. Each
 * part has a fixed header bit from 0 to 7. The writer emits a part only when its bit in the
 * returned header is clear, and readCompositeEvent tests the same bits in the same order to decide
 * what to read. The string cache passed in is shared with nested writes and reads. Absent parts
 * read back as null, except delegates, which read back as an empty list.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.model.sbt.ListEvent;
import com.torronix.scan.model.sbt.TaskDetails;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * TaskDetails -> description definedAt and six lists of ids
 * 
 */
public class CompositeEventSerializer5 {

    static void writeCompositeEvent(TaskDetails event, ScanOutput out, Map<String, Integer> stringCache) {
        // There are eight presence tests, one per header bit, in the same order as the writes
        // below. Delegates counts as present only through isNonEmptyCollection, while the other
        // five lists count as present whenever they are non-null, so an empty dependencies list is
        // still written as a zero count.
        byte bits = BitPacker.packBits(
                WireFormat.isNotNull(event.description),
                WireFormat.isNotNull(event.definedAt),
                WireFormat.isNotNull(event.dependencies), 
                WireFormat.isNotNull(event.derivedDependencies), 
                WireFormat.isNotNull(event.reverseDependencies), 
                WireFormat.isNotNull(event.derivedReverseDependencies), 
                WireFormat.isNonEmptyCollection(event.delegates), 
                WireFormat.isNotNull(event.related)
                );
        // The header is written first, and the byte it returns (not the local bits value) decides
        // each write below, so the writer keys off exactly what the reader will see.
        byte flags = WireFormat.writeByteHeader(bits, out);
        if (BitPacker.isBitClear(flags, 0)) {
            WireFormat.writeString(event.description, out, stringCache);
        }
        if (BitPacker.isBitClear(flags, 1)) {
            ListEventSerializer3.writeListEvent(event.definedAt, out, stringCache);
        }
        if (BitPacker.isBitClear(flags, 2)) {
            CompositeEventSerializer5.writeIds(event.dependencies, out);
        } 
        if (BitPacker.isBitClear(flags, 3)) {
            CompositeEventSerializer5.writeTimestamps(event.derivedDependencies, out);
        } 
        if (BitPacker.isBitClear(flags, 4)) {
            CompositeEventSerializer5.writeCounts(event.reverseDependencies, out);
        } 
        if (BitPacker.isBitClear(flags, 5)) {
            CompositeEventSerializer5.writeDurations(event.derivedReverseDependencies, out);
        }
        if (BitPacker.isBitClear(flags, 6)) {
            CompositeEventSerializer5.writeSizes(event.delegates, out);
        } 
        if (BitPacker.isBitClear(flags, 7)) {
            CompositeEventSerializer5.writeLimits(event.related, out);
        }
    }
    
    /**
     * Writes a count as a variable-length int, then each element as a fixed long. The five helpers
     * below share this layout, which is why every list is read back with the same readPlainList of
     * readLong calls.
     */
    private static void writeIds(List<? extends Long> values, ScanOutput out) {
        WireFormat.writeVarInt(values.size(), out);
        for (Long n : values) {
            WireFormat.writeLong(n, out);
        }
    }
    
    private static void writeTimestamps(List<? extends Long> values, ScanOutput out) {
        WireFormat.writeVarInt(values.size(), out);
        for (Long n : values) {
            WireFormat.writeLong(n, out);
        }
    }

    private static void writeCounts(List<? extends Long> values, ScanOutput out) {
        WireFormat.writeVarInt(values.size(), out);
        for (Long n : values) {
            WireFormat.writeLong(n, out);
        }
    }

    private static void writeDurations(List<? extends Long> values, ScanOutput out) {
        WireFormat.writeVarInt(values.size(), out);
        for (Long n : values) {
            WireFormat.writeLong(n, out);
        }
    }

    private static void writeSizes(List<? extends Long> values, ScanOutput out) {
        WireFormat.writeVarInt(values.size(), out);
        for (Long n : values) {
            WireFormat.writeLong(n, out);
        }
    }

    private static void writeLimits(List<? extends Long> values, ScanOutput out) {
        WireFormat.writeVarInt(values.size(), out);
        for (Long n : values) {
            WireFormat.writeLong(n, out);
        }
    }
    
    /**
     * Reads the header byte first, then each part whose bit is clear, strictly in bit order 0 to
     * 7. Reading the parts in any other order would misalign every field after it.
     */
    static TaskDetails readCompositeEvent(ScanInput in, List<String> stringCache) {
        byte flags = KryoReadUtil.readByte(in);
        
        String description = null;
        if (BitPacker.isBitClear(flags, 0)) {
            description = KryoReadUtil.readString(in, stringCache);
        }
        ListEvent definedAt = null;
        if (BitPacker.isBitClear(flags, 1)) {
            definedAt = ListEventSerializer3.readListEvent(in, stringCache);
        }
        List<Long> dependencies = null;
        if (BitPacker.isBitClear(flags, 2)) {
            dependencies = KryoReadUtil.readPlainList(() -> KryoReadUtil.readLong(in), in);
        }
        List<Long> derivedDependencies = null;
        if (BitPacker.isBitClear(flags, 3)) {
            derivedDependencies = KryoReadUtil.readPlainList(() -> KryoReadUtil.readLong(in), in);
        }
        List<Long> reverseDependencies = null;
        if (BitPacker.isBitClear(flags, 4)) {
            reverseDependencies = KryoReadUtil.readPlainList(() -> KryoReadUtil.readLong(in), in);
        }
        List<Long> derivedReverseDependencies = null;
        if (BitPacker.isBitClear(flags, 5)) {
            derivedReverseDependencies = KryoReadUtil.readPlainList(() -> KryoReadUtil.readLong(in), in);
        }
        // Delegates starts as an empty list rather than null, because the writer leaves out
        // delegates whenever isNonEmptyCollection is false, so an omitted list reads back as
        // empty.
        List<Long> delegates = Collections.emptyList();
        if (BitPacker.isBitClear(flags, 6)) {
            delegates = KryoReadUtil.readPlainList(() -> KryoReadUtil.readLong(in), in);
        }
        List<Long> related = null;
        if (BitPacker.isBitClear(flags, 7)) {
            related = KryoReadUtil.readPlainList(() -> KryoReadUtil.readLong(in), in);
        }
        
        // The fields are passed in header-bit order, from description through related.
        return new TaskDetails(description, definedAt, dependencies, derivedDependencies, reverseDependencies, 
                derivedReverseDependencies, delegates, related);
    }
}
