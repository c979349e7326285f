/*
 * Serializes DependencyResolutionData, three lists of identities, dependencies and component
 * nodes, as a one-byte header. For each list the header marks present, a count and then its
 * elements follow. Element encoding is handed to StringsSerializer, IntPairSerializer and
 * IntListSerializer. Only the identity writer and reader receive the string table, so identities
 * are the only part that shares strings with the rest of the event. On read, any list whose bit is
 * set comes back as an immutable empty list.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.npm.model.ComponentDependency;
import com.torronix.scan.npm.model.ComponentIdentity;
import com.torronix.scan.npm.model.ComponentNode;
import com.torronix.scan.npm.model.DependencyResolutionData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ItemGroupEventSerializer extends AbstractKryoSerializer {
    public DependencyResolutionData readEvent(ScanInput kin) {
        return read(kin, new ArrayList<>());
    }

    public void writeEvent(DependencyResolutionData value, ScanOutput kout) {
        write(value, kout, new HashMap<>());
    }

    public static void write(DependencyResolutionData payload, ScanOutput out, Map<String, Integer> visitedStrings) {
        // The write blocks below pair bit 0 with identities, bit 1 with dependencies and bit 2
        // with components, and read tests the same bits in the same order; moving a list or a bit
        // in one place without the other would make the reader decode one list's bytes as
        // another's.
        byte bitsHeader = WireFormat.writeByteHeader(
            BitPacker.packBits(
                WireFormat.isNonEmptyCollection(payload.identities),
                WireFormat.isNonEmptyCollection(payload.dependencies),
                WireFormat.isNonEmptyCollection(payload.components)
            ),
            out
        );

        if (BitPacker.isBitClear(bitsHeader, 0)) {
            writeIdentities(payload.identities, out, visitedStrings);
        }
        if (BitPacker.isBitClear(bitsHeader, 1)) {
            writeDependencies(payload.dependencies, out);
        }
        if (BitPacker.isBitClear(bitsHeader, 2)) {
            writeComponents(payload.components, out);
        }
    }

    private static void writeIdentities(List<? extends ComponentIdentity> values, ScanOutput out, Map<String, Integer> visitedStrings) {
        // The size is written before the elements, matching the count-then-elements shape that
        // read consumes through readPlainList.
        WireFormat.writeVarInt(values.size(), out);
        for (ComponentIdentity componentIdentity : values) {
            StringsSerializer.writeStrings(componentIdentity, out, visitedStrings);
        }
    }

    private static void writeDependencies(List<? extends ComponentDependency> values, ScanOutput out) {
        // Dependencies and components take no string table, so their elements are self-contained
        // and never touch the strings shared by the identities.
        WireFormat.writeVarInt(values.size(), out);
        for (ComponentDependency componentDependency : values) {
            IntPairSerializer.writeIntPair(componentDependency, out);
        }
    }

    private static void writeComponents(List<? extends ComponentNode> values, ScanOutput out) {
        WireFormat.writeVarInt(values.size(), out);
        for (ComponentNode componentNode : values) {
            IntListSerializer.writeIntList(componentNode, out);
        }
    }

    public static DependencyResolutionData read(ScanInput in, List<String> visitedStrings) {
        byte bitsHeader = KryoReadUtil.readByte(in);
        // Collections.emptyList() is immutable, so a caller that receives an absent list cannot
        // add to it.
        List<ComponentIdentity> identities = BitPacker.isBitClear(bitsHeader, 0) ?
            KryoReadUtil.readPlainList(() -> StringsSerializer.readStrings(in, visitedStrings), in) :
            Collections.emptyList();
        List<ComponentDependency> dependencies = BitPacker.isBitClear(bitsHeader, 1) ?
            KryoReadUtil.readPlainList(() -> IntPairSerializer.readIntPair(in), in) :
            Collections.emptyList();
        List<ComponentNode> components = BitPacker.isBitClear(bitsHeader, 2) ?
            KryoReadUtil.readPlainList(() -> IntListSerializer.readIntList(in), in) :
            Collections.emptyList();
        return new DependencyResolutionData(identities, dependencies, components);
    }

    @Override
    public void writeValue(Object value, ScanOutput kout) {
        writeEvent((DependencyResolutionData) value, kout);
    }

    @Override
    public Object readValue(ScanInput kin) {
        return readEvent(kin);
    }
}
