/*
 * Encodes an ExceptionDetails record as a one-byte header with six presence bits, followed by the
 * present fields in a fixed order: class name, message, stack frames, cause indices, string
 * metadata and class-level annotation names. Lists are written as a varint count followed by each
 * element, and stack frames are delegated to NestedPathEventSerializer. The caller's string table
 * is shared with those nested frames. Reading mirrors writing field by field and fills each absent
 * field with a default.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import static com.torronix.scan.agent.serialization.scan.serializer.kryo.BitPacker.isBitClear;
import static com.torronix.scan.agent.serialization.scan.serializer.kryo.BitPacker.packBits;

public class EventBodySerializer {

    static void writeEventBody(
            com.torronix.scan.event.cache.failure.ExceptionDetails event, ScanOutput out, Map<String, Integer> visitedStrings) {
        // The message bit is derived from a null check rather than an emptiness check, and the
        // reader's default for an absent message is null rather than "".
        byte data =
                WireFormat.writeByteHeader(
                        packBits(
                                WireFormat.isNonEmpty(event.className),
                                WireFormat.isNotNull(event.message),
                                WireFormat.isNonEmptyCollection(event.stacktrace),
                                WireFormat.isNonEmptyCollection(event.causes),
                                WireFormat.isNonEmptyMap(event.metadata),
                                WireFormat.isNonEmptyCollection(event.classLevelAnnotations)),
                        out);

        if (isBitClear(data, 0)) {
            WireFormat.writeString(event.className, out, visitedStrings);
        }
        if (isBitClear(data, 1)) {
            WireFormat.writeString(event.message, out, visitedStrings);
        }
        if (isBitClear(data, 2)) {
            writeTraceList(event.stacktrace, out, visitedStrings);
        }
        if (isBitClear(data, 3)) {
            writeIntList(event.causes, out);
        }
        if (isBitClear(data, 4)) {
            // The key and value callbacks both write through the shared string table, so map
            // strings share one table with every other string in this record.
            WireFormat.writeMap(
                    event.metadata, k -> WireFormat.writeString(k, out, visitedStrings), v -> WireFormat.writeString(v, out, visitedStrings), out);
        }
        if (isBitClear(data, 5)) {
            writeStringList(event.classLevelAnnotations, out, visitedStrings);
        }
    }

    /**
     * The count comes first so the reader knows how many frames to read. Each frame's bytes come
     * from NestedPathEventSerializer.writeFields and are decoded by its readFields.
     */
    private static void writeTraceList(
            List<? extends com.torronix.scan.event.cache.failure.StackFrame> values, ScanOutput out, Map<String, Integer> visitedStrings) {
        WireFormat.writeVarInt(values.size(), out);
        for (com.torronix.scan.event.cache.failure.StackFrame elt : values) {
            NestedPathEventSerializer.writeFields(elt, out, visitedStrings);
        }
    }

    /**
     * Causes are plain integers written as varints, without the string table. Unboxing throws
     * NullPointerException if the list holds a null.
     */
    private static void writeIntList(List<? extends Integer> values, ScanOutput out) {
        WireFormat.writeVarInt(values.size(), out);
        for (Integer elt : values) {
            WireFormat.writeVarInt(elt, out);
        }
    }

    private static void writeStringList(List<? extends String> values, ScanOutput out, Map<String, Integer> visitedStrings) {
        WireFormat.writeVarInt(values.size(), out);
        for (String elt : values) {
            WireFormat.writeString(elt, out, visitedStrings);
        }
    }

    /**
     * Defaults for absent fields are "" for className, null for message, and immutable empty lists
     * or an immutable empty map for the collections, so callers must not add to them.
     */
    static com.torronix.scan.event.cache.failure.ExceptionDetails readEventBody(ScanInput in, List<String> visitedStrings) {
        byte data = KryoReadUtil.readByte(in);
        String className;
        String message;
        List<com.torronix.scan.event.cache.failure.StackFrame> stackTrace;
        List<Integer> causes;
        Map<String, String> metadata;
        List<String> classLevelAnnotations;

        if (isBitClear(data, 0)) {
            className = KryoReadUtil.readString(in, visitedStrings);
        } else {
            className = "";
        }

        if (isBitClear(data, 1)) {
            message = KryoReadUtil.readString(in, visitedStrings);
        } else {
            message = null;
        }

        if (isBitClear(data, 2)) {
            // readPlainList is given a per-element supplier. All frames share visitedStrings, so
            // the string table keeps growing across frames in write order.
            stackTrace = KryoReadUtil.readPlainList(
                    () -> NestedPathEventSerializer.readFields(in, visitedStrings),
                    in);
        } else {
            stackTrace = Collections.emptyList();
        }

        if (isBitClear(data, 3)) {
            causes = KryoReadUtil.readPlainList(
                    () -> KryoReadUtil.readVarInt(in),
                    in);
        } else {
            causes = Collections.emptyList();
        }

        if (isBitClear(data, 4)) {
            metadata = KryoReadUtil.readMap(
                    () -> KryoReadUtil.readString(in, visitedStrings),
                    () -> KryoReadUtil.readString(in, visitedStrings),
                    in);
        } else {
            metadata = Collections.emptyMap();
        }

        if (isBitClear(data, 5)) {
            classLevelAnnotations = KryoReadUtil.readPlainList(
                    () -> KryoReadUtil.readString(in, visitedStrings),
                    in);
        } else {
            classLevelAnnotations = Collections.emptyList();
        }
        com.torronix.scan.event.cache.failure.ExceptionDetails event = new com.torronix.scan.event.cache.failure.ExceptionDetails(
                className,
                message,
                stackTrace,
                causes,
                metadata,
                classLevelAnnotations);
        return event;
    }

}
