/*
 * Serializes ConfigurationCacheStoreStartedV1_0 as an empty payload: the static writeEvent emits
 * no bytes, and the static readEvent consumes none and returns a new instance. The instance entry
 * points and the writeValue/readValue overrides all pass through to those static methods, creating
 * a fresh string table on each top-level call.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.event2.ConfigurationCacheStoreStartedV1_0;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DefaultEventSerializer extends AbstractKryoSerializer {

    public ConfigurationCacheStoreStartedV1_0 readEvent(ScanInput in) {
        return readEvent(in, new ArrayList<>());
    }

    public void writeEvent(ConfigurationCacheStoreStartedV1_0 value, ScanOutput out) {
        writeEvent(value, out, new HashMap<>());
    }

    public static void writeEvent(ConfigurationCacheStoreStartedV1_0 event, ScanOutput out, Map<String, Integer> visitedStrings) {
    }

    /**
     * Reads nothing from in, so the stream is left positioned exactly where the caller's next
     * reader expects it.
     */
    public static ConfigurationCacheStoreStartedV1_0 readEvent(ScanInput in, List<String> visitedStrings) {
        return new ConfigurationCacheStoreStartedV1_0();
    }

    @Override
    public void writeValue(Object value, ScanOutput out) {
        // The cast is unchecked, so a value of another type fails with ClassCastException.
        writeEvent((ConfigurationCacheStoreStartedV1_0) value, out);
    }

    @Override
    public Object readValue(ScanInput in) {
        return readEvent(in);
    }
}
