/*
 * Encodes and decodes a TaskFinishedWithUpToDate event as a two-byte presence header followed by
 * only the selected fields. writeFields packs ten flags, writes them with writeShortHeader and
 * emits each selected field in ascending bit order. readFields reads the short and replays the
 * same order, using a default where a bit is set. The caching-disabled reason is an enum, as in
 * the single-byte layout, and the event adds an origin invocation id, an actionable flag and a
 * list of up-to-date messages, but has no execution time. String fields share one string map when
 * writing and one list when reading.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import static com.torronix.scan.agent.serialization.scan.serializer.kryo.BitPacker.isBitClear;
import static com.torronix.scan.agent.serialization.scan.serializer.kryo.BitPacker.packBits;
import static com.torronix.scan.agent.serialization.scan.serializer.kryo.KryoReadUtil.readEnum;
import static com.torronix.scan.agent.serialization.scan.serializer.kryo.KryoReadUtil.readLong;
import static com.torronix.scan.agent.serialization.scan.serializer.kryo.KryoReadUtil.readShort;
import static com.torronix.scan.agent.serialization.scan.serializer.kryo.KryoReadUtil.readString;
import static com.torronix.scan.agent.serialization.scan.serializer.kryo.WireFormat.isNonEmpty;
import static com.torronix.scan.agent.serialization.scan.serializer.kryo.WireFormat.isNonEmptyCollection;
import static com.torronix.scan.agent.serialization.scan.serializer.kryo.WireFormat.isNonZero;
import static com.torronix.scan.agent.serialization.scan.serializer.kryo.WireFormat.isNotFirstConstant;
import static com.torronix.scan.agent.serialization.scan.serializer.kryo.WireFormat.isNotNull;
import static com.torronix.scan.agent.serialization.scan.serializer.kryo.WireFormat.isTrue;
import static com.torronix.scan.agent.serialization.scan.serializer.kryo.WireFormat.writeEnum;
import static com.torronix.scan.agent.serialization.scan.serializer.kryo.WireFormat.writeLong;
import static com.torronix.scan.agent.serialization.scan.serializer.kryo.WireFormat.writeShortHeader;
import static com.torronix.scan.agent.serialization.scan.serializer.kryo.WireFormat.writeString;
import static com.torronix.scan.agent.serialization.scan.serializer.kryo.WireFormat.writeVarInt;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.event2.TaskFinishedWithUpToDate;
import com.torronix.scan.telemetry.task.CachingDisabledReason;
import com.torronix.scan.telemetry.task.TaskOutcome;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ListScanEventKryoSerializer extends AbstractKryoSerializer {

    /**
     * A new empty string list per read so no string state leaks between events.
     */
    public TaskFinishedWithUpToDate readEvent(ScanInput input) {
        return readFields(input, new ArrayList<>());
    }

    /**
     * Matches readEvent with an empty string map.
     */
    public void writeEvent(TaskFinishedWithUpToDate value, ScanOutput output) {
        writeFields(value, output, new HashMap<>());
    }

    /**
     * Static and given the string map, so callers may share it across events if reading uses the
     * matching list.
     */
    public static void writeFields(TaskFinishedWithUpToDate event,
                                   ScanOutput output,
                                   Map<String, Integer> visitedStrings) {
        // Ten flags exceed one byte, hence the short header; the returned mask decides each write
        // below.
        short mask = writeShortHeader(packBits(
                isNonZero(event.eventId),                        // 0
                isNonEmpty(event.taskPath),                      // 1
                isNotFirstConstant(event.outcome),               // 2
                isNotNull(event.skipMessage),                    // 3
                isTrue(event.cacheable),                         // 4
                isNotNull(event.cachingDisabledReason),          // 5
                isNotNull(event.cachingDisabledExplanation),     // 6
                isNotNull(event.originBuildInvocationId),        // 7
                isTrue(event.actionable),                        // 8
                isNonEmptyCollection(event.upToDateMessages)     // 9
        ), output);
        // Blocks follow ascending bit order, the order readFields reads them in.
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
        // Bit 4 (cacheable) is header-only; the reason here is an enum written with writeEnum, not
        // a string.
        if (isBitClear(mask, 5)) {
            writeEnum(event.cachingDisabledReason, output);
        }
        if (isBitClear(mask, 6)) {
            writeString(event.cachingDisabledExplanation, output, visitedStrings);
        }
        if (isBitClear(mask, 7)) {
            writeString(event.originBuildInvocationId, output, visitedStrings);
        }
        // Bit 8 (actionable) has no payload, so the message list follows the origin invocation id
        // directly.
        if (isBitClear(mask, 9)) {
            writeStrings(event.upToDateMessages, output, visitedStrings);
        }
    }

    /**
     * Writes a varint count and each element through the string map, the layout readPlainList
     * expects; an empty list writes only a count of 0.
     */
    private static void writeStrings(List<? extends String> values, ScanOutput output, Map<String, Integer> visitedStrings) {
        writeVarInt(values.size(), output);
        for (String value : values) {
            writeString(value, output, visitedStrings);
        }
    }

    public static TaskFinishedWithUpToDate readFields(ScanInput input,
                                                      List<String> visitedStrings) {
        // Read as a short to match writeShortHeader.
        short mask = readShort(input);
        // Absent fields take the defaults shown; for example, a header with only bits 5 and 8
        // clear yields eventId 0, an empty taskPath, UP_TO_DATE, the stored reason, cacheable
        // false, actionable true, an empty message list and null elsewhere.
        long eventId = isBitClear(mask, 0) ? readLong(input) : 0;
        String taskPath = isBitClear(mask, 1) ? readString(input, visitedStrings) : "";
        TaskOutcome outcome = isBitClear(mask, 2) ? readEnum(TaskOutcome.values(), input) : TaskOutcome.UP_TO_DATE;
        String skipMessage = isBitClear(mask, 3) ? readString(input, visitedStrings) : null;
        boolean cacheable = isBitClear(mask, 4);
        // Decoded against CachingDisabledReason.values(), so writer and reader must share the same
        // declared constants in the same order.
        CachingDisabledReason cachingDisabledReason = isBitClear(mask, 5) ? readEnum(CachingDisabledReason.values(), input) : null;
        String cachingDisabledExplanation = isBitClear(mask, 6) ? readString(input, visitedStrings) : null;
        String originBuildInvocationId = isBitClear(mask, 7) ? readString(input, visitedStrings) : null;
        // Consumes no input: actionable is true exactly when bit 8 is clear.
        boolean actionable = isBitClear(mask, 8);
        // Each element is read through the shared string list via the supplier; an absent list
        // becomes the immutable Collections.emptyList().
        List<String> upToDateMessages = isBitClear(mask, 9) ? KryoReadUtil.readPlainList(() -> readString(input, visitedStrings), input) : Collections.emptyList();
        return new TaskFinishedWithUpToDate(
                eventId,
                taskPath,
                outcome,
                skipMessage,
                cacheable,
                cachingDisabledReason,
                cachingDisabledExplanation,
                originBuildInvocationId,
                actionable,
                upToDateMessages
        );
    }

	@Override
	public void writeValue(Object value, ScanOutput output) {
		// The cast throws ClassCastException for any value that is not a TaskFinishedWithUpToDate.
		writeEvent((TaskFinishedWithUpToDate)value, output);
	}

	@Override
	public Object readValue(ScanInput input) {
		return readEvent(input);
	}
}
