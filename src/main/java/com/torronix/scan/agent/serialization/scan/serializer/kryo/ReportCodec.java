/*
 * Encodes a ConfigurationCacheFingerprintResult as a header byte of presence bits. It follows with
 * the status enum, the build invalidation reasons and the project invalidation reasons, each only
 * when its bit is clear. List elements are delegated to NamedStringsCodec and StringTripleCodec.
 * One string table is threaded through both, so a string first written in a build reason can
 * reappear as a back-reference in a project reason. Both sides must keep this field order, because
 * strings enter the table in read order.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.event2.ConfigurationCacheFingerprintResult;
import com.torronix.scan.event.types.configcache.ConfigurationCacheBuildInvalidationReason;
import com.torronix.scan.model.configcache.ConfigurationCacheProjectInvalidationReasons;
import com.torronix.scan.model.configcache.ConfigurationCacheState;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReportCodec extends AbstractKryoSerializer {
    public ReportCodec() {
    }

    public ConfigurationCacheFingerprintResult decodeReport(ScanInput in) {
        return readReport(in, new ArrayList<>());
    }

    public void encodeReport(ConfigurationCacheFingerprintResult value, ScanOutput out) {
        // Each call starts an empty string table, so back-references do not cross between separate
        // top-level values.
        writeReport(value, out, new HashMap<>());
    }

	public static void writeReport(ConfigurationCacheFingerprintResult event, ScanOutput out, Map<String, Integer> visitedStrings) {
		final byte optBits = BitPacker.packBits(
			WireFormat.isNotFirstConstant(event.status),
			WireFormat.isNonEmptyCollection(event.buildInvalidationReasons),
			WireFormat.isNonEmptyCollection(event.projectInvalidationReasons)
		);
		final short vOptBits = WireFormat.writeByteHeader(optBits, out);
		// The status is written only when its bit is clear; otherwise the reader substitutes
		// NOT_FOUND. The writer's first test and that default must therefore name the same
		// constant.
		if (BitPacker.isBitClear(vOptBits, 0)) { // status
			WireFormat.writeEnum(event.status, out);
		}
		if (BitPacker.isBitClear(vOptBits, 1)) { // buildInvalidationReasons
			writeEntries(event.buildInvalidationReasons, out, visitedStrings);
		}
		if (BitPacker.isBitClear(vOptBits, 2)) { // projectInvalidationReasons
			writeSpans(event.projectInvalidationReasons, out, visitedStrings);
		}
	}

    private static void writeEntries(List<? extends ConfigurationCacheBuildInvalidationReason> values, ScanOutput out,
            Map<String, Integer> visitedStrings) {
        // Writes a varint count, then each entry. readPlainList reads this back with
        // NamedStringsCodec.readEntry.
        WireFormat.writeVarInt(values.size(), out);
        for (ConfigurationCacheBuildInvalidationReason v : values) {
            NamedStringsCodec.writeEntry(v, out, visitedStrings);
        }
    }

    private static void writeSpans(List<? extends ConfigurationCacheProjectInvalidationReasons> values,
            ScanOutput out, Map<String, Integer> visitedStrings) {
        // The same count-then-elements layout, with each element handled by StringTripleCodec
        // under the shared string table.
        WireFormat.writeVarInt(values.size(), out);
        for (ConfigurationCacheProjectInvalidationReasons v : values) {
            StringTripleCodec.writeTriple(v, out, visitedStrings);
        }
    }

	public static ConfigurationCacheFingerprintResult readReport(ScanInput in, List<String> visitedStrings) {
		final short vOptBits = KryoReadUtil.readByte(in);
		// readEnum reads a short ordinal and indexes values(). Reordering the
		// ConfigurationCacheState constants would change what previously written bytes decode to.
		final ConfigurationCacheState status = BitPacker.isBitClear(vOptBits, 0) ? KryoReadUtil.readEnum(ConfigurationCacheState.values(), in) : ConfigurationCacheState.NOT_FOUND; // status
		final List<ConfigurationCacheBuildInvalidationReason> buildInvalidationReasons = BitPacker.isBitClear(vOptBits, 1) ? KryoReadUtil.readPlainList(() -> NamedStringsCodec.readEntry(in, visitedStrings), in) : Collections.emptyList(); // buildInvalidationReasons
		final List<ConfigurationCacheProjectInvalidationReasons> projectInvalidationReasons = BitPacker.isBitClear(vOptBits, 2) ? KryoReadUtil.readPlainList(() -> StringTripleCodec.readTriple(in, visitedStrings), in) : Collections.emptyList(); // projectInvalidationReasons
		return new ConfigurationCacheFingerprintResult(status, buildInvalidationReasons, projectInvalidationReasons);
	}

    @Override
    public void writeValue(Object value, ScanOutput out) {
        encodeReport((ConfigurationCacheFingerprintResult) value, out);
    }

    @Override
    public Object readValue(ScanInput in) {
        return decodeReport(in);
    }
}
