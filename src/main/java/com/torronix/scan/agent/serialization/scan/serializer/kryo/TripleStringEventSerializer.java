/*
 * Serializes ScopeIds as a header byte followed by up to three strings, written in the order
 * buildInvocationId, workspaceId, userId. Each string is gated by a non-empty test. readFields
 * mirrors the order and returns "" for any id whose bit marks it as skipped, so an empty id
 * round-trips with no payload.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TripleStringEventSerializer extends AbstractKryoSerializer {
	public com.torronix.scan.event2.ScopeIds readEvent(ScanInput in) {
		List<String> visitedStrings = new ArrayList();
		return readFields(in, visitedStrings);
	}

	public void writeEvent(com.torronix.scan.event2.ScopeIds value, ScanOutput out) {
		Map<String, Integer> visitedStrings = new HashMap();
		writeFields(value, out, visitedStrings);
	}

	public static void writeFields(com.torronix.scan.event2.ScopeIds event, ScanOutput out, Map<String, Integer> visitedStrings) {
					// All three writes go through one table, which starts empty on each writeEvent
					// call.
					byte flags = WireFormat.writeByteHeader(BitPacker.packBits(WireFormat.isNonEmpty(event.buildInvocationId), WireFormat.isNonEmpty(event.workspaceId), WireFormat.isNonEmpty(event.userId)), out);
					if (BitPacker.isBitClear((short) flags, 0)) { WireFormat.writeString(event.buildInvocationId, out, visitedStrings); }
					if (BitPacker.isBitClear((short) flags, 1)) { WireFormat.writeString(event.workspaceId, out, visitedStrings); }
					if (BitPacker.isBitClear((short) flags, 2)) { WireFormat.writeString(event.userId, out, visitedStrings); }
}

	public static com.torronix.scan.event2.ScopeIds readFields(ScanInput in, List<String> visitedStrings) {
				byte flags = KryoReadUtil.readByte(in);
				// Each read uses the bit index of its writer line: bits 0, 1 and 2 map to
				// buildInvocationId, workspaceId and userId.
				String buildInvocationId = BitPacker.isBitClear((short) flags, 0) ? KryoReadUtil.readString(in, visitedStrings) : "";
				String workspaceId = BitPacker.isBitClear((short) flags, 1) ? KryoReadUtil.readString(in, visitedStrings) : "";
				String userId = BitPacker.isBitClear((short) flags, 2) ? KryoReadUtil.readString(in, visitedStrings) : "";


				// The constructor is positional, so its argument order must match the ScopeIds
				// field order used by writeFields.
				return new com.torronix.scan.event2.ScopeIds(buildInvocationId, workspaceId, userId);
	}

	@Override
	public void writeValue(Object value, ScanOutput out) {
		writeEvent((com.torronix.scan.event2.ScopeIds) value, out);
	}

	@Override
	public Object readValue(ScanInput in) {
		return readEvent(in);
	}
}
