/*
 * Serializes GradleLoadedV1_0, a value with no fields: the write path emits zero bytes and the
 * read path consumes none. readMarkerEventBody returns a new instance on each call, and the string
 * tables created by the public methods go unused.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MarkerEventSerializer extends AbstractKryoSerializer {

    public com.torronix.scan.event2.GradleLoadedV1_0 readMarkerEvent(ScanInput kin) {
        List<String> visitedStrings = new ArrayList<>();
        return readMarkerEventBody(kin, visitedStrings);
    }

    public void writeMarkerEvent(com.torronix.scan.event2.GradleLoadedV1_0 value, ScanOutput kout) {
        Map<String, Integer> visitedStrings = new HashMap<>();
        writeMarkerEventBody(value, kout, visitedStrings);
    }

    public static void writeMarkerEventBody(
            com.torronix.scan.event2.GradleLoadedV1_0 event, ScanOutput out, Map<String, Integer> visitedStrings) {
        // Warning: this is an event with no fields
    }

    public static com.torronix.scan.event2.GradleLoadedV1_0 readMarkerEventBody(ScanInput in, List<String> visitedStrings) {
        // Reading nothing leaves the stream positioned for the next value, which matches the empty
        // write.
        return new com.torronix.scan.event2.GradleLoadedV1_0();
    }

    @Override
    public void writeValue(Object value, ScanOutput kout) {
        this.writeMarkerEvent((com.torronix.scan.event2.GradleLoadedV1_0) value, kout);
    }

    @Override
    public Object readValue(ScanInput kin) {
        return this.readMarkerEvent(kin);
    }

}
