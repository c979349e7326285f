/*
 * Encodes and decodes a DependencyResolutionData event as a one-byte presence header followed by
 * up to four count-prefixed lists: component identities, dependencies, integer-list entries and
 * long failure ids. writeEvent and readEvent each start a fresh string table for the event and
 * pass it down to the field methods. Those methods hand each list element to
 * StringQuintetEntrySerializer, IntStringEntrySerializer or IntListEntrySerializer. The layout has
 * a fixed order: the reader must take the lists in the bit order 0 to 3 in which the writer emits
 * them, because only each list's count marks where it ends.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.data.DependencyResolutionData;
import com.torronix.scan.dependency.resolution.ComponentDependency;
import com.torronix.scan.dependency.resolution.ComponentIdentity;
import com.torronix.scan.dependency.resolution.IntListEntry;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CompositePayloadSerializer extends AbstractKryoSerializer {
    public CompositePayloadSerializer() {
        super();
    }

    public DependencyResolutionData readEvent(
        final ScanInput kin
    ) {
        // The list is passed to every string read in this event, so string state is scoped to one
        // event and never carries over between events.
        List<String> stringsInY = new ArrayList<>();
        return readEventFields(kin, stringsInY);
    }

    public void writeEvent(
        final DependencyResolutionData value,
        final ScanOutput kout
    ) {
        // Paired with the empty list in readEvent: the writer's map and the reader's list both
        // start empty for each event, so a string's encoding depends only on what was written
        // earlier in the same event.
        Map<String, Integer> stringsInY = new HashMap<>();
        writeEventFields(value, kout, stringsInY);
    }

    public static void writeEventFields(
        final DependencyResolutionData E,
        final ScanOutput Y,
        final Map<String, Integer> stringsInY
    ) {
        // Argument i becomes header bit i and records whether list i has elements; a list that is
        // not written is rebuilt by the reader as an immutable empty list.
        byte compressedHeader = BitPacker.packBits(
            WireFormat.isNonEmptyCollection(E.identities),
            WireFormat.isNonEmptyCollection(E.dependencies),
            WireFormat.isNonEmptyCollection(E.components),
            WireFormat.isNonEmptyCollection(E.failureIds));
        // The branches below test the header value returned by writeByteHeader, so the field
        // writes follow the byte that went onto the stream.
        compressedHeader = WireFormat.writeByteHeader(compressedHeader, Y);
        if (BitPacker.isBitClear(compressedHeader, 0)) {
            writeQuintetEntries(E.identities, Y, stringsInY);
        }
        if (BitPacker.isBitClear(compressedHeader, 1)) {
            writeIntStringEntries(E.dependencies, Y, stringsInY);
        }
        if (BitPacker.isBitClear(compressedHeader, 2)) {
            writeIntListEntries(E.components, Y);
        }
        if (BitPacker.isBitClear(compressedHeader, 3)) {
            writeLongList(E.failureIds, Y);
        }
    }

    /**
     * Writes the element count as a varint, then each identity in list order; the readPlainList
     * call in readEventFields is paired with this count-then-elements layout.
     */
    private static void writeQuintetEntries(
        final List<? extends ComponentIdentity> value,
        final ScanOutput kout,
        final Map<String, Integer> stringsInY
    ) {
        WireFormat.writeVarInt(value.size(), kout);
        for (ComponentIdentity entry : value) {
            StringQuintetEntrySerializer.writeEntry(entry, kout, stringsInY);
        }
    }

    private static void writeIntStringEntries(
        final List<? extends ComponentDependency> value,
        final ScanOutput kout,
        final Map<String, Integer> stringsInY
    ) {
        WireFormat.writeVarInt(value.size(), kout);
        for (ComponentDependency entry : value) {
            IntStringEntrySerializer.writeEntry(entry, kout, stringsInY);
        }
    }

    private static void writeIntListEntries(
        final List<? extends IntListEntry> value,
        final ScanOutput kout
    ) {
        WireFormat.writeVarInt(value.size(), kout);
        for (IntListEntry entry : value) {
            IntListEntrySerializer.writeEntry(entry, kout);
        }
    }

    /**
     * Failure ids are written as variable-length longs, matching KryoReadUtil.readVarLong in
     * readEventFields.
     */
    private static void writeLongList(
        final List<? extends Long> value,
        final ScanOutput kout
    ) {
        WireFormat.writeVarInt(value.size(), kout);
        for (Long l : value) {
            WireFormat.writeVarLong(l, kout);
        }
    }

    /**
     * Reads the header byte, then each list whose bit is clear, in bit order 0 to 3; any list
     * missing from the stream becomes Collections.emptyList(). stringsInK must be the same list
     * for the whole event, because identity and dependency entries both resolve strings through
     * it.
     */
    public static DependencyResolutionData readEventFields(
        final ScanInput kin,
        final List<String> stringsInK
    ) {
        byte flags = KryoReadUtil.readByte(kin);
        List<ComponentIdentity> identities = Collections.emptyList();
        if (BitPacker.isBitClear(flags, 0)) {
            identities = KryoReadUtil.readPlainList(() -> {
                return StringQuintetEntrySerializer.readEntry(kin, stringsInK);
            }, kin);
        }
        List<ComponentDependency> dependencies = Collections.emptyList();
        if (BitPacker.isBitClear(flags, 1)) {
            dependencies = KryoReadUtil.readPlainList(() -> {
                return IntStringEntrySerializer.readEntry(kin, stringsInK);
            }, kin);
        }
        List<IntListEntry> components = Collections.emptyList();
        if (BitPacker.isBitClear(flags, 2)) {
            components = KryoReadUtil.readPlainList(() -> {
                return IntListEntrySerializer.readEntry(kin);
            }, kin);
        }
        List<Long> failureIds = Collections.emptyList();
        if (BitPacker.isBitClear(flags, 3)) {
            failureIds = KryoReadUtil.readPlainList(() -> {
                return KryoReadUtil.readVarLong(kin);
            }, kin);
        }
        return new DependencyResolutionData(
            identities,
            dependencies,
            components,
            failureIds);
    }

    /**
     * The cast throws ClassCastException if this serializer is handed any type other than
     * DependencyResolutionData.
     */
    @Override
    public void writeValue(Object o, ScanOutput kout) {
        writeEvent((DependencyResolutionData)o, kout);
    }

    @Override
    public Object readValue(ScanInput kin) {
        return readEvent(kin);
    }
}
