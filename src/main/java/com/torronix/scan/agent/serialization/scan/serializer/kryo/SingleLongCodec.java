/*
 * Encodes a ConfigurationCacheStoreResult as its cacheEntrySize alone: one varLong with no header
 * byte. The value is always written and decodes exactly as given.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.model.configcache.ConfigurationCacheStoreResult;

public class SingleLongCodec {

	static void writeSingleLong(ConfigurationCacheStoreResult event, ScanOutput out) {
		// A null event throws NullPointerException on the field access.
		WireFormat.writeVarLong(event.cacheEntrySize, out);
	}

	static ConfigurationCacheStoreResult readSingleLong(ScanInput in) {
		final long cacheEntrySize = KryoReadUtil.readVarLong(in);
		return new ConfigurationCacheStoreResult(cacheEntrySize);
	}
}
