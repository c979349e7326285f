/*
 * Encodes and decodes a TaskFinishedWithOriginTime event as a two-byte presence header followed by
 * only the selected fields. writeFields packs eleven flags, writes them with writeShortHeader and
 * emits each selected field in ascending bit order. readFields reads the short and replays that
 * order, using a default wherever a bit is set. The layout uses the enum caching-disabled reason
 * and adds an origin execution time at bit 8 to the up-to-date layout, which moves actionable to
 * bit 9 and the message list to bit 10. Strings pass through one shared map when writing and one
 * list when reading.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import static com.torronix.scan.agent.serialization.scan.serializer.kryo.BitPacker.isBitClear;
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
import com.torronix.scan.event2.TaskFinishedWithOriginTime;
import com.torronix.scan.telemetry.task.CachingDisabledReason;
import com.torronix.scan.telemetry.task.TaskOutcome;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NumberedScanEventKryoSerializer extends AbstractKryoSerializer {

    /**
     * A new empty string list per read keeps events independent.
     */
    public TaskFinishedWithOriginTime readEvent(ScanInput input) {
        return readFields(input, new ArrayList<>());
    }

    /**
     * Matches readEvent with an empty string map.
     */
    public void writeEvent(TaskFinishedWithOriginTime value, ScanOutput output) {
        writeFields(value, output, new HashMap<>());
    }

    /**
     * Static and given the string map, so callers may share it across events when reading uses the
     * matching list.
     */
    public static void writeFields(TaskFinishedWithOriginTime event, ScanOutput output, Map<String, Integer> visitedStrings) {
        // Eleven flags need the short header; the mask returned by writeShortHeader decides each
        // write below.
        short mask = writeShortHeader(BitPacker.packBits(
                isNonZero(event.eventId),                        // 0
                isNonEmpty(event.taskPath),                      // 1
                isNotFirstConstant(event.outcome),               // 2
                isNotNull(event.skipMessage),                    // 3
                isTrue(event.cacheable),                         // 4
                isNotNull(event.cachingDisabledReason),          // 5
                isNotNull(event.cachingDisabledExplanation),     // 6
                isNotNull(event.originBuildInvocationId),        // 7
                isNotNull(event.originExecutionTime),            // 8
                isTrue(event.actionable),                        // 9
                isNonEmptyCollection(event.upToDateMessages)     // 10
        ), output);
        // Blocks follow ascending bit order, which readFields must mirror exactly.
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
        // Bit 4 (cacheable) is header-only; the reason is an enum here, written with writeEnum.
        if (isBitClear(mask, 5)) {
            writeEnum(event.cachingDisabledReason, output);
        }
        if (isBitClear(mask, 6)) {
            writeString(event.cachingDisabledExplanation, output, visitedStrings);
        }
        if (isBitClear(mask, 7)) {
            writeString(event.originBuildInvocationId, output, visitedStrings);
        }
        // Uses the variable-length writer, so the reader must use readVarLong.
        if (isBitClear(mask, 8)) {
            writeVarLong(event.originExecutionTime, output);
        }
        // Bit 9 (actionable) has no payload, so the message list follows the execution time
        // directly.
        if (isBitClear(mask, 10)) {
            writeStrings(event.upToDateMessages, output, visitedStrings);
        }
    }

    /**
     * Emits a varint count and then each element through the string map, the layout readPlainList
     * reads; an empty list writes only a count of 0.
     */
    private static void writeStrings(List<? extends String> values, ScanOutput output, Map<String, Integer> visitedStrings) {
        writeVarInt(values.size(), output);
        for (String value : values) {
            writeString(value, output, visitedStrings);
        }
    }

    public static TaskFinishedWithOriginTime readFields(ScanInput input, List<String> visitedStrings) {
        // Read as a short to match writeShortHeader.
        short mask = readShort(input);
        // Fields are read in writer order; for example, a header with only bits 7 and 8 clear
        // yields eventId 0, an empty taskPath, UP_TO_DATE, the stored invocation id and execution
        // time, cacheable and actionable false, an empty message list and null elsewhere.
        long eventId = isBitClear(mask, 0) ? readLong(input) : 0;
        String taskPath = isBitClear(mask, 1) ? readString(input, visitedStrings) : "";
        TaskOutcome outcome = isBitClear(mask, 2) ? readEnum(TaskOutcome.values(), input) : TaskOutcome.UP_TO_DATE;
        String skipMessage = isBitClear(mask, 3) ? readString(input, visitedStrings) : null;
        boolean cacheable = isBitClear(mask, 4);
        // Decoded against CachingDisabledReason.values(), so both sides need the same constants in
        // the same order.
        CachingDisabledReason cachingDisabledReason = isBitClear(mask, 5) ? readEnum(CachingDisabledReason.values(), input) : null;
        String cachingDisabledExplanation = isBitClear(mask, 6) ? readString(input, visitedStrings) : null;
        String originBuildInvocationId = isBitClear(mask, 7) ? readString(input, visitedStrings) : null;
        // Boxed so an absent time decodes as null rather than 0.
        Long originExecutionTime = isBitClear(mask, 8) ? readVarLong(input) : null;
        boolean actionable = isBitClear(mask, 9);
        // The supplier reads each element through the shared string list; an absent list becomes
        // the immutable Collections.emptyList().
        List<String> upToDateMessages = isBitClear(mask, 10) ? KryoReadUtil.readPlainList(() -> readString(input, visitedStrings), input) : Collections.emptyList();
        return new TaskFinishedWithOriginTime(
                eventId,
                taskPath,
                outcome,
                skipMessage,
                cacheable,
                cachingDisabledReason,
                cachingDisabledExplanation,
                originBuildInvocationId,
                originExecutionTime,
                actionable,
                upToDateMessages
        );
    }


	@Override
	public void writeValue(Object value, ScanOutput output) {
		// The cast throws ClassCastException for any value that is not a
		// TaskFinishedWithOriginTime.
		writeEvent((TaskFinishedWithOriginTime)value, output);
	}

	@Override
	public Object readValue(ScanInput input) {
		return readEvent(input);
	}
}
