/*
 * Converts a ConfigurationResolutionFinishedV3_0 to and from bytes as its id, written as a long,
 * followed by its result encoded by IntCollectionsSerializer. No header byte precedes them, so
 * neither part is optional on the wire, and the reader takes the same two steps in the same order.
 * The string map and list created by writeEvent and readEvent are passed in, but the result codec
 * receives no string state.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.event2.ConfigurationResolutionFinishedV3_0;
import com.torronix.scan.component.model.ConfigurationResolutionResult_3_0;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IdRefSerializer extends AbstractKryoSerializer {
    public static void writeEventWithStrings(ConfigurationResolutionFinishedV3_0 event, ScanOutput output, Map<String, Integer> visitedStrings) {
        WireFormat.writeLong(event.id, output);
        // The result starts with its own flag byte, written directly after the id.
        IntCollectionsSerializer.writeIntFields(event.result, output);
    }

    public static ConfigurationResolutionFinishedV3_0 readEventWithStrings(ScanInput input, List<String> visitedStrings) {
        long id = KryoReadUtil.readLong(input);
        // Must follow readLong, because the result's header byte sits right after the id in the
        // stream.
        ConfigurationResolutionResult_3_0 result = IntCollectionsSerializer.readIntFields(input);
        return new ConfigurationResolutionFinishedV3_0(id, result);
    }

    public ConfigurationResolutionFinishedV3_0 readEvent(ScanInput input) {
        return readEventWithStrings(input, new ArrayList<>());
    }

    public void writeEvent(ConfigurationResolutionFinishedV3_0 event, ScanOutput output) {
        writeEventWithStrings(event, output, new HashMap<>());
    }

    @Override
    public void writeValue(Object event, ScanOutput output) {
        writeEvent((ConfigurationResolutionFinishedV3_0) event, output);
    }

    @Override
    public Object readValue(ScanInput input) {
        return readEvent(input);
    }
}
