/*
 * Encodes ConfigurationResolutionDataWithFailureIds as a header byte whose four low bits gate
 * identities, components, dependencies and a failure-id list. Each map is written as a varint
 * count and then key/value pairs in sortedSet key order. The id list is written as a count and its
 * longs in their original order. Components are Component_2_0 values handled by IdListSerializer,
 * and only the identity values use the string table that the no-argument entry points create fresh
 * for each event.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import static com.torronix.scan.agent.serialization.scan.serializer.kryo.BitPacker.isBitClear;
import static com.torronix.scan.agent.serialization.scan.serializer.kryo.BitPacker.packBits;
import static com.torronix.scan.agent.serialization.scan.serializer.kryo.KryoReadUtil.readByte;
import static com.torronix.scan.agent.serialization.scan.serializer.kryo.KryoReadUtil.readLong;
import static com.torronix.scan.agent.serialization.scan.serializer.kryo.WireFormat.isNonEmptyCollection;
import static com.torronix.scan.agent.serialization.scan.serializer.kryo.WireFormat.isNonEmptyMap;
import static com.torronix.scan.agent.serialization.scan.serializer.kryo.WireFormat.sortedSet;
import static com.torronix.scan.agent.serialization.scan.serializer.kryo.WireFormat.writeByteHeader;
import static com.torronix.scan.agent.serialization.scan.serializer.kryo.WireFormat.writeLong;
import static com.torronix.scan.agent.serialization.scan.serializer.kryo.WireFormat.writeVarInt;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.event2.ConfigurationResolutionDataWithFailureIds;
import com.torronix.scan.component.model.ComponentDependency2_0;
import com.torronix.scan.component.model.ComponentIdentity;
import com.torronix.scan.component.model.Component_2_0;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LongMapsWithListEventCodec extends AbstractKryoSerializer {

    public ConfigurationResolutionDataWithFailureIds readEvent(ScanInput in) {
        // Each call starts with an empty string list, so decoding depends only on this event's own
        // bytes.
        return readEvent(in, new ArrayList<>());
    }

    public void writeEvent(ConfigurationResolutionDataWithFailureIds value, ScanOutput out) {
        writeEvent(value, out, new HashMap<>());
    }

    public static void writeEvent(ConfigurationResolutionDataWithFailureIds event, ScanOutput out, Map<String, Integer> visitedStrings) {
        // Header bits select which fields follow.
        byte headerByte = writeByteHeader(packBits(
                isNonEmptyMap(event.identities),
                isNonEmptyMap(event.components),
                isNonEmptyMap(event.dependencies),
                isNonEmptyCollection(event.failureIds)
        ), out);
        // Field order here must stay identical to readEvent, because the reader has no field tags
        // and relies purely on the sequence of bits and bytes.
        if (isBitClear(headerByte, 0)) {
            writeGroupMap(event.identities, out, visitedStrings);
        }
        if (isBitClear(headerByte, 1)) {
            writeKeyedMap(event.components, out);
        }
        if (isBitClear(headerByte, 2)) {
            writeDoubleMap(event.dependencies, out);
        }
        // Failure ids are gated by isNonEmptyCollection, so an empty list writes nothing and
        // decodes as an immutable empty list.
        if (isBitClear(headerByte, 3)) {
            writeIdList(event.failureIds, out);
        }
    }

    /**
     * Identity values are written with the shared string table, and they are the only field in
     * this codec that touches it.
     */
    private static void writeGroupMap(Map<? extends Long, ? extends ComponentIdentity> values, ScanOutput out, Map<String, Integer> visitedStrings) {
        writeVarInt(values.size(), out);
        for (Long id : sortedSet(values.keySet())) {
            writeLong(id, out);
            PolymorphicEventSerializer.writeEvent(values.get(id), out, visitedStrings);
        }
    }

    /**
     * Writes the count, then each id and its component via IdListSerializer, with keys taken from
     * sortedSet rather than the map's iteration order.
     */
    private static void writeKeyedMap(Map<? extends Long, ? extends Component_2_0> values, ScanOutput out) {
        writeVarInt(values.size(), out);
        for (Long id : sortedSet(values.keySet())) {
            writeLong(id, out);
            IdListSerializer.writeIdEvent(values.get(id), out);
        }
    }

    /**
     * Dependency entries follow the same count-then-pairs layout, with values written by
     * MetricsSerializer.
     */
    private static void writeDoubleMap(Map<? extends Long, ? extends ComponentDependency2_0> values, ScanOutput out) {
        writeVarInt(values.size(), out);
        for (Long id : sortedSet(values.keySet())) {
            writeLong(id, out);
            MetricsSerializer.writeMetrics(values.get(id), out);
        }
    }

    /**
     * The list is written in its own order without sorting, so duplicates are kept. For example,
     * [9, 1, 9] becomes count 3, then 9, 1, 9.
     */
    private static void writeIdList(List<? extends Long> values, ScanOutput out) {
        writeVarInt(values.size(), out);
        for (Long id : values) {
            writeLong(id, out);
        }
    }

    /**
     * Reads the header, then each field in bit order, using the matching value reader for every
     * present map. A set bit skips the field and substitutes an immutable empty collection.
     */
    public static ConfigurationResolutionDataWithFailureIds readEvent(ScanInput in, List<String> visitedStrings) {
        byte headerByte = readByte(in);
        Map<Long, ComponentIdentity> identities = isBitClear(headerByte, 0) ? KryoReadUtil.readPlainMap(() -> readLong(in), () -> PolymorphicEventSerializer.readEvent(in, visitedStrings), in) : Collections.emptyMap();
        Map<Long, Component_2_0> components = isBitClear(headerByte, 1) ? KryoReadUtil.readPlainMap(() -> readLong(in), () -> IdListSerializer.readIdEvent(in), in) : Collections.emptyMap();
        Map<Long, ComponentDependency2_0> dependencies = isBitClear(headerByte, 2) ? KryoReadUtil.readPlainMap(() -> readLong(in), () -> MetricsSerializer.readMetrics(in), in) : Collections.emptyMap();
        List<Long> failureIds = isBitClear(headerByte, 3) ? KryoReadUtil.readPlainList(() -> readLong(in), in) : Collections.emptyList();
        return new ConfigurationResolutionDataWithFailureIds(identities, components, dependencies, failureIds);
    }

    @Override
    public void writeValue(Object value, ScanOutput out) {
        // The cast is unchecked, so passing any other type throws ClassCastException.
        writeEvent((ConfigurationResolutionDataWithFailureIds) value, out);
    }

    @Override
    public Object readValue(ScanInput in) {
        return readEvent(in);
    }
}
