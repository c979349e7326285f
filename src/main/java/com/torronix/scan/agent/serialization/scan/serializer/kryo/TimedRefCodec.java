/*
 * Encodes a ConfigurationCacheLoadFinished as a header byte. It follows with the nested load
 * result through TaggedStringCodec and the failure id as a fixed-width long, each only when
 * non-null. writeValue and readValue cast and delegate to encodeTimed and decodeTimed. Those give
 * each top-level value a fresh string table, which is shared with the nested result.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.event2.ConfigurationCacheLoadFinished;
import com.torronix.scan.model.configcache.ConfigurationCacheLoadResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TimedRefCodec extends AbstractKryoSerializer {
    public TimedRefCodec() {
    }

    public ConfigurationCacheLoadFinished decodeTimed(ScanInput in) {
        return readTimed(in, new ArrayList<>());
    }

    public void encodeTimed(ConfigurationCacheLoadFinished value, ScanOutput out) {
        writeTimed(value, out, new HashMap<>());
    }

	public static void writeTimed(ConfigurationCacheLoadFinished event, ScanOutput out, Map<String, Integer> visitedStrings) {
		final byte optBits = BitPacker.packBits(
			WireFormat.isNotNull(event.result),
			WireFormat.isNotNull(event.failureId)
		);
		final short vOptBits = WireFormat.writeByteHeader(optBits, out);
		if (BitPacker.isBitClear(vOptBits, 0)) { // result
			// The nested result writes its own header byte, so a present result costs two header
			// bytes in total.
			TaggedStringCodec.writeTagged(event.result, out, visitedStrings);
		}
		if (BitPacker.isBitClear(vOptBits, 1)) { // failureId
			WireFormat.writeLong(event.failureId, out);
		}
	}

	public static ConfigurationCacheLoadFinished readTimed(ScanInput in, List<String> visitedStrings) {
		final short vOptBits = KryoReadUtil.readByte(in);
		// The nested read must consume exactly what writeTagged wrote before failureId is read
		// from the bytes that follow.
		final ConfigurationCacheLoadResult result = BitPacker.isBitClear(vOptBits, 0) ? TaggedStringCodec.readTagged(in, visitedStrings) : null; // result
		final Long failureId = BitPacker.isBitClear(vOptBits, 1) ? KryoReadUtil.readLong(in) : null; // failureId
		return new ConfigurationCacheLoadFinished(result, failureId);
	}

    @Override
    public void writeValue(Object value, ScanOutput out) {
        encodeTimed((ConfigurationCacheLoadFinished) value, out);
    }

    @Override
    public Object readValue(ScanInput in) {
        return decodeTimed(in);
    }
}
