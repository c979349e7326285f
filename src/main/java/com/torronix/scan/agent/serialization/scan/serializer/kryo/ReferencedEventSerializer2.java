/*
 * Encodes a Component_1_0 as a header byte, then its identity through PolymorphicEventSerializer,
 * then an optional SelectionReason enum and an optional list of varint dependencies. The identity
 * has no header bit and is always written. A null identity therefore reaches writeEvent, where
 * calling getClass on it throws NullPointerException.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.component.model.ComponentIdentity;
import com.torronix.scan.component.model.Component_1_0;
import com.torronix.scan.component.model.SelectionReason;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class ReferencedEventSerializer2 {

    static void writeReferenced(Component_1_0 event, ScanOutput out, Map<String, Integer> visitedStrings) {
        byte optionalFields = WireFormat.writeByteHeader(
            BitPacker.packBits(
                WireFormat.isNotNull(event.selectionReason),
                WireFormat.isNonEmptyCollection(event.dependencies)),
            out);

        // The identity is always present and written right after the header
        PolymorphicEventSerializer.writeEvent(event.identity, out, visitedStrings);

        if (BitPacker.isBitClear(optionalFields, 0)) {
            WireFormat.writeEnum(event.selectionReason, out);
        }
        if (BitPacker.isBitClear(optionalFields, 1)) {
            writeIntList(event.dependencies, out);
        }
    }

    private static void writeIntList(List<? extends Integer> values, ScanOutput out) {
        WireFormat.writeVarInt(values.size(), out);
        // Each dependency is written as a varint, so [4, 12] becomes the count 2, then 4 and 12.
        for (int value : values) {
            WireFormat.writeVarInt(value, out);
        }
    }

    static Component_1_0 readReferenced(ScanInput in, List<String> visitedStrings) {
        // The header is read before the identity, matching the writer's order, even though its
        // bits only cover the fields that come after the identity.
        byte optionalFields = KryoReadUtil.readByte(in);

        ComponentIdentity identity = PolymorphicEventSerializer.readEvent(in, visitedStrings);
        SelectionReason selectionReason = BitPacker.isBitClear(optionalFields, 0) ? KryoReadUtil.readEnum(SelectionReason.values(), in) : null;
        // Null and empty dependency lists both decode as an empty list, while an absent
        // selectionReason decodes as null.
        List<Integer> dependencies = BitPacker.isBitClear(optionalFields, 1)
            ? KryoReadUtil.readPlainList(() -> KryoReadUtil.readVarInt(in), in)
            : Collections.<Integer>emptyList();
        return new Component_1_0(identity, selectionReason, dependencies);
    }
}
