/*
 * Serializes EmptyEvent2, which carries no data: writing emits no bytes, and reading consumes none
 * and returns a new instance on each call. The public entry points still build string tables so
 * that the class keeps the same shape as the other serializers.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EmptyEventSerializer4 extends AbstractKryoSerializer {

    public com.torronix.scan.event2.EmptyEvent2 readEmptyEvent(ScanInput kin) {
        List<String> visitedStrings = new ArrayList<>();
        return readEmptyEventBody(kin, visitedStrings);
    }

    public void writeEmptyEvent(com.torronix.scan.event2.EmptyEvent2 value, ScanOutput kout) {
        Map<String, Integer> visitedStrings = new HashMap<>();
        writeEmptyEventBody(value, kout, visitedStrings);
    }

    public static void writeEmptyEventBody(
            com.torronix.scan.event2.EmptyEvent2 event, ScanOutput out, Map<String, Integer> visitedStrings) {
        // Warning: this is an event with no fields
    }

    public static com.torronix.scan.event2.EmptyEvent2 readEmptyEventBody(ScanInput in, List<String> visitedStrings) {
        // No input is consumed, so the next value in the stream starts exactly where this one
        // would have.
        return new com.torronix.scan.event2.EmptyEvent2();
    }

    @Override
    public void writeValue(Object value, ScanOutput kout) {
        this.writeEmptyEvent((com.torronix.scan.event2.EmptyEvent2) value, kout);
    }

    @Override
    public Object readValue(ScanInput kin) {
        return this.readEmptyEvent(kin);
    }

}
