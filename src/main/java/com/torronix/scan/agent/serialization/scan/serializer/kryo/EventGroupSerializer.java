/*
 * Encodes an ExceptionDataWithFrames event as a three-bit header followed by up to three maps
 * keyed by long ids: exception references, stack traces, and stack frames with file references.
 * Each map is written as a varint size and then its entries in the key order given by
 * WireFormat.sortedSet. Each value is delegated to MetricEventSerializer, ListEventSerializer4 or
 * FiveFieldEventSerializer2, and the readers of those classes decode the matching bytes. The
 * public entry method makes one fresh string table and threads it through every nested string, but
 * stack traces are written without it.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.torronix.scan.agent.serialization.scan.serializer.kryo.BitPacker.isBitClear;
import static com.torronix.scan.agent.serialization.scan.serializer.kryo.BitPacker.packBits;

public class EventGroupSerializer extends AbstractKryoSerializer {

    public com.torronix.scan.event2.ExceptionDataWithFrames readEventGroup(ScanInput kin) {
        List<String> visitedStrings = new ArrayList<>();
        return readEventGroupBody(kin, visitedStrings);
    }

    public void writeEventGroup(com.torronix.scan.event2.ExceptionDataWithFrames value, ScanOutput kout) {
        Map<String, Integer> visitedStrings = new HashMap<>();
        writeEventGroupBody(value, kout, visitedStrings);
    }

    /**
     * The maps appear in the stream as exceptions, then stack traces, then frames, and
     * readEventGroupBody tests bits 0, 1 and 2 in that same order.
     */
    public static void writeEventGroupBody(com.torronix.scan.event2.ExceptionDataWithFrames event, ScanOutput out, Map<String, Integer> visitedStrings) {
        // The header byte flags which of the maps below are written.
        byte data =
                WireFormat.writeByteHeader(
                        packBits(
                                WireFormat.isNonEmptyMap(event.exceptions),
                                WireFormat.isNonEmptyMap(event.stackTraces),
                                WireFormat.isNonEmptyMap(event.stackFrames)),
                        out);

        if (isBitClear(data, 0)) {
            writeMetricMap(event.exceptions, out, visitedStrings);
        }
        if (isBitClear(data, 1)) {
            writeValueMap(event.stackTraces, out);
        }
        if (isBitClear(data, 2)) {
            // The cast adapts stackFrames to the parameter type that writeEntryMap takes.
            writeEntryMap((Map<Long, ? extends com.torronix.scan.event.cache.failure.StackFrameWithFileRef>) event.stackFrames, out, visitedStrings);
        }
    }

    private static void writeMetricMap(
            Map<? extends Long, ? extends com.torronix.scan.event.cache.failure.ExceptionStackRef> values,
            ScanOutput out,
            Map<String, Integer> visitedStrings) {
        WireFormat.writeVarInt(values.size(), out);
        // Entries follow the key order from WireFormat.sortedSet, not the map's own iteration
        // order. Each entry is a long key followed by the value's own encoding.
        for (Long key : WireFormat.sortedSet(values.keySet())) {
            WireFormat.writeLong(key, out);
            MetricEventSerializer.writeMetricEvent(values.get(key), out, visitedStrings);
        }
    }

    private static void writeValueMap(
            Map<? extends Long, ? extends com.torronix.scan.event.cache.failure.StackTrace> values, ScanOutput out) {
        WireFormat.writeVarInt(values.size(), out);
        for (Long key : WireFormat.sortedSet(values.keySet())) {
            WireFormat.writeLong(key, out);
            // Unlike the other two maps, stack trace values are encoded with no string table.
            ListEventSerializer4.writeEvent(values.get(key), out);
        }
    }

    private static void writeEntryMap(
            Map<? extends Long, ? extends com.torronix.scan.event.cache.failure.StackFrameWithFileRef> values,
            ScanOutput out,
            Map<String, Integer> visitedStrings) {
        WireFormat.writeVarInt(values.size(), out);
        for (Long key : WireFormat.sortedSet(values.keySet())) {
            WireFormat.writeLong(key, out);
            FiveFieldEventSerializer2.writeFields(values.get(key), out, visitedStrings);
        }
    }

    /**
     * The local named metrics holds the exceptions map, and absent maps decode as immutable empty
     * maps. Each readPlainMap consumes what the matching write*Map produced: a count, then a key
     * and a value for each entry.
     */
    public static com.torronix.scan.event2.ExceptionDataWithFrames readEventGroupBody(ScanInput in, List<String> visitedStrings) {
        byte data = KryoReadUtil.readByte(in);
        Map<Long, com.torronix.scan.event.cache.failure.StackFrameWithFileRef> stackFrames;
        Map<Long, com.torronix.scan.event.cache.failure.StackTrace> stackTraces;

        Map<Long, com.torronix.scan.event.cache.failure.ExceptionStackRef> metrics;
        if (isBitClear(data, 0)) {
            metrics = KryoReadUtil.readPlainMap(
                    () -> KryoReadUtil.readLong(in),
                    () -> MetricEventSerializer.readMetricEvent(in, visitedStrings),
                    in);
        } else {
            metrics = Collections.emptyMap();
        }

        if (isBitClear(data, 1)) {
            stackTraces = KryoReadUtil.readPlainMap(
                    () -> KryoReadUtil.readLong(in),
                    () -> ListEventSerializer4.readEvent(in),
                    in);
        } else {
            stackTraces = Collections.emptyMap();
        }

        if (isBitClear(data, 2)) {
            stackFrames = KryoReadUtil.readPlainMap(
                    () -> KryoReadUtil.readLong(in),
                    () -> FiveFieldEventSerializer2.readFields(in, visitedStrings),
                    in);
        } else {
            stackFrames = Collections.emptyMap();
        }
        com.torronix.scan.event2.ExceptionDataWithFrames event = new com.torronix.scan.event2.ExceptionDataWithFrames(
                metrics,
                stackTraces,
                stackFrames);
        return event;
    }

    @Override
    public void writeValue(Object value, ScanOutput kout) {
        this.writeEventGroup((com.torronix.scan.event2.ExceptionDataWithFrames) value, kout);
    }

    @Override
    public Object readValue(ScanInput kin) {
        return this.readEventGroup(kin);
    }

}
