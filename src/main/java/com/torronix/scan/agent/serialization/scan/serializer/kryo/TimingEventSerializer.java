/*
 * Serializes TimingData as a header byte, then startTime, endTime and name, each present only when
 * its bit tests clear. The reader walks the same three bits in order and supplies 0, 0 and "" for
 * skipped fields, matching the writer's non-zero and non-empty tests.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TimingEventSerializer extends AbstractKryoSerializer {
	public com.torronix.scan.model.meta.TimingData readEvent(ScanInput in) {
		List<String> visitedStrings = new ArrayList();
		return readFields(in, visitedStrings);
	}

	public void writeEvent(com.torronix.scan.model.meta.TimingData value, ScanOutput out) {
		Map<String, Integer> visitedStrings = new HashMap();
		writeFields(value, out, visitedStrings);
	}

	public static void writeFields(com.torronix.scan.model.meta.TimingData event, ScanOutput out, Map<String, Integer> visitedStrings) {
					// Bits 0 and 1 are the two times and bit 2 is the name; the returned header
					// byte gates the writes below.
					byte flags = WireFormat.writeByteHeader(BitPacker.packBits(WireFormat.isNonZero(event.startTime), WireFormat.isNonZero(event.endTime), WireFormat.isNonEmpty(event.name)), out);

					if (BitPacker.isBitClear((short) flags, 0)) {
						WireFormat.writeLong(event.startTime, out);
					}if (BitPacker.isBitClear((short) flags, 1)) {
						WireFormat.writeLong(event.endTime, out);
					}
// The name comes after both longs, so readFields must also read it last.
if (BitPacker.isBitClear((short) flags, 2)) {
						WireFormat.writeString(event.name, out, visitedStrings);
					}
}

	public static com.torronix.scan.model.meta.TimingData readFields(ScanInput in, List<String> visitedStrings) {
				byte flags = KryoReadUtil.readByte(in);
				long startTime = BitPacker.isBitClear((short) flags, 0) ? KryoReadUtil.readLong(in) : 0L;
				long endTime = BitPacker.isBitClear((short) flags, 1) ? KryoReadUtil.readLong(in) : 0L;
				// A skipped name becomes "", never null.
				String name = BitPacker.isBitClear((short) flags, 2) ? KryoReadUtil.readString(in, visitedStrings) : "";


				// The constructor is positional in the same start, end, name order the fields were
				// read.
				return new com.torronix.scan.model.meta.TimingData(startTime, endTime, name);
	}

	@Override
	public void writeValue(Object value, ScanOutput out) {
		writeEvent((com.torronix.scan.model.meta.TimingData) value, out);
	}

	@Override
	public Object readValue(ScanInput in) {
		return readEvent(in);
	}
}
