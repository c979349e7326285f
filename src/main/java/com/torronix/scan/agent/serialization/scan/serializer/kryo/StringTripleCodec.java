/*
 * Encodes a ConfigurationCacheProjectInvalidationReasons as a header byte. When non-empty,
 * buildPath, projectPath and the invalidation reasons list follow, with every string going through
 * the caller's string table. ReportCodec invokes it once per project reason, passing the table it
 * owns. Empty paths decode as the empty string, and an omitted list decodes as an empty list.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.model.configcache.ConfigurationCacheProjectInvalidationReasons;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class StringTripleCodec {

	static void writeTriple(ConfigurationCacheProjectInvalidationReasons event, ScanOutput out,
			Map<String, Integer> visitedStrings) {
		final byte optBits = BitPacker.packBits(
			WireFormat.isNonEmpty(event.buildPath),
			WireFormat.isNonEmpty(event.projectPath),
			WireFormat.isNonEmptyCollection(event.invalidationReasons)
		);
		final short vOptBits = WireFormat.writeByteHeader(optBits, out);
		if (BitPacker.isBitClear(vOptBits, 0)) { // buildPath
			WireFormat.writeString(event.buildPath, out, visitedStrings);
		}
		if (BitPacker.isBitClear(vOptBits, 1)) { // projectPath
			WireFormat.writeString(event.projectPath, out, visitedStrings);
		}
		if (BitPacker.isBitClear(vOptBits, 2)) { // invalidationReasons
			writeStringList(event.invalidationReasons, out, visitedStrings);
		}
	}

    private static void writeStringList(List<? extends String> values, ScanOutput out,
            Map<String, Integer> visitedStrings) {
        // Writes the count, then each string. This is the same list layout NamedStringsCodec
        // writes for its reasons.
        WireFormat.writeVarInt(values.size(), out);
        for (String v : values) {
            WireFormat.writeString(v, out, visitedStrings);
        }
    }

	static ConfigurationCacheProjectInvalidationReasons readTriple(ScanInput in, List<String> visitedStrings) {
		final short vOptBits = KryoReadUtil.readByte(in);
		// buildPath must be read before projectPath. Each newly read string is appended to the
		// table, so swapping them would make later back-reference indices point at the wrong
		// string.
		final String buildPath = BitPacker.isBitClear(vOptBits, 0) ? KryoReadUtil.readString(in, visitedStrings) : ""; // buildPath
		final String projectPath = BitPacker.isBitClear(vOptBits, 1) ? KryoReadUtil.readString(in, visitedStrings) : ""; // projectPath
		final List<String> invalidationReasons = BitPacker.isBitClear(vOptBits, 2) ? KryoReadUtil.readPlainList(() -> KryoReadUtil.readString(in, visitedStrings), in) : Collections.emptyList(); // invalidationReasons
		return new ConfigurationCacheProjectInvalidationReasons(buildPath, projectPath, invalidationReasons);
	}
}
