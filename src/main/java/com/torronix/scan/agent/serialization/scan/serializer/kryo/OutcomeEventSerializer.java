/*
 * Serializes OutcomeData as a header byte plus an optional long id and an optional TestStatus. The
 * writer gates the id on a non-zero test and the status on isNotFirstConstant. The reader restores
 * skipped values as 0 and TestStatus.PASSED.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OutcomeEventSerializer extends AbstractKryoSerializer {
	public com.torronix.scan.model.meta.OutcomeData readEvent(ScanInput in) {
		List<String> visitedStrings = new ArrayList();
		return readFields(in, visitedStrings);
	}

	public void writeEvent(com.torronix.scan.model.meta.OutcomeData value, ScanOutput out) {
		Map<String, Integer> visitedStrings = new HashMap();
		writeFields(value, out, visitedStrings);
	}

	public static void writeFields(com.torronix.scan.model.meta.OutcomeData event, ScanOutput out, Map<String, Integer> visitedStrings) {
					// The reader's fallback of PASSED pairs with the isNotFirstConstant test: if
					// the constant this test leaves out is not PASSED, a skipped status decodes to
					// a different value.
					byte flags = WireFormat.writeByteHeader(BitPacker.packBits(WireFormat.isNonZero(event.id), WireFormat.isNotFirstConstant(event.status)), out);

					// write id
if (BitPacker.isBitClear((short) flags, 0)) {
						WireFormat.writeLong(event.id, out);
					}
					// write status
if (BitPacker.isBitClear((short) flags, 1)) {
						// The enum is written with writeEnum and decoded against
						// TestStatus.values(), so both sides depend on the same list of constants.
						WireFormat.writeEnum(event.status, out);
					}
}

	/**
	 * Mirrors writeFields: header first, then id, then status, each gated by the same bit.
	 */
	public static com.torronix.scan.model.meta.OutcomeData readFields(ScanInput in, List<String> visitedStrings) {
				byte flags = KryoReadUtil.readByte(in);
				// read id
long id = BitPacker.isBitClear((short) flags, 0) ? KryoReadUtil.readLong(in) : 0L;
				// read status
				com.torronix.scan.model.meta.TestStatus status = BitPacker.isBitClear((short) flags, 1) ? KryoReadUtil.readEnum(com.torronix.scan.model.meta.TestStatus.values(), in) : com.torronix.scan.model.meta.TestStatus.PASSED;


				return new com.torronix.scan.model.meta.OutcomeData(id, status);
	}

	@Override
	public void writeValue(Object value, ScanOutput out) {
		writeEvent((com.torronix.scan.model.meta.OutcomeData) value, out);
	}

	@Override
	public Object readValue(ScanInput in) {
		return readEvent(in);
	}
}
