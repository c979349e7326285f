/*
 * Encodes a ConfigurationCacheBuildInvalidationReason as a header byte. It follows with buildPath
 * when non-empty and invalidationReasons when non-empty. Every string passes through the string
 * table supplied by the caller. ReportCodec calls writeEntry and readEntry for each element of its
 * build-reason list, threading its own table through so that repeated strings can be written as
 * back-references.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.event.types.configcache.ConfigurationCacheBuildInvalidationReason;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class NamedStringsCodec {

	static void writeEntry(ConfigurationCacheBuildInvalidationReason event, ScanOutput out, Map<String, Integer> visitedStrings) {
		final byte optBits = BitPacker.packBits(
			WireFormat.isNonEmpty(event.buildPath),
			WireFormat.isNonEmptyCollection(event.invalidationReasons)
		);
		final short vOptBits = WireFormat.writeByteHeader(optBits, out);
		if (BitPacker.isBitClear(vOptBits, 0)) { // buildPath
			WireFormat.writeString(event.buildPath, out, visitedStrings);
		}
		if (BitPacker.isBitClear(vOptBits, 1)) { // invalidationReasons
			writeStringList(event.invalidationReasons, out, visitedStrings);
		}
	}

    /**
     * Writes the count as a varint, then each string. This matches readPlainList with readString
     * on the reading side.
     */
    private static void writeStringList(List<? extends String> values, ScanOutput out,
            Map<String, Integer> visitedStrings) {
        WireFormat.writeVarInt(values.size(), out);
        for (String v : values) {
            WireFormat.writeString(v, out, visitedStrings);
        }
    }

	static ConfigurationCacheBuildInvalidationReason readEntry(ScanInput in, List<String> visitedStrings) {
		final short vOptBits = KryoReadUtil.readByte(in);
		// An omitted path decodes as the empty string, the same value whose emptiness made the
		// writer omit it.
		final String buildPath = BitPacker.isBitClear(vOptBits, 0) ? KryoReadUtil.readString(in, visitedStrings) : ""; // buildPath
		// Reading the reasons after buildPath keeps string-table indices in the order the writer
		// recorded them.
		final List<String> invalidationReasons = BitPacker.isBitClear(vOptBits, 1) ? KryoReadUtil.readPlainList(() -> KryoReadUtil.readString(in, visitedStrings), in) : Collections.emptyList(); // invalidationReasons
		return new ConfigurationCacheBuildInvalidationReason(buildPath, invalidationReasons);
	}
}
