/*
 * Serializes an SbtUserLink as a header byte followed by label and url strings. Both fields use
 * isNonEmpty, and the reader fills any skipped string with "", so an empty label or url costs no
 * payload and reads back as empty.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StringPairEventSerializer5 extends AbstractKryoSerializer {
	public com.torronix.scan.model.meta.SbtUserLink readEvent(ScanInput in) {
		List<String> visitedStrings = new ArrayList();
		return readFields(in, visitedStrings);
	}

	public void writeEvent(com.torronix.scan.model.meta.SbtUserLink value, ScanOutput out) {
		Map<String, Integer> visitedStrings = new HashMap();
		writeFields(value, out, visitedStrings);
	}

	public static void writeFields(com.torronix.scan.model.meta.SbtUserLink event, ScanOutput out, Map<String, Integer> visitedStrings) {
					// label sets bit 0 and url sets bit 1, and they are written in that order
					// after the header.
					byte flags = WireFormat.writeByteHeader(BitPacker.packBits(WireFormat.isNonEmpty(event.label), WireFormat.isNonEmpty(event.url)), out);
					if (BitPacker.isBitClear((short) flags, 0)) { WireFormat.writeString(event.label, out, visitedStrings); }
					if (BitPacker.isBitClear((short) flags, 1)) { WireFormat.writeString(event.url, out, visitedStrings); }
}

	public static com.torronix.scan.model.meta.SbtUserLink readFields(ScanInput in, List<String> visitedStrings) {
				byte flags = KryoReadUtil.readByte(in);
				// label is read before url, matching the write order, so the string table is used
				// in the same sequence on both sides.
				String first = BitPacker.isBitClear((short) flags, 0) ? KryoReadUtil.readString(in, visitedStrings) : "";
				String second = BitPacker.isBitClear((short) flags, 1) ? KryoReadUtil.readString(in, visitedStrings) : "";


				// The arguments are positional: first is the label and second is the url.
				return new com.torronix.scan.model.meta.SbtUserLink(first, second);
	}

	@Override
	public void writeValue(Object value, ScanOutput out) {
		writeEvent((com.torronix.scan.model.meta.SbtUserLink) value, out);
	}

	@Override
	public Object readValue(ScanInput in) {
		return readEvent(in);
	}
}
