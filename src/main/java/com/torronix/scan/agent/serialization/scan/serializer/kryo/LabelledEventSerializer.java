/*
 * Writes an SbtTestSuiteStarted as a header byte followed, in fixed order, by two longs, a string
 * and a variable-length long. readFields mirrors that order and falls back to 0, 0, the empty
 * string and null for skipped fields. Presence is tested three ways: non-zero for the two ids,
 * non-empty for the name and non-null for forkOptions.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serializes SbtTestSuiteStarted. Four optional fields are gated by bits 0 to 3 of the header byte.
 */
public class LabelledEventSerializer extends AbstractKryoSerializer {
	public com.torronix.scan.model.meta.SbtTestSuiteStarted readEvent(ScanInput in) {
		List<String> visitedStrings = new ArrayList();
		return readFields(in, visitedStrings);
	}

	public void writeEvent(com.torronix.scan.model.meta.SbtTestSuiteStarted value, ScanOutput out) {
		Map<String, Integer> visitedStrings = new HashMap();
		writeFields(value, out, visitedStrings);
	}

	public static void writeFields(com.torronix.scan.model.meta.SbtTestSuiteStarted event, ScanOutput out, Map<String, Integer> visitedStrings) {
					// suiteName is gated on isNonEmpty, so an empty name writes no string and
					// reads back as "".
					byte flags = WireFormat.writeByteHeader(BitPacker.packBits(WireFormat.isNonZero(event.taskId), WireFormat.isNonZero(event.suiteId), WireFormat.isNonEmpty(event.suiteName), WireFormat.isNotNull(event.forkOptions)), out);

					if (BitPacker.isBitClear((short) flags, 0)) { WireFormat.writeLong(event.taskId, out); }
					if (BitPacker.isBitClear((short) flags, 1)) { WireFormat.writeLong(event.suiteId, out); }
					if (BitPacker.isBitClear((short) flags, 2)) { WireFormat.writeString(event.suiteName, out, visitedStrings); }
					// forkOptions uses writeVarLong rather than writeLong, so the reader must use
					// readVarLong for bit 3 or the stream loses alignment.
					if (BitPacker.isBitClear((short) flags, 3)) { WireFormat.writeVarLong(event.forkOptions, out); }
}

	public static com.torronix.scan.model.meta.SbtTestSuiteStarted readFields(ScanInput in, List<String> visitedStrings) {
				byte flags = KryoReadUtil.readByte(in);
				// The local names differ from the writer's (taskId becomes id, suiteId becomes
				// startTime), but positions match, and the constructor takes its arguments
				// positionally.
				long id = BitPacker.isBitClear((short) flags, 0) ? KryoReadUtil.readLong(in) : 0L;
				long startTime = BitPacker.isBitClear((short) flags, 1) ? KryoReadUtil.readLong(in) : 0L;
				String label = BitPacker.isBitClear((short) flags, 2) ? KryoReadUtil.readString(in, visitedStrings) : "";
				// A boxed Long lets an absent forkOptions stay null instead of becoming 0.
				Long value = BitPacker.isBitClear((short) flags, 3) ? KryoReadUtil.readVarLong(in) : null;


				return new com.torronix.scan.model.meta.SbtTestSuiteStarted(id, startTime, label, value);
	}

	@Override
	public void writeValue(Object value, ScanOutput out) {
		writeEvent((com.torronix.scan.model.meta.SbtTestSuiteStarted) value, out);
	}

	@Override
	public Object readValue(ScanInput in) {
		return readEvent(in);
	}
}
