/*
 * Encodes an ExceptionStackRef as a six-bit header followed by the present fields in order: class
 * name, message, a long stack-trace value, a list of long causes, string metadata and annotation
 * names. The layout follows the record in EventBodySerializer, except that the stack trace is a
 * single long rather than a list of frames and the causes are longs rather than ints. The caller
 * supplies the string table, which is shared with the rest of the enclosing value.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import static com.torronix.scan.agent.serialization.scan.serializer.kryo.BitPacker.isBitClear;
import static com.torronix.scan.agent.serialization.scan.serializer.kryo.BitPacker.packBits;

public class MetricEventSerializer {

    static void writeMetricEvent(
            com.torronix.scan.event.cache.failure.ExceptionStackRef event, ScanOutput out, Map<String, Integer> visitedStrings) {
        // Bit 2 comes from a nonzero test on stackTrace, and the reader's default for that bit is
        // 0L. The message bit uses a null test, and the reader's default for it is null.
        byte data =
                WireFormat.writeByteHeader(
                        packBits(
                                WireFormat.isNonEmpty(event.className),
                                WireFormat.isNotNull(event.message),
                                WireFormat.isNonZero(event.stackTrace),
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
            WireFormat.writeLong(event.stackTrace, out);
        }
        if (isBitClear(data, 3)) {
            writeLongList(event.causes, out);
        }
        if (isBitClear(data, 4)) {
            WireFormat.writeMap(
                    event.metadata, k -> WireFormat.writeString(k, out, visitedStrings), v -> WireFormat.writeString(v, out, visitedStrings), out);
        }
        if (isBitClear(data, 5)) {
            writeStringList(event.classLevelAnnotations, out, visitedStrings);
        }
    }

    /**
     * The longs go through writeLong, not writeVarInt, and readMetricEvent reads them back with
     * readLong.
     */
    private static void writeLongList(List<? extends Long> values, ScanOutput out) {
        WireFormat.writeVarInt(values.size(), out);
        for (Long elt : values) {
            WireFormat.writeLong(elt, out);
        }
    }

    private static void writeStringList(List<? extends String> values, ScanOutput out, Map<String, Integer> visitedStrings) {
        WireFormat.writeVarInt(values.size(), out);
        for (String elt : values) {
            WireFormat.writeString(elt, out, visitedStrings);
        }
    }

    /**
     * Fields are read in write order, and absent ones default to "", null, 0L, or immutable empty
     * collections.
     */
    static com.torronix.scan.event.cache.failure.ExceptionStackRef readMetricEvent(ScanInput in, List<String> visitedStrings) {
        byte data = KryoReadUtil.readByte(in);
        String className;
        String message;
        long stackTrace;
        List<Long> causes;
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
            stackTrace = KryoReadUtil.readLong(in);
        } else {
            stackTrace = 0L;
        }

        if (isBitClear(data, 3)) {
            causes = KryoReadUtil.readPlainList(
                    () -> KryoReadUtil.readLong(in),
                    in);
        } else {
            causes = Collections.emptyList();
        }

        if (isBitClear(data, 4)) {
            // Keys and values are both read through the shared table, in the same key-then-value
            // order that the writer's callbacks used.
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
        com.torronix.scan.event.cache.failure.ExceptionStackRef event = new com.torronix.scan.event.cache.failure.ExceptionStackRef(
                className,
                message,
                stackTrace,
                causes,
                metadata,
                classLevelAnnotations);
        return event;
    }

}
