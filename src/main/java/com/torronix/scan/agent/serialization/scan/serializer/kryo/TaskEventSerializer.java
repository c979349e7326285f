/*
 * Encodes a ComponentDependency1_0 as a header byte and five optional fields. Two are
 * ComponentIdentity values handled by PolymorphicEventSerializer, and the others are a varint
 * componentId, a SelectionReason enum, and an ExceptionTree handled by EventListSerializer. The
 * same visited-strings map or list is passed into each nested call in field order, and readTask
 * consumes the fields in exactly the order writeTask produced them.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.component.model.ComponentDependency1_0;
import com.torronix.scan.component.model.ComponentIdentity;
import com.torronix.scan.component.model.SelectionReason;
import com.torronix.scan.event.cache.failure.ExceptionTree;

import java.util.List;
import java.util.Map;

public class TaskEventSerializer {

    static void writeTask(ComponentDependency1_0 event, ScanOutput out, Map<String, Integer> visitedStrings) {
        // Every field is tested with isNotNull, so any absent field decodes as null. Each nested
        // identity carries its own type tag, so requested and attempted may be different concrete
        // types.
        byte optionalFields = WireFormat.writeByteHeader(
            BitPacker.packBits(
                WireFormat.isNotNull(event.requested),
                WireFormat.isNotNull(event.componentId),
                WireFormat.isNotNull(event.attempted),
                WireFormat.isNotNull(event.attemptedReason),
                WireFormat.isNotNull(event.failure)),
            out);

        if (BitPacker.isBitClear(optionalFields, 0)) {
            PolymorphicEventSerializer.writeEvent(event.requested, out, visitedStrings);
        }
        if (BitPacker.isBitClear(optionalFields, 1)) {
            WireFormat.writeVarInt(event.componentId, out);
        }
        if (BitPacker.isBitClear(optionalFields, 2)) {
            PolymorphicEventSerializer.writeEvent(event.attempted, out, visitedStrings);
        }
        if (BitPacker.isBitClear(optionalFields, 3)) {
            WireFormat.writeEnum(event.attemptedReason, out);
        }
        if (BitPacker.isBitClear(optionalFields, 4)) {
            EventListSerializer.writeEventList(event.failure, out, visitedStrings);
        }
    }

    static ComponentDependency1_0 readTask(ScanInput in, List<String> visitedStrings) {
        byte optionalFields = KryoReadUtil.readByte(in);

        ComponentIdentity requested = BitPacker.isBitClear(optionalFields, 0) ? PolymorphicEventSerializer.readEvent(in, visitedStrings) : null;
        Integer componentId = BitPacker.isBitClear(optionalFields, 1) ? KryoReadUtil.readVarInt(in) : null;
        ComponentIdentity attempted = BitPacker.isBitClear(optionalFields, 2) ? PolymorphicEventSerializer.readEvent(in, visitedStrings) : null;
        SelectionReason selectionReason = BitPacker.isBitClear(optionalFields, 3) ? KryoReadUtil.readEnum(SelectionReason.values(), in) : null;
        ExceptionTree failure = BitPacker.isBitClear(optionalFields, 4) ? EventListSerializer.readEventList(in, visitedStrings) : null;
        // requested and attempted are both ComponentIdentity, so passing them to the constructor
        // in the wrong order would compile yet swap them.
        return new ComponentDependency1_0(requested, componentId, attempted, selectionReason, failure);
    }
}
