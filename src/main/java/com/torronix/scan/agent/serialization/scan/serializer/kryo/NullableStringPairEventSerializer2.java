/*
 * Serializes SbtUserNamedValue as a header byte followed by key and value strings. Each string is
 * present only when its bit tests clear, and both share one string table created per event.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serializes SbtUserNamedValue. Only first is normalised to "" when empty, while second keeps
 * null distinct.
 */
public class NullableStringPairEventSerializer2 extends AbstractKryoSerializer {
	public com.torronix.scan.model.meta.SbtUserNamedValue readEvent(ScanInput in) {
		List<String> visitedStrings = new ArrayList();
		return readFields(in, visitedStrings);
	}

	public void writeEvent(com.torronix.scan.model.meta.SbtUserNamedValue value, ScanOutput out) {
		Map<String, Integer> visitedStrings = new HashMap();
		writeFields(value, out, visitedStrings);
	}

	public static void writeFields(com.torronix.scan.model.meta.SbtUserNamedValue event, ScanOutput out, Map<String, Integer> visitedStrings) {
					// key is tested with isNonEmpty and value with isNotNull, so an empty value
					// string is still written while an empty key is not.
					byte flags = WireFormat.writeByteHeader(BitPacker.packBits(WireFormat.isNonEmpty(event.key), WireFormat.isNotNull(event.value)), out);
					if (BitPacker.isBitClear((short) flags, 0)) { WireFormat.writeString(event.key, out, visitedStrings); }
					if (BitPacker.isBitClear((short) flags, 1)) { WireFormat.writeString(event.value, out, visitedStrings); }
}

	public static com.torronix.scan.model.meta.SbtUserNamedValue readFields(ScanInput in, List<String> visitedStrings) {
				byte flags = KryoReadUtil.readByte(in);
				// key is read before value, matching the write order; a skipped key becomes "".
				String first = BitPacker.isBitClear((short) flags, 0) ? KryoReadUtil.readString(in, visitedStrings) : "";
				// A skipped value becomes null, so a null value survives the round trip, while an
				// empty value was written and is read back from the stream.
				String second = BitPacker.isBitClear((short) flags, 1) ? KryoReadUtil.readString(in, visitedStrings) : null;


				// The constructor is positional: first is the key and second is the value.
				return new com.torronix.scan.model.meta.SbtUserNamedValue(first, second);
	}

	@Override
	public void writeValue(Object value, ScanOutput out) {
		writeEvent((com.torronix.scan.model.meta.SbtUserNamedValue) value, out);
	}

	@Override
	public Object readValue(ScanInput in) {
		return readEvent(in);
	}
}
