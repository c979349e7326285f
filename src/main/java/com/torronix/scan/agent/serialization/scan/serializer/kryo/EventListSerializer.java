/*
 * Encodes an ExceptionTree as a varint count followed by each ExceptionDetails in list order,
 * delegating each element to EventBodySerializer. There is no header byte, so an empty tree is
 * just a zero count, and all elements share the caller's string table.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;

import java.util.List;
import java.util.Map;

public class EventListSerializer {

    static void writeEventList(
            com.torronix.scan.event.cache.failure.ExceptionTree event, ScanOutput out, Map<String, Integer> visitedStrings) {
        writeEventItems(event.exceptions, out, visitedStrings);
    }

    private static void writeEventItems(
            List<? extends com.torronix.scan.event.cache.failure.ExceptionDetails> values,
            ScanOutput out,
            Map<String, Integer> visitedStrings) {
        WireFormat.writeVarInt(values.size(), out);
        for (com.torronix.scan.event.cache.failure.ExceptionDetails v : values) {
            EventBodySerializer.writeEventBody(v, out, visitedStrings);
        }
    }

    /**
     * Elements are read back in the order they were written, which keeps the shared string table
     * aligned with the writer's.
     */
    static com.torronix.scan.event.cache.failure.ExceptionTree readEventList(ScanInput in, List<String> visitedStrings) {
        List<com.torronix.scan.event.cache.failure.ExceptionDetails> exceptions = KryoReadUtil.readPlainList(
                () -> EventBodySerializer.readEventBody(in, visitedStrings),
                in);
        com.torronix.scan.event.cache.failure.ExceptionTree event = new com.torronix.scan.event.cache.failure.ExceptionTree(exceptions);
        return event;
    }

}
