/*
 * Encodes and decodes a TaskFinishedWithSkipReason event as a two-byte presence header followed by
 * the selected fields. writeFields packs twelve flags, writes them with writeShortHeader and emits
 * each selected field in ascending bit order. readFields reads the short back and replays that
 * order, taking a default for each field whose bit is set. The layout matches the category layout
 * up to bit 10 and appends a skip-reason message at bit 11; it has no cache-key field. All string
 * fields go through one string map on writing and one string list on reading, so both must see
 * strings in the same order.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import static com.torronix.scan.agent.serialization.scan.serializer.kryo.BitPacker.isBitClear;
import static com.torronix.scan.agent.serialization.scan.serializer.kryo.BitPacker.packBits;
import static com.torronix.scan.agent.serialization.scan.serializer.kryo.KryoReadUtil.readEnum;
import static com.torronix.scan.agent.serialization.scan.serializer.kryo.KryoReadUtil.readLong;
import static com.torronix.scan.agent.serialization.scan.serializer.kryo.KryoReadUtil.readShort;
import static com.torronix.scan.agent.serialization.scan.serializer.kryo.KryoReadUtil.readString;
import static com.torronix.scan.agent.serialization.scan.serializer.kryo.KryoReadUtil.readVarLong;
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
import static com.torronix.scan.agent.serialization.scan.serializer.kryo.WireFormat.writeVarLong;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.event2.TaskFinishedWithSkipReason;
import com.torronix.scan.telemetry.task.TaskOutcome;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LabelledScanEventKryoSerializer extends AbstractKryoSerializer {

    /**
     * A new empty string list per read keeps each event's string state separate.
     */
    public TaskFinishedWithSkipReason readEvent(ScanInput input) {
        return readFields(input, new ArrayList<>());
    }

    /**
     * Matches readEvent with an empty string map.
     */
    public void writeEvent(TaskFinishedWithSkipReason value, ScanOutput output) {
        writeFields(value, output, new HashMap<>());
    }

    /**
     * Static and given the string map, so a caller may share it across events provided reading
     * uses the matching list.
     */
    public static void writeFields(TaskFinishedWithSkipReason event,
                                   ScanOutput output,
                                   Map<String, Integer> visitedStrings) {

        // Twelve flags need the short header; the mask returned by writeShortHeader controls each
        // write below.
        short mask = writeShortHeader(packBits(
                isNonZero(event.eventId),                        // 0
                isNonEmpty(event.taskPath),                      // 1
                isNotFirstConstant(event.outcome),               // 2
                isNotNull(event.skipMessage),                    // 3
                isTrue(event.cacheable),                         // 4
                isNotNull(event.cachingDisabledReasonCategory),  // 5
                isNotNull(event.cachingDisabledExplanation),     // 6
                isNotNull(event.originBuildInvocationId),        // 7
                isNotNull(event.originExecutionTime),            // 8
                isTrue(event.actionable),                        // 9
                isNonEmptyCollection(event.upToDateMessages),    // 10
                isNotNull(event.skipReasonMessage)               // 11
        ), output);
        // Blocks are ordered by ascending bit, which is the order readFields consumes them.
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
        // Bit 4 has no payload because cacheable is carried only by the header, so the reason
        // category follows the skip message.
        if (isBitClear(mask, 5)) {
            writeString(event.cachingDisabledReasonCategory, output, visitedStrings);
        }
        if (isBitClear(mask, 6)) {
            writeString(event.cachingDisabledExplanation, output, visitedStrings);
        }
        if (isBitClear(mask, 7)) {
            writeString(event.originBuildInvocationId, output, visitedStrings);
        }
        // Written with the variable-length writer, so the reader must use readVarLong.
        if (isBitClear(mask, 8)) {
            writeVarLong(event.originExecutionTime, output);
        }
        // Bit 9 (actionable) is header-only, so the message list follows the execution time.
        if (isBitClear(mask, 10)) {
            writeStrings(event.upToDateMessages, output, visitedStrings);
        }
        // The skip-reason message comes last on the wire and is read last.
        if (isBitClear(mask, 11)) {
            writeString(event.skipReasonMessage, output, visitedStrings);
        }
    }

    /**
     * Emits a varint count and then each element through the string map, the layout readPlainList
     * reads; an empty list is just a count of 0.
     */
    private static void writeStrings(List<? extends String> values, ScanOutput output, Map<String, Integer> visitedStrings) {
        writeVarInt(values.size(), output);
        for (String value : values) {
            writeString(value, output, visitedStrings);
        }
    }

    public static TaskFinishedWithSkipReason readFields(ScanInput input,
                                                        List<String> visitedStrings) {
        // Read as a short to match writeShortHeader.
        short mask = readShort(input);
        // Fields are read in the writer's order; for example, a header with only bits 2 and 11
        // clear yields eventId 0, an empty taskPath, the stored outcome and skip-reason message,
        // cacheable and actionable false, an empty message list and null elsewhere.
        long eventId = isBitClear(mask, 0) ? readLong(input) : 0;
        String taskPath = isBitClear(mask, 1) ? readString(input, visitedStrings) : "";
        TaskOutcome outcome = isBitClear(mask, 2) ? readEnum(TaskOutcome.values(), input) : TaskOutcome.UP_TO_DATE;
        String skipMessage = isBitClear(mask, 3) ? readString(input, visitedStrings) : null;
        boolean cacheable = isBitClear(mask, 4);
        String cachingDisabledReasonCategory = isBitClear(mask, 5) ? readString(input, visitedStrings) : null;
        String cachingDisabledExplanation = isBitClear(mask, 6) ? readString(input, visitedStrings) : null;
        String originBuildInvocationId = isBitClear(mask, 7) ? readString(input, visitedStrings) : null;
        // Boxed so an absent time is null, not 0.
        Long originExecutionTime = isBitClear(mask, 8) ? readVarLong(input) : null;
        // Consumes no input: actionable is true exactly when bit 9 is clear.
        boolean actionable = isBitClear(mask, 9);
        // Each element is read through the shared string list via the supplier; an absent list
        // becomes the immutable Collections.emptyList().
        List<String> upToDateMessages = isBitClear(mask, 10) ? KryoReadUtil.readPlainList(() -> readString(input, visitedStrings), input) : Collections.emptyList();
        String skipReasonMessage = isBitClear(mask, 11) ? readString(input, visitedStrings) : null;
        return new TaskFinishedWithSkipReason(
                eventId,
                taskPath,
                outcome,
                skipMessage,
                cacheable,
                cachingDisabledReasonCategory,
                cachingDisabledExplanation,
                originBuildInvocationId,
                originExecutionTime,
                actionable,
                upToDateMessages,
                skipReasonMessage
        );
    }

	@Override
	public void writeValue(Object value, ScanOutput output) {
		// The cast throws ClassCastException for any value that is not a
		// TaskFinishedWithSkipReason.
		writeEvent((TaskFinishedWithSkipReason)value, output);
	}

	@Override
	public Object readValue(ScanInput input) {
		return readEvent(input);
	}
}
