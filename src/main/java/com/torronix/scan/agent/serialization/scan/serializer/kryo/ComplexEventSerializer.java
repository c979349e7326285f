/*
 * Encodes and decodes a ScriptApplicationStarted event as one header byte followed by up to six
 * optional fields. writeFields builds the header from one presence test per field, writes it, then
 * appends each field whose bit tests clear. readFields reads the header, takes the same bits in
 * the same order and substitutes 0 or null for skipped fields. A string table starts empty in
 * readEvent and writeEvent and is passed to every string call, including the nested script file,
 * so both sides must reach strings in the same sequence.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ComplexEventSerializer extends AbstractKryoSerializer {
	public com.torronix.scan.event2.ScriptApplicationStarted readEvent(ScanInput in) {
		List<String> visitedStrings = new ArrayList();
		return readFields(in, visitedStrings);
	}

	public void writeEvent(com.torronix.scan.event2.ScriptApplicationStarted value, ScanOutput out) {
		Map<String, Integer> visitedStrings = new HashMap();
		writeFields(value, out, visitedStrings);
	}

	/**
	 * Bit i of the header comes from the i-th test passed to packBits: eventId is tested for
	 * non-zero and the other five fields for non-null. Because it is static and takes the table as
	 * a parameter, an enclosing serializer can call it with a shared table.
	 */
	public static void writeFields(com.torronix.scan.event2.ScriptApplicationStarted event, ScanOutput out, Map<String, Integer> visitedStrings) {
					byte flags = WireFormat.writeByteHeader(BitPacker.packBits(
						WireFormat.isNonZero(event.eventId),
						WireFormat.isNotNull(event.targetType),
						WireFormat.isNotNull(event.targetPath),
						WireFormat.isNotNull(event.buildPath),
						WireFormat.isNotNull(event.scriptFile),
						WireFormat.isNotNull(event.scriptUri)), out);

					// Field order here fixes the byte layout, so moving one of these lines without
					// moving its twin in readFields shifts every later field.
					if (BitPacker.isBitClear((short) flags, 0)) { WireFormat.writeLong(event.eventId, out); }
					if (BitPacker.isBitClear((short) flags, 1)) { WireFormat.writeString(event.targetType, out, visitedStrings); }
					if (BitPacker.isBitClear((short) flags, 2)) { WireFormat.writeString(event.targetPath, out, visitedStrings); }
					if (BitPacker.isBitClear((short) flags, 3)) { WireFormat.writeString(event.buildPath, out, visitedStrings); }
					// The script file is delegated to EnumStringEventSerializer with the same
					// table, so any strings it writes join this event's table.
					if (BitPacker.isBitClear((short) flags, 4)) { EnumStringEventSerializer.writeEnumStringEvent(event.scriptFile, out, visitedStrings); }
					if (BitPacker.isBitClear((short) flags, 5)) { WireFormat.writeString(event.scriptUri, out, visitedStrings); }
}

	/**
	 * Reads the header byte first, then each field only if its bit tests clear. Skipped fields
	 * come back as 0L or null, matching the writer's non-zero and non-null tests.
	 */
	public static com.torronix.scan.event2.ScriptApplicationStarted readFields(ScanInput in, List<String> visitedStrings) {
				byte flags = KryoReadUtil.readByte(in);
				long eventId = BitPacker.isBitClear((short) flags, 0) ? KryoReadUtil.readLong(in) : 0L;
				String targetType = BitPacker.isBitClear((short) flags, 1) ? KryoReadUtil.readString(in, visitedStrings) : null;
				String targetPath = BitPacker.isBitClear((short) flags, 2) ? KryoReadUtil.readString(in, visitedStrings) : null;
				String buildPath = BitPacker.isBitClear((short) flags, 3) ? KryoReadUtil.readString(in, visitedStrings) : null;
				// The nested read must consume exactly the bytes the nested write produced, or
				// scriptUri is read from the wrong position.
				com.torronix.scan.fileroot.FileInfo scriptFile = BitPacker.isBitClear((short) flags, 4) ? EnumStringEventSerializer.readEnumStringEvent(in, visitedStrings) : null;
				String scriptUri = BitPacker.isBitClear((short) flags, 5) ? KryoReadUtil.readString(in, visitedStrings) : null;


				return new com.torronix.scan.event2.ScriptApplicationStarted(eventId, targetType, targetPath, buildPath, scriptFile, scriptUri);
	}

	@Override
	public void writeValue(Object value, ScanOutput out) {
		// The cast throws ClassCastException for anything that is not a ScriptApplicationStarted,
		// before any byte is written.
		writeEvent((com.torronix.scan.event2.ScriptApplicationStarted) value, out);
	}

	@Override
	public Object readValue(ScanInput in) {
		return readEvent(in);
	}
}
