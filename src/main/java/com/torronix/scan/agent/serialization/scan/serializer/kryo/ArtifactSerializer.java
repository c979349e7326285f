/*
 * Encodes and decodes a TransformExecutionInputsSnapshottingFinishedV1_0 event as a one-byte field
 * header followed by only the fields that the header marks for writing. The instance methods read
 * and writeValue start each event with an empty string table and hand off to the static readFields
 * and writeFields, which other code can call with a table of its own. The untyped writeValue and
 * readValue overrides cast and delegate to the typed pair. Fields carry no tags, so the writer and
 * the reader must visit bits 0 to 2 in the same order.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.telemetry.taskinputs.TaskInputsSnapshot;
import com.torronix.scan.event2.TransformExecutionInputsSnapshottingFinishedV1_0;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ArtifactSerializer extends AbstractKryoSerializer {

    public TransformExecutionInputsSnapshottingFinishedV1_0 read(ScanInput kin) {
        return ArtifactSerializer.readFields(kin, new ArrayList<String>());
    }

    public void writeValue(TransformExecutionInputsSnapshottingFinishedV1_0 event, ScanOutput kout) {
        ArtifactSerializer.writeFields(event, kout, new HashMap<String, Integer>());
    }

    public static void writeFields(TransformExecutionInputsSnapshottingFinishedV1_0 event, ScanOutput out, Map<String, Integer> visitedStrings) {
        // Bit 0 comes from a zero check on eventId, and bits 1 and 2 come from null checks. The
        // packed byte is written first and also returned, so the same bits drive the conditional
        // writes below.
        byte includeFields = WireFormat.writeByteHeader(BitPacker.packBits(
                WireFormat.isNonZero(event.eventId), // 0
                WireFormat.isNotNull(event.result), // 1
                WireFormat.isNotNull(event.failureId) // 2
        ), out);
        if (BitPacker.isBitClear(includeFields, 0)) {
            WireFormat.writeLong(event.eventId, out);
        }
        if (BitPacker.isBitClear(includeFields, 1)) {
            // The nested snapshot is written without the string table, so strings inside it are
            // not shared with the rest of the event.
            NestedDataSerializer.writeNested(event.result, out);
        }
        if (BitPacker.isBitClear(includeFields, 2)) {
            WireFormat.writeLong(event.failureId, out);
        }
    }

    public static TransformExecutionInputsSnapshottingFinishedV1_0 readFields(ScanInput in, List<String> visitedStrings) {
        byte wasNullFields = KryoReadUtil.readByte(in);
        // When bit 0 is set, no bytes follow for it and the long defaults to 0. Bits 1 and 2
        // default to null instead.
        long startTime = BitPacker.isBitClear(wasNullFields, 0) ? KryoReadUtil.readLong(in) : 0;
        TaskInputsSnapshot blob = BitPacker.isBitClear(wasNullFields, 1) ? NestedDataSerializer.readNested(in) : null;
        Long entryCount = BitPacker.isBitClear(wasNullFields, 2) ? KryoReadUtil.readLong(in) : null;
        return new TransformExecutionInputsSnapshottingFinishedV1_0(startTime, blob, entryCount);
    }

    @Override
    public void writeValue(Object value, ScanOutput kout) {
        writeValue((TransformExecutionInputsSnapshottingFinishedV1_0) value, kout);
    }

    @Override
    public Object readValue(ScanInput kin) {
        return read(kin);
    }

}
