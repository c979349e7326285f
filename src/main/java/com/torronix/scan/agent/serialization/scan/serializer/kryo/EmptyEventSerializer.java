/*
 * Serializes the build-started event, which has no fields, so writing emits no bytes and reading
 * consumes none while still returning a new instance. It keeps the same entry points as the other
 * serializers in this package: writeValue and readValue cast and delegate, and the field methods
 * accept a string table they never touch.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EmptyEventSerializer extends AbstractKryoSerializer {
    public com.torronix.scan.event2.BuildStartedV1_0 readEvent(ScanInput kin) {
        return readEventFields(kin, new ArrayList<>());
    }

    public void writeEvent(com.torronix.scan.event2.BuildStartedV1_0 value, ScanOutput kout) {
        writeEventFields(value, kout, new HashMap<>());
    }

    public static void writeEventFields(com.torronix.scan.event2.BuildStartedV1_0 event, ScanOutput out, Map<String, Integer> visitedStrings) {
        
    }

    public static com.torronix.scan.event2.BuildStartedV1_0 readEventFields(ScanInput in, List<String> visitedStrings) {
        
        // Nothing is read from the input, so the stream position is left unchanged.
        return new com.torronix.scan.event2.BuildStartedV1_0();
    }

    @Override
    public void writeValue(Object value, ScanOutput kout) {
        writeEvent((com.torronix.scan.event2.BuildStartedV1_0) value, kout);
    }

    @Override
    public Object readValue(ScanInput kin) {
        return readEvent(kin);
    }
}
