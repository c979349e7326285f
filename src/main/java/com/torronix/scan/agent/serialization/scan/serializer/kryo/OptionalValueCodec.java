/*
 * Encodes a ConfigurationCacheStoreFinished as a header byte. It follows with the nested store
 * result through SingleLongCodec if present, and the failure id as a fixed-width long if present.
 * The instance writeValue and readValue cast and delegate to encodeValue and decodeValue. Those
 * start a fresh string table before calling the static writeValue overload and readFinished.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.event2.ConfigurationCacheStoreFinished;
import com.torronix.scan.model.configcache.ConfigurationCacheStoreResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OptionalValueCodec extends AbstractKryoSerializer {
    public OptionalValueCodec() {
    }

    public ConfigurationCacheStoreFinished decodeValue(ScanInput in) {
        return readFinished(in, new ArrayList<>());
    }

    public void encodeValue(ConfigurationCacheStoreFinished value, ScanOutput out) {
        // With three arguments this call resolves to the static writeValue overload below, not the
        // two-argument override, so it does not recurse.
        writeValue(value, out, new HashMap<>());
    }

	public static void writeValue(ConfigurationCacheStoreFinished event, ScanOutput out, Map<String, Integer> visitedStrings) {
		final byte optBits = BitPacker.packBits(
			WireFormat.isNotNull(event.result),
			WireFormat.isNotNull(event.failureId)
		);
		final short vOptBits = WireFormat.writeByteHeader(optBits, out);
		if (BitPacker.isBitClear(vOptBits, 0)) { // result
			SingleLongCodec.writeSingleLong(event.result, out);
		}
		if (BitPacker.isBitClear(vOptBits, 1)) { // failureId
			WireFormat.writeLong(event.failureId, out);
		}
	}

	public static ConfigurationCacheStoreFinished readFinished(ScanInput in, List<String> visitedStrings) {
		final short vOptBits = KryoReadUtil.readByte(in);
		// Absent fields decode as null, mirroring the isNotNull tests the writer packed.
		final ConfigurationCacheStoreResult result = BitPacker.isBitClear(vOptBits, 0) ? SingleLongCodec.readSingleLong(in) : null; // result
		final Long failureId = BitPacker.isBitClear(vOptBits, 1) ? KryoReadUtil.readLong(in) : null; // failureId
		return new ConfigurationCacheStoreFinished(result, failureId);
	}

    @Override
    public void writeValue(Object value, ScanOutput out) {
        encodeValue((ConfigurationCacheStoreFinished) value, out);
    }

    @Override
    public Object readValue(ScanInput in) {
        return decodeValue(in);
    }
}
