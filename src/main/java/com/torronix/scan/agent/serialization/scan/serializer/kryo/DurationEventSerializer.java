/*
 * Round-trips DurationData as a header byte plus up to two longs. startTime and endTime are each
 * written only when their header bit tests clear, and the reader takes the same bits in the same
 * order, returning 0 for a skipped time. The string table is created and passed on but never used,
 * since no field is a string.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DurationEventSerializer extends AbstractKryoSerializer {
	public com.torronix.scan.model.meta.DurationData readEvent(ScanInput in) {
		List<String> visitedStrings = new ArrayList();
		return readFields(in, visitedStrings);
	}

	public void writeEvent(com.torronix.scan.model.meta.DurationData value, ScanOutput out) {
		Map<String, Integer> visitedStrings = new HashMap();
		writeFields(value, out, visitedStrings);
	}

	public static void writeFields(com.torronix.scan.model.meta.DurationData event, ScanOutput out, Map<String, Integer> visitedStrings) {
					// The header is written before any payload, and the byte it returns is what
					// gates the two writes below.
					byte flags = WireFormat.writeByteHeader(BitPacker.packBits(WireFormat.isNonZero(event.startTime), WireFormat.isNonZero(event.endTime)), out);

					// startTime must come before endTime, because readFields reads them in that
					// order.
					if (BitPacker.isBitClear((short) flags, 0)) {
						WireFormat.writeLong(event.startTime, out);
					}if (BitPacker.isBitClear((short) flags, 1)) {
						WireFormat.writeLong(event.endTime, out);
					}
}

	public static com.torronix.scan.model.meta.DurationData readFields(ScanInput in, List<String> visitedStrings) {
				byte flags = KryoReadUtil.readByte(in);
				// A skipped time reads as 0L, so a zero time and an absent one decode to the same
				// value.
				long startTime = BitPacker.isBitClear((short) flags, 0) ? KryoReadUtil.readLong(in) : 0L;
				long endTime = BitPacker.isBitClear((short) flags, 1) ? KryoReadUtil.readLong(in) : 0L;


				return new com.torronix.scan.model.meta.DurationData(startTime, endTime);
	}

	@Override
	public void writeValue(Object value, ScanOutput out) {
		writeEvent((com.torronix.scan.model.meta.DurationData) value, out);
	}

	@Override
	public Object readValue(ScanInput in) {
		return readEvent(in);
	}
}
