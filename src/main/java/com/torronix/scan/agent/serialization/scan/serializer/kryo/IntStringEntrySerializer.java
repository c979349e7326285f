/*
 * Encodes a ComponentDependency as one header byte followed by up to three varint ids and two
 * strings; the optional flag is carried only by header bit 3. The strings go through the event's
 * shared string table, so CompositePayloadSerializer must write and read dependencies in the same
 * place relative to identities.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.dependency.resolution.ComponentDependency;
import java.util.List;
import java.util.Map;

public class IntStringEntrySerializer {
    static void writeEntry(
        final ComponentDependency E,
        final ScanOutput Y,
        final Map<String, Integer> stringsInY
    ) {
        // The ids are tested for non-null, while scope and type are tested for non-emptiness: a
        // null id or an empty string is not written at all.
        byte compressedHeader = BitPacker.packBits(
            WireFormat.isNotNull(E.requestedId),
            WireFormat.isNotNull(E.resolvedId),
            WireFormat.isNotNull(E.attemptedId),
            WireFormat.isTrue(E.optional),
            WireFormat.isNonEmpty(E.scope),
            WireFormat.isNonEmpty(E.type));
        compressedHeader = WireFormat.writeByteHeader(compressedHeader, Y);
        if (BitPacker.isBitClear(compressedHeader, 0)) {
            WireFormat.writeVarInt(E.requestedId, Y);
        }
        if (BitPacker.isBitClear(compressedHeader, 1)) {
            WireFormat.writeVarInt(E.resolvedId, Y);
        }
        if (BitPacker.isBitClear(compressedHeader, 2)) {
            WireFormat.writeVarInt(E.attemptedId, Y);
        }
        // Bit 3 has no branch, because optional travels in the header.
        if (BitPacker.isBitClear(compressedHeader, 4)) {
            WireFormat.writeString(E.scope, Y, stringsInY);
        }
        if (BitPacker.isBitClear(compressedHeader, 5)) {
            WireFormat.writeString(E.type, Y, stringsInY);
        }
    }

    static ComponentDependency readEntry(
        final ScanInput Y,
        final List<String> stringsRead
    ) {
        byte flags = KryoReadUtil.readByte(Y);
        // An id that was not written decodes as null, restoring the writer's null.
        Integer requestedId = null;
        if (BitPacker.isBitClear(flags, 0)) {
            requestedId = KryoReadUtil.readVarInt(Y);
        }
        Integer resolvedId = null;
        if (BitPacker.isBitClear(flags, 1)) {
            resolvedId = KryoReadUtil.readVarInt(Y);
        }
        Integer attemptedId = null;
        if (BitPacker.isBitClear(flags, 2)) {
            attemptedId = KryoReadUtil.readVarInt(Y);
        }
        // A clear bit 3 decodes as optional = true.
        boolean optional = BitPacker.isBitClear(flags, 3);
        // The empty default matches the writer skipping an empty scope; type below works the same
        // way, and both strings are read in the writer's order through the shared stringsRead
        // list.
        String scope = "";
        if (BitPacker.isBitClear(flags, 4)) {
            scope = KryoReadUtil.readString(Y, stringsRead);
        }
        String type = "";
        if (BitPacker.isBitClear(flags, 5)) {
            type = KryoReadUtil.readString(Y, stringsRead);
        }
        return new ComponentDependency(
            requestedId,
            resolvedId,
            attemptedId,
            optional,
            scope,
            type);
    }
}
