/*
 * Converts a ConfigurationResolutionFinishedV2_0 to and from bytes as its id, written as a long,
 * followed by its result encoded by LongMapsSerializer. There is no header byte, so both parts are
 * always on the wire and are read back in the same order. The string map and list created by
 * writeEvent and readEvent are passed in, but the result codec takes no string state.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.event2.ConfigurationResolutionFinishedV2_0;
import com.torronix.scan.component.model.ConfigurationResolutionResult_2_0;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IdPropertiesSerializer extends AbstractKryoSerializer {
    public static void writeEventWithStrings(ConfigurationResolutionFinishedV2_0 event, ScanOutput output, Map<String, Integer> visitedStrings) {
        WireFormat.writeLong(event.id, output);
        // The result's own header byte follows the id immediately. The reader relies on this fixed
        // order to find it.
        LongMapsSerializer.writeCounters(event.result, output);
    }

    public static ConfigurationResolutionFinishedV2_0 readEventWithStrings(ScanInput input, List<String> visitedStrings) {
        long id = KryoReadUtil.readLong(input);
        // Reads the result only after the id has been consumed, which matches the write order.
        ConfigurationResolutionResult_2_0 result = LongMapsSerializer.readCounters(input);
        return new ConfigurationResolutionFinishedV2_0(id, result);
    }

    public ConfigurationResolutionFinishedV2_0 readEvent(ScanInput input) {
        return readEventWithStrings(input, new ArrayList<>());
    }

    public void writeEvent(ConfigurationResolutionFinishedV2_0 event, ScanOutput output) {
        writeEventWithStrings(event, output, new HashMap<>());
    }

    @Override
    public void writeValue(Object event, ScanOutput output) {
        writeEvent((ConfigurationResolutionFinishedV2_0) event, output);
    }

    @Override
    public Object readValue(ScanInput input) {
        return readEvent(input);
    }
}
