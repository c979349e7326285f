/*
 * Encodes a ConfigurationCacheSettings value as a single header byte that carries its one boolean,
 * and decodes it back. The instance writeValue and readValue cast the value and delegate to
 * encodeFlag and decodeFlag. Those start a fresh string table for each value and then call the
 * static writeFlag and readFlag.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.event2.ConfigurationCacheSettings;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BooleanFlagCodec extends AbstractKryoSerializer {
    public BooleanFlagCodec() {
    }

    public ConfigurationCacheSettings decodeFlag(ScanInput in) {
        return readFlag(in, new ArrayList<>());
    }

    public void encodeFlag(ConfigurationCacheSettings value, ScanOutput out) {
        writeFlag(value, out, new HashMap<>());
    }

	public static void writeFlag(ConfigurationCacheSettings event, ScanOutput out, Map<String, Integer> visitedStrings) {
		final byte optBits = BitPacker.packBits(
			WireFormat.isTrue(event.configurationCache)
		);
		// Only the header byte is written. The boolean lives entirely in bit 0, so no field bytes
		// follow it.
		WireFormat.writeByteHeader(optBits, out);
	}

	public static ConfigurationCacheSettings readFlag(ScanInput in, List<String> visitedStrings) {
		final short vOptBits = KryoReadUtil.readByte(in);
		// A clear bit 0 decodes as true. The writer's only packBits test and this check describe
		// the same bit, so both must change together.
		final boolean configurationCache = BitPacker.isBitClear(vOptBits, 0);
		return new ConfigurationCacheSettings(configurationCache);
	}

    @Override
    public void writeValue(Object value, ScanOutput out) {
        encodeFlag((ConfigurationCacheSettings) value, out);
    }

    @Override
    public Object readValue(ScanInput in) {
        return decodeFlag(in);
    }
}
