/*
 * Encodes and decodes a CollectionCallbackData as one header byte followed by the optional
 * participants list and then the optional executions list. The instance methods readValue and
 * writeValue hand off to the static pair, which other serializers can also call directly. Each
 * list entry is delegated: participants go to EnumEventSerializer2 and executions to
 * EventRefSerializer, and each of those writes its own header byte per entry. Nothing on the wire
 * marks where one field ends, so the reader must consume fields in the same order and with the
 * same bit tests as the writer.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.event2.CollectionCallbackData;
import com.torronix.scan.model.execution.CollectionCallbackExecutionAggregate;
import com.torronix.scan.event.types.execution.CollectionCallbackParticipant;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CompositeEventSerializer3 extends AbstractKryoSerializer<CollectionCallbackData> {

    @Override
    public CollectionCallbackData readValue(ScanInput kin) {
        return readEventWithStrings(kin, new ArrayList<String>());
    }

    @Override
    public void writeValue(CollectionCallbackData value, ScanOutput kout) {
        writeEventWithStrings(value, kout, new HashMap<String, Integer>());
    }

    public static void writeEventWithStrings(CollectionCallbackData event, ScanOutput out, Map<String, Integer> visitedStrings) {
        // Header byte: one bit per optional field that follows
        byte optionalFields = WireFormat.writeByteHeader(
            BitPacker.packBits(
                WireFormat.isNonEmptyCollection(event.participants),
                WireFormat.isNonEmptyCollection(event.executions)),
            out);

        // Null and empty lists both fail the isNonEmptyCollection check, so neither writes any
        // bytes and both decode as an empty list.
        if (BitPacker.isBitClear(optionalFields, 0)) {
            writeTimedEvents(event.participants, out);
        }
        if (BitPacker.isBitClear(optionalFields, 1)) {
            writeRefs(event.executions, out);
        }
    }

    private static void writeTimedEvents(List<? extends CollectionCallbackParticipant> values, ScanOutput out) {
        // The count comes before the entries so the reader knows how many entry records to
        // consume; a list of 3 participants becomes the count 3 followed by three records, each
        // starting with its own header byte.
        WireFormat.writeVarInt(values.size(), out);
        for (CollectionCallbackParticipant value : values) {
            EnumEventSerializer2.writeEntry(value, out);
        }
    }

    private static void writeRefs(List<? extends CollectionCallbackExecutionAggregate> values, ScanOutput out) {
        WireFormat.writeVarInt(values.size(), out);
        for (CollectionCallbackExecutionAggregate refEvent : values) {
            EventRefSerializer.writeRef(refEvent, out);
        }
    }

    public static CollectionCallbackData readEventWithStrings(ScanInput in, List<String> visitedStrings) {
        byte optionalFields = KryoReadUtil.readByte(in);

        // An absent list decodes to Collections.emptyList, which is immutable, so a caller that
        // adds to it gets UnsupportedOperationException.
        List<CollectionCallbackParticipant> participants = BitPacker.isBitClear(optionalFields, 0)
            ? KryoReadUtil.readPlainList(() -> EnumEventSerializer2.readEntry(in), in)
            : Collections.<CollectionCallbackParticipant>emptyList();

        List<CollectionCallbackExecutionAggregate> executions = BitPacker.isBitClear(optionalFields, 1)
            ? KryoReadUtil.readPlainList(() -> EventRefSerializer.readRef(in), in)
            : Collections.<CollectionCallbackExecutionAggregate>emptyList();

        return new CollectionCallbackData(participants, executions);
    }
}
