/*
 * Encodes a ConfigurationCacheLoadResult as a header byte. It follows with cacheEntrySize as a
 * varLong when non-zero, and originBuildInvocationId through the string table when non-null.
 * TimedRefCodec nests it under its result bit and passes its own table.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.model.configcache.ConfigurationCacheLoadResult;

import java.util.List;
import java.util.Map;

public class TaggedStringCodec {

	static void writeTagged(ConfigurationCacheLoadResult event, ScanOutput out, Map<String, Integer> visitedStrings) {
		final byte optBits = BitPacker.packBits(
			WireFormat.isNonZero(event.cacheEntrySize),
			WireFormat.isNotNull(event.originBuildInvocationId)
		);
		final short vOptBits = WireFormat.writeByteHeader(optBits, out);
		if (BitPacker.isBitClear(vOptBits, 0)) { // cacheEntrySize
			WireFormat.writeVarLong(event.cacheEntrySize, out);
		}
		if (BitPacker.isBitClear(vOptBits, 1)) { // originBuildInvocationId
			WireFormat.writeString(event.originBuildInvocationId, out, visitedStrings);
		}
	}

	static ConfigurationCacheLoadResult readTagged(ScanInput in, List<String> visitedStrings) {
		final short vOptBits = KryoReadUtil.readByte(in);
		// A zero size is omitted and decodes as 0. A null id decodes as null, while an empty id is
		// still written, because the writer tests it only for null.
		final long cacheEntrySize = BitPacker.isBitClear(vOptBits, 0) ? KryoReadUtil.readVarLong(in) : 0; // cacheEntrySize
		final String originBuildInvocationId = BitPacker.isBitClear(vOptBits, 1) ? KryoReadUtil.readString(in, visitedStrings) : null; // originBuildInvocationId
		return new ConfigurationCacheLoadResult(cacheEntrySize, originBuildInvocationId);
	}
}
