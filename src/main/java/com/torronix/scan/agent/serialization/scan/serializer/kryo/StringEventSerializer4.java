/*
 * Each writeEvent and readEvent call starts a fresh string table, so the tag is tracked only
 * within that one event. writeFields and readFields accept a caller's table instead.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serializes SbtUserTag with no header byte. The value is always written through the string table.
 */
public class StringEventSerializer4 extends AbstractKryoSerializer {
	public com.torronix.scan.model.meta.SbtUserTag readEvent(ScanInput in) {
		List<String> visitedStrings = new ArrayList();
		return readFields(in, visitedStrings);
	}

	public void writeEvent(com.torronix.scan.model.meta.SbtUserTag value, ScanOutput out) {
		Map<String, Integer> visitedStrings = new HashMap();
		writeFields(value, out, visitedStrings);
	}

	public static void writeFields(com.torronix.scan.model.meta.SbtUserTag event, ScanOutput out, Map<String, Integer> visitedStrings) {
						// The tag is written without any null or empty check, so readString must
						// undo whatever writeString does with such values.
						WireFormat.writeString(event.tag, out, visitedStrings);
}

	public static com.torronix.scan.model.meta.SbtUserTag readFields(ScanInput in, List<String> visitedStrings) {
						// The string is read unconditionally, matching the unconditional write.
						String value = KryoReadUtil.readString(in, visitedStrings);
				return new com.torronix.scan.model.meta.SbtUserTag(value);
	}

	@Override
	public void writeValue(Object value, ScanOutput out) {
		writeEvent((com.torronix.scan.model.meta.SbtUserTag) value, out);
	}

	@Override
	public Object readValue(ScanInput in) {
		return readEvent(in);
	}
}
