/*
 * Serializes ConfigurationCacheCheckFingerprintStartedV1_0, which has no fields to carry, as zero
 * bytes. writeValue and readValue cast and delegate to encodeEmpty and decodeEmpty, which pass a
 * fresh string table to the static writeEmpty and readEmpty.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.event2.ConfigurationCacheCheckFingerprintStartedV1_0;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FingerprintCheckStartedCodec extends AbstractKryoSerializer {
    public FingerprintCheckStartedCodec() {
    }

    public ConfigurationCacheCheckFingerprintStartedV1_0 decodeEmpty(ScanInput in) {
        return readEmpty(in, new ArrayList<>());
    }

    public void encodeEmpty(ConfigurationCacheCheckFingerprintStartedV1_0 value, ScanOutput out) {
        writeEmpty(value, out, new HashMap<>());
    }

	/**
	 * Writes nothing, so readEmpty must consume nothing. Otherwise every value after it in the
	 * stream would be read from the wrong offset.
	 */
	public static void writeEmpty(ConfigurationCacheCheckFingerprintStartedV1_0 event, ScanOutput out, Map<String, Integer> visitedStrings) {
	}

	public static ConfigurationCacheCheckFingerprintStartedV1_0 readEmpty(ScanInput in, List<String> visitedStrings) {
		// Builds a new instance without touching the input.
		return new ConfigurationCacheCheckFingerprintStartedV1_0();
	}

    @Override
    public void writeValue(Object value, ScanOutput out) {
        encodeEmpty((ConfigurationCacheCheckFingerprintStartedV1_0) value, out);
    }

    @Override
    public Object readValue(ScanInput in) {
        return decodeEmpty(in);
    }
}
