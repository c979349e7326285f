/*
 * Encodes and decodes a TaskFinishedV18 event, the widest of these layouts, as a two-byte presence
 * header followed by only the selected fields. writeFields packs thirteen flags, writes them with
 * writeShortHeader and emits each selected field in ascending bit order. readFields reads the
 * short and replays the same order, falling back to a default where a bit is set. Compared with
 * the category layout it adds a raw origin build-cache key at bit 8, which moves the execution
 * time, actionable flag and message list up one bit each, and appends a skip-reason message at bit
 * 12. String fields share one string map when writing and one string list when reading.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import static com.torronix.scan.agent.serialization.scan.serializer.kryo.BitPacker.isBitClear;
import static com.torronix.scan.agent.serialization.scan.serializer.kryo.BitPacker.packBits;
import static com.torronix.scan.agent.serialization.scan.serializer.kryo.KryoReadUtil.readBytes;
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
import static com.torronix.scan.agent.serialization.scan.serializer.kryo.WireFormat.writeBytes;
import static com.torronix.scan.agent.serialization.scan.serializer.kryo.WireFormat.writeEnum;
import static com.torronix.scan.agent.serialization.scan.serializer.kryo.WireFormat.writeLong;
import static com.torronix.scan.agent.serialization.scan.serializer.kryo.WireFormat.writeShortHeader;
import static com.torronix.scan.agent.serialization.scan.serializer.kryo.WireFormat.writeString;
import static com.torronix.scan.agent.serialization.scan.serializer.kryo.WireFormat.writeVarInt;
import static com.torronix.scan.agent.serialization.scan.serializer.kryo.WireFormat.writeVarLong;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.event2.TaskFinishedV18;
import com.torronix.scan.telemetry.task.TaskOutcome;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FullScanEventKryoSerializer extends AbstractKryoSerializer {

    /**
     * Every top-level read starts with an empty string list, so events decode independently.
     */
    public TaskFinishedV18 readEvent(ScanInput input) {
        return readFields(input, new ArrayList<>());
    }

    /**
     * Counterpart of readEvent, starting from an empty string map.
     */
    public void writeEvent(TaskFinishedV18 value, ScanOutput output) {
        writeFields(value, output, new HashMap<>());
    }

    /**
     * Static and given the string map, so callers may share a map across events as long as reading
     * uses the matching list.
     */
    public static void writeFields(TaskFinishedV18 event,
                                   ScanOutput output,
                                   Map<String, Integer> visitedStrings) {

        // Thirteen flags need the short header; the mask returned by writeShortHeader decides each
        // write that follows.
        short mask = writeShortHeader(packBits(
                isNonZero(event.eventId),                        // 0
                isNonEmpty(event.taskPath),                      // 1
                isNotFirstConstant(event.outcome),               // 2
                isNotNull(event.skipMessage),                    // 3
                isTrue(event.cacheable),                         // 4
                isNotNull(event.cachingDisabledReasonCategory),  // 5
                isNotNull(event.cachingDisabledExplanation),     // 6
                isNotNull(event.originBuildInvocationId),        // 7
                isNotNull(event.originBuildCacheKey),            // 8
                isNotNull(event.originExecutionTime),            // 9
                isTrue(event.actionable),                        // 10
                isNonEmptyCollection(event.upToDateMessages),    // 11
                isNotNull(event.skipReasonMessage)               // 12
        ), output);
        // The blocks follow ascending bit order, and readFields must read in exactly this order.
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
        // Bit 4 (cacheable) has no payload and lives only in the header, so the reason category
        // follows the skip message.
        if (isBitClear(mask, 5)) {
            writeString(event.cachingDisabledReasonCategory, output, visitedStrings);
        }
        if (isBitClear(mask, 6)) {
            writeString(event.cachingDisabledExplanation, output, visitedStrings);
        }
        if (isBitClear(mask, 7)) {
            writeString(event.originBuildInvocationId, output, visitedStrings);
        }
        // The cache key is written as raw bytes rather than through the string map, so it never
        // enters the string table.
        if (isBitClear(mask, 8)) {
            writeBytes(event.originBuildCacheKey, output);
        }
        // Bit 9 here, not 8 as in the category layout, because the cache key took bit 8.
        if (isBitClear(mask, 9)) {
            writeVarLong(event.originExecutionTime, output);
        }
        // Bit 10 (actionable) has no payload, so the message list follows the execution time
        // directly.
        if (isBitClear(mask, 11)) {
            writeStrings(event.upToDateMessages, output, visitedStrings);
        }
        // The skip-reason message is the last field on the wire and is read last in readFields.
        if (isBitClear(mask, 12)) {
            writeString(event.skipReasonMessage, output, visitedStrings);
        }
    }

    /**
     * Writes a varint count and then each element through the string map, the layout readPlainList
     * expects; an empty list writes only a count of 0.
     */
    private static void writeStrings(List<? extends String> values, ScanOutput output, Map<String, Integer> visitedStrings) {
        writeVarInt(values.size(), output);
        for (String value : values) {
            writeString(value, output, visitedStrings);
        }
    }

    public static TaskFinishedV18 readFields(ScanInput input,
                                             List<String> visitedStrings) {
        // Read as a short to match writeShortHeader.
        short mask = readShort(input);
        // Absent fields take the defaults shown; for example, a header with only bits 0 and 8
        // clear yields the stored eventId and cache key, an empty taskPath, UP_TO_DATE, cacheable
        // and actionable false, an empty message list and null for the other fields.
        long eventId = isBitClear(mask, 0) ? readLong(input) : 0;
        String taskPath = isBitClear(mask, 1) ? readString(input, visitedStrings) : "";
        TaskOutcome outcome = isBitClear(mask, 2) ? readEnum(TaskOutcome.values(), input) : TaskOutcome.UP_TO_DATE;
        String skipMessage = isBitClear(mask, 3) ? readString(input, visitedStrings) : null;
        boolean cacheable = isBitClear(mask, 4);
        String cachingDisabledReasonCategory = isBitClear(mask, 5) ? readString(input, visitedStrings) : null;
        String cachingDisabledExplanation = isBitClear(mask, 6) ? readString(input, visitedStrings) : null;
        String originBuildInvocationId = isBitClear(mask, 7) ? readString(input, visitedStrings) : null;
        // Read with readBytes to match writeBytes; the key does not touch the string list.
        byte[] originBuildCacheKey = isBitClear(mask, 8) ? readBytes(input) : null;
        // Boxed so that an absent time decodes as null rather than 0.
        Long originExecutionTime = isBitClear(mask, 9) ? readVarLong(input) : null;
        boolean actionable = isBitClear(mask, 10);
        // The supplier reads each element through the shared string list; an absent list decodes
        // as the immutable Collections.emptyList().
        List<String> upToDateMessages = isBitClear(mask, 11) ? KryoReadUtil.readPlainList(() -> readString(input, visitedStrings), input) : Collections.emptyList();
        // Read last, matching the writer's final block.
        String skipReasonMessage = isBitClear(mask, 12) ? readString(input, visitedStrings) : null;
        return new TaskFinishedV18(
                eventId,
                taskPath,
                outcome,
                skipMessage,
                cacheable,
                cachingDisabledReasonCategory,
                cachingDisabledExplanation,
                originBuildInvocationId,
                originBuildCacheKey,
                originExecutionTime,
                actionable,
                upToDateMessages,
                skipReasonMessage
        );
    }

	/**
	 * The cast throws ClassCastException for any value that is not a TaskFinishedV18.
	 */
	@Override
	public void writeValue(Object value, ScanOutput output) {
		writeEvent((TaskFinishedV18)value, output);
	}

	@Override
	public Object readValue(ScanInput input) {
		return readEvent(input);
	}
}
