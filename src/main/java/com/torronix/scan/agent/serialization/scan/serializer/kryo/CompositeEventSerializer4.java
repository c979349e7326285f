/*
 * Converts a ConfigurationResolutionData2_0 to and from bytes: one header byte, then up to eight
 * lists, each written as a count and its elements. The writer turns one predicate per list into a
 * header bit and writes a list only when that bit is clear. The reader tests the same bit indices
 * in the same order and returns an immutable empty list for each list it skips. Each element is
 * handled by another codec, and the codecs that take strings share one string map when writing or
 * one list when reading; writeEvent and readEvent create that map or list fresh for each event.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.event2.ConfigurationResolutionData2_0;
import com.torronix.scan.component.model.AttributeSpan;
import com.torronix.scan.component.model.Capability;
import com.torronix.scan.component.model.ComponentDependency3_0;
import com.torronix.scan.component.model.ComponentIdentity;
import com.torronix.scan.component.model.ComponentSelectionDescriptor_1_0;
import com.torronix.scan.component.model.Component_3_0;
import com.torronix.scan.component.model.Variant2_0;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CompositeEventSerializer4 extends AbstractKryoSerializer {
    /**
     * Writes the header first and then the lists in bit order 0 to 7. The stream has no field
     * tags, so the reader depends on exactly this sequence. The same visitedStrings instance goes
     * to the identity, selection-descriptor, attribute, capability and variant codecs, so they
     * share its state within one event. Components, dependencies and failure ids are written
     * without it.
     */
    public static void writeEventWithStrings(ConfigurationResolutionData2_0 event, ScanOutput output, Map<String, Integer> visitedStrings) {
        // the header flags decide which of the fields below are written
        byte flags = WireFormat.writeByteHeader(BitPacker.packBits(
                WireFormat.isNonEmptyCollection(event.identities),
                WireFormat.isNonEmptyCollection(event.components),
                WireFormat.isNonEmptyCollection(event.dependencies),
                WireFormat.isNonEmptyCollection(event.failureIds),
                WireFormat.isNonEmptyCollection(event.selectionDescriptors),
                WireFormat.isNonEmptyCollection(event.attributes),
                WireFormat.isNonEmptyCollection(event.capabilities),
                WireFormat.isNonEmptyCollection(event.variants)
        ), output);
        // Bit index i belongs to the i-th argument given to packBits above. Reordering either the
        // predicates or these checks shifts every later field and breaks decoding. Example: if
        // only bit 3 is clear, the body after the header is the var-int count of failureIds
        // followed by that many longs, and nothing else.
        if (BitPacker.isBitClear(flags, 0))
            writeIdentities(event.identities, output, visitedStrings);
        if (BitPacker.isBitClear(flags, 1))
            writeComponents(event.components, output);
        if (BitPacker.isBitClear(flags, 2))
            writeDependencies(event.dependencies, output);
        if (BitPacker.isBitClear(flags, 3))
            writeLongs(event.failureIds, output);
        if (BitPacker.isBitClear(flags, 4))
            writeSelectionDescriptors(event.selectionDescriptors, output, visitedStrings);
        if (BitPacker.isBitClear(flags, 5))
            writeAttributes(event.attributes, output, visitedStrings);
        if (BitPacker.isBitClear(flags, 6))
            writeCapabilities(event.capabilities, output, visitedStrings);
        if (BitPacker.isBitClear(flags, 7))
            writeVariants(event.variants, output, visitedStrings);
    }

    /**
     * Mirrors writeEventWithStrings field for field, in the same bit order. visitedStrings must be
     * the one list used for this whole event, because every string-bearing element codec receives
     * it and the reads must happen in write order.
     */
    public static ConfigurationResolutionData2_0 readEventWithStrings(ScanInput input, List<String> visitedStrings) {
        // This single byte decides which of the eight lists follow, so it must be read before any
        // list body.
        byte flags = KryoReadUtil.readByte(input);

        List<ComponentIdentity> identities;
        if (BitPacker.isBitClear(flags, 0))
            identities = KryoReadUtil.readPlainList(() -> PolymorphicEventSerializer.readEvent(input, visitedStrings), input);
        else
            identities = Collections.emptyList();

        List<Component_3_0> components;
        if (BitPacker.isBitClear(flags, 1))
            components = KryoReadUtil.readPlainList(() -> EventCodec2.readEvent(input), input);
        else
            components = Collections.emptyList();

        List<ComponentDependency3_0> dependencies;
        if (BitPacker.isBitClear(flags, 2))
            dependencies = KryoReadUtil.readPlainList(() -> IntListEventSerializer.readCounters(input), input);
        else
            dependencies = Collections.emptyList();

        List<Long> failureIds;
        if (BitPacker.isBitClear(flags, 3))
            failureIds = KryoReadUtil.readPlainList(() -> KryoReadUtil.readLong(input), input);
        else
            failureIds = Collections.emptyList();

        List<ComponentSelectionDescriptor_1_0> selectionDescriptors;
        if (BitPacker.isBitClear(flags, 4))
            selectionDescriptors = KryoReadUtil.readPlainList(() -> StringPairSerializer4.readStringEvent(input, visitedStrings), input);
        else
            selectionDescriptors = Collections.emptyList();

        List<AttributeSpan> attributes;
        if (BitPacker.isBitClear(flags, 5))
            attributes = KryoReadUtil.readPlainList(() -> CacheStringPairCodec.decodePair(input, visitedStrings), input);
        else
            attributes = Collections.emptyList();

        List<Capability> capabilities;
        if (BitPacker.isBitClear(flags, 6))
            capabilities = KryoReadUtil.readPlainList(() -> TripleStringSerializer.readEventFields(input, visitedStrings), input);
        else
            capabilities = Collections.emptyList();

        List<Variant2_0> variants;
        if (BitPacker.isBitClear(flags, 7))
            variants = KryoReadUtil.readPlainList(() -> StringIntListsSerializer.readFields(input, visitedStrings), input);
        else
            variants = Collections.emptyList();

        // A list absent from the stream comes back as Collections.emptyList() rather than null, so
        // every one of the eight arguments is non-null.
        return new ConfigurationResolutionData2_0(identities, components, dependencies, failureIds, selectionDescriptors, attributes, capabilities, variants);
    }

    /**
     * Every list writer emits the size as a var-int and then each element. This is the count that
     * readPlainList consumes before reading elements.
     */
    private static void writeIdentities(List<? extends ComponentIdentity> l, ScanOutput output, Map<String, Integer> visitedStrings) {
        WireFormat.writeVarInt(l.size(), output);
        l.forEach(i -> PolymorphicEventSerializer.writeEvent(i, output, visitedStrings));
    }

    private static void writeComponents(List<? extends Component_3_0> l, ScanOutput output) {
        WireFormat.writeVarInt(l.size(), output);
        l.forEach(i -> EventCodec2.writeEvent(i, output));
    }

    private static void writeDependencies(List<? extends ComponentDependency3_0> l, ScanOutput output) {
        WireFormat.writeVarInt(l.size(), output);
        l.forEach(i -> IntListEventSerializer.writeCounters(i, output));
    }

    /**
     * Each element is unboxed before it is written, so the list must not contain null elements.
     */
    private static void writeLongs(List<? extends Long> l, ScanOutput output) {
        WireFormat.writeVarInt(l.size(), output);
        l.forEach(i -> WireFormat.writeLong(i.longValue(), output));
    }

    private static void writeSelectionDescriptors(List<? extends ComponentSelectionDescriptor_1_0> l, ScanOutput output, Map<String, Integer> visitedStrings) {
        WireFormat.writeVarInt(l.size(), output);
        l.forEach(i -> StringPairSerializer4.writeStringEvent(i, output, visitedStrings));
    }

    private static void writeAttributes(List<? extends AttributeSpan> l, ScanOutput output, Map<String, Integer> visitedStrings) {
        WireFormat.writeVarInt(l.size(), output);
        l.forEach(i -> CacheStringPairCodec.encodePair(i, output, visitedStrings));
    }

    private static void writeCapabilities(List<? extends Capability> l, ScanOutput output, Map<String, Integer> visitedStrings) {
        WireFormat.writeVarInt(l.size(), output);
        l.forEach(i -> TripleStringSerializer.writeEventFields(i, output, visitedStrings));
    }

    private static void writeVariants(List<? extends Variant2_0> l, ScanOutput output, Map<String, Integer> visitedStrings) {
        WireFormat.writeVarInt(l.size(), output);
        l.forEach(i -> StringIntListsSerializer.writeFields(i, output, visitedStrings));
    }

    /**
     * Starts from an empty string list, so no string state carries over from an earlier event. It
     * decodes what writeEvent produced, which likewise starts from an empty map.
     */
    public ConfigurationResolutionData2_0 readEvent(ScanInput input) {
        return readEventWithStrings(input, new ArrayList<>());
    }

    /**
     * Uses a new HashMap on every call, so each event is encoded without reference to strings from
     * other events.
     */
    public void writeEvent(ConfigurationResolutionData2_0 event, ScanOutput output) {
        writeEventWithStrings(event, output, new HashMap<>());
    }

    @Override
    public void writeValue(Object event, ScanOutput output) {
        // The cast throws ClassCastException for any object that is not a
        // ConfigurationResolutionData2_0.
        writeEvent((ConfigurationResolutionData2_0) event, output);
    }

    @Override
    public Object readValue(ScanInput input) {
        return readEvent(input);
    }
}
