/*
 * Encodes ConfigurationResolutionData1_3 as a header byte whose eight bits each gate one field:
 * seven long-keyed maps and one failure-id list. Each map that is written consists of a varint
 * count and key/value pairs in sortedSet key order, with each value type delegated to its own
 * serializer. The failure-id list is written in its original order. The string table passes
 * through identities, selection descriptors, attributes, capabilities and variants, and the
 * no-argument entry points supply a fresh one per event.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import static com.torronix.scan.agent.serialization.scan.serializer.kryo.BitPacker.isBitClear;
import static com.torronix.scan.agent.serialization.scan.serializer.kryo.BitPacker.packBits;
import static com.torronix.scan.agent.serialization.scan.serializer.kryo.KryoReadUtil.readByte;
import static com.torronix.scan.agent.serialization.scan.serializer.kryo.KryoReadUtil.readLong;
import static com.torronix.scan.agent.serialization.scan.serializer.kryo.KryoReadUtil.readPlainList;
import static com.torronix.scan.agent.serialization.scan.serializer.kryo.KryoReadUtil.readPlainMap;
import static com.torronix.scan.agent.serialization.scan.serializer.kryo.WireFormat.isNonEmptyCollection;
import static com.torronix.scan.agent.serialization.scan.serializer.kryo.WireFormat.isNonEmptyMap;
import static com.torronix.scan.agent.serialization.scan.serializer.kryo.WireFormat.sortedSet;
import static com.torronix.scan.agent.serialization.scan.serializer.kryo.WireFormat.writeByteHeader;
import static com.torronix.scan.agent.serialization.scan.serializer.kryo.WireFormat.writeLong;
import static com.torronix.scan.agent.serialization.scan.serializer.kryo.WireFormat.writeVarInt;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.event2.ConfigurationResolutionData1_3;
import com.torronix.scan.component.model.AttributeSpan;
import com.torronix.scan.component.model.Capability;
import com.torronix.scan.component.model.ComponentDependency2_1;
import com.torronix.scan.component.model.ComponentIdentity;
import com.torronix.scan.component.model.ComponentSelectionDescriptor_1_0;
import com.torronix.scan.component.model.Component_2_2;
import com.torronix.scan.component.model.Variant1_0;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WideEventCodec extends AbstractKryoSerializer {

    public ConfigurationResolutionData1_3 readEvent(ScanInput in) {
        // A fresh list per call keeps every event's string references self-contained.
        return readEvent(in, new ArrayList<>());
    }

    public void writeEvent(ConfigurationResolutionData1_3 value, ScanOutput out) {
        writeEvent(value, out, new HashMap<>());
    }

    /**
     * The eight predicates fill all eight bits of the single header byte, so this layout has no
     * spare bit for another gated field.
     */
    public static void writeEvent(ConfigurationResolutionData1_3 event, ScanOutput out, Map<String, Integer> visitedStrings) {
        // Header bits select which fields follow.
        byte headerByte = writeByteHeader(packBits(
                isNonEmptyMap(event.identities),
                isNonEmptyMap(event.components),
                isNonEmptyMap(event.dependencies),
                isNonEmptyCollection(event.failureIds),
                isNonEmptyMap(event.selectionDescriptors),
                isNonEmptyMap(event.attributes),
                isNonEmptyMap(event.capabilities),
                isNonEmptyMap(event.variants)
        ), out);
        // Fields are written in bit order 0 to 7. Because the string-table fields are interleaved
        // with others, any reordering would shift both the byte stream and the string table state.
        if (isBitClear(headerByte, 0)) {
            writeGroupMap(event.identities, out, visitedStrings);
        }
        if (isBitClear(headerByte, 1)) {
            // Unchecked generic casts narrow the components and dependencies fields to the value
            // types that writeMetricMap and writeElementMap accept.
            writeMetricMap((Map<Long, ? extends Component_2_2>) event.components, out);
        }
        if (isBitClear(headerByte, 2)) {
            writeElementMap((Map<Long, ? extends ComponentDependency2_1>) event.dependencies, out);
        }
        if (isBitClear(headerByte, 3)) {
            writeIdList(event.failureIds, out);
        }
        if (isBitClear(headerByte, 4)) {
            writeHierarchyMap(event.selectionDescriptors, out, visitedStrings);
        }
        if (isBitClear(headerByte, 5)) {
            writeActionMap(event.attributes, out, visitedStrings);
        }
        if (isBitClear(headerByte, 6)) {
            writeBoundsMap(event.capabilities, out, visitedStrings);
        }
        if (isBitClear(headerByte, 7)) {
            writeArtifactMap(event.variants, out, visitedStrings);
        }
    }

    private static void writeGroupMap(
            Map<? extends Long, ? extends ComponentIdentity> values,
            ScanOutput out,
            Map<String, Integer> visitedStrings) {
        // Writes the count, then each id and identity in sortedSet order. Identity values update
        // the string table first, before any other field.
        writeVarInt(values.size(), out);
        for (Long id : sortedSet(values.keySet())) {
            writeLong(id, out);
            PolymorphicEventSerializer.writeEvent(values.get(id), out, visitedStrings);
        }
    }

    private static void writeMetricMap(
            Map<? extends Long, ? extends Component_2_2> values,
            ScanOutput out) {
        // Component values are written by LongListPairSerializer, which takes no string table.
        writeVarInt(values.size(), out);
        for (Long id : sortedSet(values.keySet())) {
            writeLong(id, out);
            LongListPairSerializer.writeLongPair(values.get(id), out);
        }
    }

    private static void writeElementMap(
            Map<? extends Long, ? extends ComponentDependency2_1> values,
            ScanOutput out) {
        // Dependency values are written by LongListEventSerializer2, also without the string
        // table.
        writeVarInt(values.size(), out);
        for (Long id : sortedSet(values.keySet())) {
            writeLong(id, out);
            LongListEventSerializer2.writeSamples(values.get(id), out);
        }
    }

    /**
     * Ids keep their list order and duplicates. For example, [4, 4] is written as count 2, then 4,
     * 4.
     */
    private static void writeIdList(List<? extends Long> values, ScanOutput out) {
        writeVarInt(values.size(), out);
        for (Long id : values) {
            writeLong(id, out);
        }
    }

    private static void writeHierarchyMap(
            Map<? extends Long, ? extends ComponentSelectionDescriptor_1_0> values,
            ScanOutput out,
            Map<String, Integer> visitedStrings) {
        // Selection descriptors go through StringPairSerializer4 with the shared string table,
        // after the identities have already added their strings.
        writeVarInt(values.size(), out);
        for (Long id : sortedSet(values.keySet())) {
            writeLong(id, out);
            StringPairSerializer4.writeStringEvent(values.get(id), out, visitedStrings);
        }
    }

    private static void writeActionMap(
            Map<? extends Long, ? extends AttributeSpan> values,
            ScanOutput out,
            Map<String, Integer> visitedStrings) {
        // Attribute spans are encoded by CacheStringPairCodec.encodePair, and the reader must call
        // decodePair with the same string list.
        writeVarInt(values.size(), out);
        for (Long id : sortedSet(values.keySet())) {
            writeLong(id, out);
            CacheStringPairCodec.encodePair(values.get(id), out, visitedStrings);
        }
    }

    private static void writeBoundsMap(
            Map<? extends Long, ? extends Capability> values,
            ScanOutput out,
            Map<String, Integer> visitedStrings) {
        // Capabilities are written by TripleStringSerializer, and readEvent must use
        // readEventFields for the same bytes.
        writeVarInt(values.size(), out);
        for (Long id : sortedSet(values.keySet())) {
            writeLong(id, out);
            TripleStringSerializer.writeEventFields(values.get(id), out, visitedStrings);
        }
    }

    private static void writeArtifactMap(
            Map<? extends Long, ? extends Variant1_0> values,
            ScanOutput out,
            Map<String, Integer> visitedStrings) {
        // Variants are written last, through StringLongListsSerializer with the string table, so
        // they see every string recorded by the earlier fields.
        writeVarInt(values.size(), out);
        for (Long id : sortedSet(values.keySet())) {
            writeLong(id, out);
            StringLongListsSerializer.writeFields(values.get(id), out, visitedStrings);
        }
    }

    public static ConfigurationResolutionData1_3 readEvent(ScanInput in, List<String> visitedStrings) {
        // After the header, each field is read in bit order 0 to 7 with a value reader that
        // matches its writer. A set bit consumes no bytes and yields an immutable empty map or
        // list.
        byte headerByte = readByte(in);
        Map<Long, ComponentIdentity> identities = isBitClear(headerByte, 0) ? readPlainMap(
                () -> readLong(in), () -> PolymorphicEventSerializer.readEvent(in, visitedStrings), in) : Collections.emptyMap();
        Map<Long, Component_2_2> components = isBitClear(headerByte, 1) ? readPlainMap(
                () -> readLong(in), () -> LongListPairSerializer.readLongPair(in), in) : Collections.emptyMap();
        Map<Long, ComponentDependency2_1> dependencies = isBitClear(headerByte, 2) ? readPlainMap(
                () -> readLong(in), () -> LongListEventSerializer2.readSamples(in), in) : Collections.emptyMap();
        List<Long> failureIds = isBitClear(headerByte, 3) ? readPlainList(
                () -> readLong(in), in) : Collections.emptyList();
        Map<Long, ComponentSelectionDescriptor_1_0> selectionDescriptors = isBitClear(headerByte, 4) ? readPlainMap(
                () -> readLong(in), () -> StringPairSerializer4.readStringEvent(in, visitedStrings), in) : Collections.emptyMap();
        Map<Long, AttributeSpan> attributes = isBitClear(headerByte, 5) ? readPlainMap(
                () -> readLong(in), () -> CacheStringPairCodec.decodePair(in, visitedStrings), in) : Collections.emptyMap();
        Map<Long, Capability> capabilities = isBitClear(headerByte, 6) ? readPlainMap(
                () -> readLong(in), () -> TripleStringSerializer.readEventFields(in, visitedStrings), in) : Collections.emptyMap();
        // The variants map is the final field, so a stream whose header has bit 7 set ends right
        // after the capabilities map.
        Map<Long, Variant1_0> variants = isBitClear(headerByte, 7) ? readPlainMap(
                () -> readLong(in), () -> StringLongListsSerializer.readFields(in, visitedStrings), in) : Collections.emptyMap();
        return new ConfigurationResolutionData1_3(identities, components, dependencies, failureIds, selectionDescriptors, attributes, capabilities, variants);
    }

    @Override
    public void writeValue(Object value, ScanOutput out) {
        // The cast is unchecked, so a value of another type throws ClassCastException before any
        // byte is written.
        writeEvent((ConfigurationResolutionData1_3) value, out);
    }

    @Override
    public Object readValue(ScanInput in) {
        return readEvent(in);
    }
}
