/*
 * Serializes TestCaseFinished as a header byte with three bits. Two bits gate an optional test
 * case id and an optional Outcome, and the third carries durationCaptured with no payload.
 * readFields reads the header, then the id and outcome if their bits test clear, and takes the
 * boolean straight from bit 2, defaulting to 0 and Outcome.SUCCESS.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ResultEventSerializer extends AbstractKryoSerializer {
	public com.torronix.scan.model.meta.TestCaseFinished readEvent(ScanInput in) {
		List<String> visitedStrings = new ArrayList();
		return readFields(in, visitedStrings);
	}

	public void writeEvent(com.torronix.scan.model.meta.TestCaseFinished value, ScanOutput out) {
		Map<String, Integer> visitedStrings = new HashMap();
		writeFields(value, out, visitedStrings);
	}

	public static void writeFields(com.torronix.scan.model.meta.TestCaseFinished event, ScanOutput out, Map<String, Integer> visitedStrings) {
					// Bit 0 comes from the non-zero id, bit 1 from isNotFirstConstant on the
					// outcome, and bit 2 from isTrue on durationCaptured. Only the first two bits
					// gate writes below.
					byte flags = WireFormat.writeByteHeader(BitPacker.packBits(WireFormat.isNonZero(event.testCaseId), WireFormat.isNotFirstConstant(event.outcome), WireFormat.isTrue(event.durationCaptured)), out);
					if (BitPacker.isBitClear((short) flags, 0)) {
						WireFormat.writeLong(event.testCaseId, out);
					}

// The outcome follows the id, and readFields reads them in that same order.
if (BitPacker.isBitClear((short) flags, 1)) {
						WireFormat.writeEnum(event.outcome, out);
					}
}

	public static com.torronix.scan.model.meta.TestCaseFinished readFields(ScanInput in, List<String> visitedStrings) {
				byte flags = KryoReadUtil.readByte(in);
long testCaseId = BitPacker.isBitClear((short) flags, 0) ? KryoReadUtil.readLong(in) : 0L;

				// A skipped outcome decodes as SUCCESS, which has to be the constant the writer's
				// isNotFirstConstant test leaves out for the round trip to hold.
				com.torronix.scan.model.meta.Outcome outcome = BitPacker.isBitClear((short) flags, 1) ? KryoReadUtil.readEnum(com.torronix.scan.model.meta.Outcome.values(), in) : com.torronix.scan.model.meta.Outcome.SUCCESS;
				// No bytes are consumed for this flag, because it lives only in the header.
				boolean durationCaptured = BitPacker.isBitClear((short) flags, 2);

				return new com.torronix.scan.model.meta.TestCaseFinished(testCaseId, outcome, durationCaptured);
	}

	@Override
	public void writeValue(Object value, ScanOutput out) {
		writeEvent((com.torronix.scan.model.meta.TestCaseFinished) value, out);
	}

	@Override
	public Object readValue(ScanInput in) {
		return readEvent(in);
	}
}
