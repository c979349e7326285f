/*
 * Maps an SbtUserCaptureSettings to and from a single byte whose bit 0 carries buildLogging.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serializes SbtUserCaptureSettings entirely in the header byte, with no payload after it.
 */
public class FlagEventSerializer2 extends AbstractKryoSerializer {
	public com.torronix.scan.model.meta.SbtUserCaptureSettings readEvent(ScanInput in) {
		List<String> visitedStrings = new ArrayList();
		return readFields(in, visitedStrings);
	}

	public void writeEvent(com.torronix.scan.model.meta.SbtUserCaptureSettings value, ScanOutput out) {
		Map<String, Integer> visitedStrings = new HashMap();
		writeFields(value, out, visitedStrings);
	}

	public static void writeFields(com.torronix.scan.model.meta.SbtUserCaptureSettings event, ScanOutput out, Map<String, Integer> visitedStrings) {
					// The returned header byte is discarded because nothing is gated on it; the
					// single isTrue test decides bit 0.
					WireFormat.writeByteHeader(BitPacker.packBits(WireFormat.isTrue(event.buildLogging)), out);
}

	public static com.torronix.scan.model.meta.SbtUserCaptureSettings readFields(ScanInput in, List<String> visitedStrings) {
				byte flags = KryoReadUtil.readByte(in);
				// The flag is taken from bit 0 with isBitClear, the same bit test used elsewhere
				// to gate payloads, so any change to how packBits places the isTrue result changes
				// what this returns.
				boolean flag = BitPacker.isBitClear((short) flags, 0);

				// Other bits of the byte are ignored.
				return new com.torronix.scan.model.meta.SbtUserCaptureSettings(flag);
	}

	@Override
	public void writeValue(Object value, ScanOutput out) {
		writeEvent((com.torronix.scan.model.meta.SbtUserCaptureSettings) value, out);
	}

	@Override
	public Object readValue(ScanInput in) {
		return readEvent(in);
	}
}
