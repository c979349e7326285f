/*
 * Encodes and decodes a TaskFinishedWithCaching event as a one-byte header of presence bits
 * followed by only the fields that header selects. writeFields packs seven flags, writes them as
 * the header and then emits each selected field in ascending bit order. readFields reads the
 * header back and walks the same bits in the same order, taking a fixed default for every field
 * whose bit is set. The string map (writing) and string list (reading) are threaded through every
 * string call, so both sides must visit strings in identical order. writeValue and readValue adapt
 * the typed pair to the AbstractKryoSerializer interface.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import static com.torronix.scan.agent.serialization.scan.serializer.kryo.BitPacker.isBitClear;
import static com.torronix.scan.agent.serialization.scan.serializer.kryo.KryoReadUtil.readByte;
import static com.torronix.scan.agent.serialization.scan.serializer.kryo.KryoReadUtil.readEnum;
import static com.torronix.scan.agent.serialization.scan.serializer.kryo.KryoReadUtil.readLong;
import static com.torronix.scan.agent.serialization.scan.serializer.kryo.KryoReadUtil.readString;
import static com.torronix.scan.agent.serialization.scan.serializer.kryo.WireFormat.isNonEmpty;
import static com.torronix.scan.agent.serialization.scan.serializer.kryo.WireFormat.isNonZero;
import static com.torronix.scan.agent.serialization.scan.serializer.kryo.WireFormat.isNotFirstConstant;
import static com.torronix.scan.agent.serialization.scan.serializer.kryo.WireFormat.isNotNull;
import static com.torronix.scan.agent.serialization.scan.serializer.kryo.WireFormat.isTrue;
import static com.torronix.scan.agent.serialization.scan.serializer.kryo.WireFormat.writeByteHeader;
import static com.torronix.scan.agent.serialization.scan.serializer.kryo.WireFormat.writeEnum;
import static com.torronix.scan.agent.serialization.scan.serializer.kryo.WireFormat.writeLong;
import static com.torronix.scan.agent.serialization.scan.serializer.kryo.WireFormat.writeString;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.event2.TaskFinishedWithCaching;
import com.torronix.scan.telemetry.task.CachingDisabledReason;
import com.torronix.scan.telemetry.task.TaskOutcome;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BasicScanEventKryoSerializer extends AbstractKryoSerializer {

    /**
     * Each top-level read starts with an empty string list, so no string state carries over from
     * an earlier event.
     */
    public TaskFinishedWithCaching readEvent(ScanInput input) {
        return readFields(input, new ArrayList<>());
    }

    /**
     * Mirrors readEvent: a new empty map per event, matching the empty list the reader starts
     * with.
     */
    public void writeEvent(TaskFinishedWithCaching value, ScanOutput output) {
        writeFields(value, output, new HashMap<>());
    }

    /**
     * Static and given the string map as a parameter, so a caller may share one map across several
     * events as long as the reader is given the matching list.
     */
    public static void writeFields(TaskFinishedWithCaching event, ScanOutput output, Map<String, Integer> visitedStrings) {
        // writeByteHeader writes the packed flags and returns the same mask, which then decides
        // each write below; seven flags fit in the single header byte.
        short mask = writeByteHeader(BitPacker.packBits(
                isNonZero(event.eventId),                        // 0
                isNonEmpty(event.taskPath),                      // 1
                isNotFirstConstant(event.outcome),               // 2
                isNotNull(event.skipMessage),                    // 3
                isTrue(event.cacheable),                         // 4
                isNotNull(event.cachingDisabledReason),          // 5
                isNotNull(event.cachingDisabledExplanation)      // 6
        ), output);
        // A payload is emitted only when its bit is clear, and the order of these blocks is the
        // wire order readFields depends on.
        if (isBitClear(mask, 0)) {
            writeLong(event.eventId, output);
        }
        if (isBitClear(mask, 1)) {
            writeString(event.taskPath, output, visitedStrings);
        }
        if (isBitClear(mask, 2)) {
            writeEnum(event.outcome, output);
        }
        if (isBitClear(mask, 3)) {
            writeString(event.skipMessage, output, visitedStrings);
        }
        // Bit 4 has no block: cacheable travels only as its header bit, so the caching-disabled
        // reason follows the skip message directly.
        if (isBitClear(mask, 5)) {
            writeEnum(event.cachingDisabledReason, output);
        }
        if (isBitClear(mask, 6)) {
            writeString(event.cachingDisabledExplanation, output, visitedStrings);
        }
    }

    public static TaskFinishedWithCaching readFields(ScanInput input, List<String> visitedStrings) {
        // The header is a single byte, matching writeByteHeader; reading a wider value here would
        // shift every later field.
        short mask = readByte(input);
        // Each field is read only when its bit is clear, otherwise it takes the default shown; for
        // example, a header in which only bit 0 is clear yields the stored eventId, an empty
        // taskPath, UP_TO_DATE, cacheable false and null for the remaining fields.
        long eventId = isBitClear(mask, 0) ? readLong(input) : 0;
        String taskPath = isBitClear(mask, 1) ? readString(input, visitedStrings) : "";
        // The constant is picked from TaskOutcome.values(), so writer and reader must share the
        // same declared constants in the same order.
        TaskOutcome outcome = isBitClear(mask, 2) ? readEnum(TaskOutcome.values(), input) : TaskOutcome.UP_TO_DATE;
        String skipMessage = isBitClear(mask, 3) ? readString(input, visitedStrings) : null;
        // Consumes no input: cacheable is true exactly when bit 4 is clear.
        boolean cacheable = isBitClear(mask, 4);
        CachingDisabledReason cachingDisabledReason = isBitClear(mask, 5) ? readEnum(CachingDisabledReason.values(), input) : null;
        String cachingDisabledExplanation = isBitClear(mask, 6) ? readString(input, visitedStrings) : null;
        return new TaskFinishedWithCaching(
                eventId,
                taskPath,
                outcome,
                skipMessage,
                cacheable,
                cachingDisabledReason,
                cachingDisabledExplanation
        );
    }



	/**
	 * The cast throws ClassCastException for any value that is not a TaskFinishedWithCaching.
	 */
	@Override
	public void writeValue(Object value, ScanOutput output) {
		writeEvent((TaskFinishedWithCaching)value, output);
	}

	/**
	 * Returns the decoded event as Object to satisfy the untyped interface.
	 */
	@Override
	public Object readValue(ScanInput input) {
		return readEvent(input);
	}
}
