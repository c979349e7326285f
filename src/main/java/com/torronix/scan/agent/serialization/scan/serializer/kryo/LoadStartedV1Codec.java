/*
 * Serializes ConfigurationCacheLoadStartedV1_0, which has no fields, as zero bytes. writeValue and
 * readValue cast and delegate to encodeEmpty and decodeEmpty, which create a fresh string table
 * before calling the static writeEmpty and readEmpty.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.event2.ConfigurationCacheLoadStartedV1_0;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LoadStartedV1Codec extends AbstractKryoSerializer {
    public LoadStartedV1Codec() {
    }

    public ConfigurationCacheLoadStartedV1_0 decodeEmpty(ScanInput in) {
        return readEmpty(in, new ArrayList<>());
    }

    public void encodeEmpty(ConfigurationCacheLoadStartedV1_0 value, ScanOutput out) {
        writeEmpty(value, out, new HashMap<>());
    }

	/**
	 * Emits no bytes. readEmpty must likewise consume none, or the next value would start at the
	 * wrong offset.
	 */
	public static void writeEmpty(ConfigurationCacheLoadStartedV1_0 event, ScanOutput out, Map<String, Integer> visitedStrings) {
	}

	public static ConfigurationCacheLoadStartedV1_0 readEmpty(ScanInput in, List<String> visitedStrings) {
		// Returns a new instance without reading from the input.
		return new ConfigurationCacheLoadStartedV1_0();
	}

    @Override
    public void writeValue(Object value, ScanOutput out) {
        encodeEmpty((ConfigurationCacheLoadStartedV1_0) value, out);
    }

    @Override
    public Object readValue(ScanInput in) {
        return decodeEmpty(in);
    }
}
