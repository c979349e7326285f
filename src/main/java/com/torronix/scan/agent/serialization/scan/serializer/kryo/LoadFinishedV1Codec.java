/*
 * Serializes ConfigurationCacheLoadFinishedV1_0, a type with no fields, as zero bytes in both
 * directions. writeValue and readValue cast and delegate to encodeEmpty and decodeEmpty, which
 * hand a new string table to the static writeEmpty and readEmpty.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.event2.ConfigurationCacheLoadFinishedV1_0;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LoadFinishedV1Codec extends AbstractKryoSerializer {
    public LoadFinishedV1Codec() {
    }

    public ConfigurationCacheLoadFinishedV1_0 decodeEmpty(ScanInput in) {
        return readEmpty(in, new ArrayList<>());
    }

    public void encodeEmpty(ConfigurationCacheLoadFinishedV1_0 value, ScanOutput out) {
        writeEmpty(value, out, new HashMap<>());
    }

	/**
	 * Nothing is written, and readEmpty reads nothing. Both sides must stay empty for the stream
	 * to stay aligned.
	 */
	public static void writeEmpty(ConfigurationCacheLoadFinishedV1_0 event, ScanOutput out, Map<String, Integer> visitedStrings) {
	}

	public static ConfigurationCacheLoadFinishedV1_0 readEmpty(ScanInput in, List<String> visitedStrings) {
		return new ConfigurationCacheLoadFinishedV1_0();
	}

    @Override
    public void writeValue(Object value, ScanOutput out) {
        // A value of any other type fails the cast with ClassCastException.
        encodeEmpty((ConfigurationCacheLoadFinishedV1_0) value, out);
    }

    @Override
    public Object readValue(ScanInput in) {
        return decodeEmpty(in);
    }
}
