/*
 * Packs FlagPairData's two booleans into one header byte and restores them from it. No bytes
 * follow the header, and the string table is unused.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FlagPairEventSerializer extends AbstractKryoSerializer {
	public com.torronix.scan.model.meta.FlagPairData readEvent(ScanInput in) {
		List<String> visitedStrings = new ArrayList();
		return readFields(in, visitedStrings);
	}

	public void writeEvent(com.torronix.scan.model.meta.FlagPairData value, ScanOutput out) {
		Map<String, Integer> visitedStrings = new HashMap();
		writeFields(value, out, visitedStrings);
	}

	public static void writeFields(com.torronix.scan.model.meta.FlagPairData event, ScanOutput out, Map<String, Integer> visitedStrings) {
					// first goes into bit 0 and second into bit 1. The returned header byte is not
					// kept because no payload is gated on it.
					WireFormat.writeByteHeader(BitPacker.packBits(WireFormat.isTrue(event.first), WireFormat.isTrue(event.second)), out);
}

	public static com.torronix.scan.model.meta.FlagPairData readFields(ScanInput in, List<String> visitedStrings) {
				byte flags = KryoReadUtil.readByte(in);
				// Each boolean comes from its own bit, in the order the writer packed them, so
				// swapping either the packBits arguments or these bit indexes exchanges the two
				// values.
				boolean first = BitPacker.isBitClear((short) flags, 0);
boolean second = BitPacker.isBitClear((short) flags, 1);


				return new com.torronix.scan.model.meta.FlagPairData(first, second);
	}

	@Override
	public void writeValue(Object value, ScanOutput out) {
		writeEvent((com.torronix.scan.model.meta.FlagPairData) value, out);
	}

	@Override
	public Object readValue(ScanInput in) {
		return readEvent(in);
	}
}
