/*
 * Writes a ScriptApplicationFinished as its eventId alone, with no header byte, and reads it back
 * the same way. Unlike the header-based serializers, a zero id is still written in full, and the
 * string table is created but unused.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SingleLongEventSerializer5 extends AbstractKryoSerializer {
	public com.torronix.scan.event2.ScriptApplicationFinished readEvent(ScanInput in) {
		List<String> visitedStrings = new ArrayList();
		return readFields(in, visitedStrings);
	}

	public void writeEvent(com.torronix.scan.event2.ScriptApplicationFinished value, ScanOutput out) {
		Map<String, Integer> visitedStrings = new HashMap();
		writeFields(value, out, visitedStrings);
	}

	public static void writeFields(com.torronix.scan.event2.ScriptApplicationFinished event, ScanOutput out, Map<String, Integer> visitedStrings) {
						// There is no presence test, so every event writes exactly one long and
						// readFields must always read one.
						WireFormat.writeLong(event.eventId, out);
}

	public static com.torronix.scan.event2.ScriptApplicationFinished readFields(ScanInput in, List<String> visitedStrings) {
						long eventId = KryoReadUtil.readLong(in);
				return new com.torronix.scan.event2.ScriptApplicationFinished(eventId);
	}

	@Override
	public void writeValue(Object value, ScanOutput out) {
		// The cast throws ClassCastException for any other type before anything is written.
		writeEvent((com.torronix.scan.event2.ScriptApplicationFinished) value, out);
	}

	@Override
	public Object readValue(ScanInput in) {
		return readEvent(in);
	}
}
