/*
 * Encodes ConfigurationResolutionDataV2 as a header byte gating three long-keyed maps and a list
 * of failure ids. Each map is written as a varint count and key/value pairs in sortedSet order,
 * and the id list is written as a count and its longs in list order. Components here are
 * Component_2_1 values handled by IdValueSerializer. The string table is threaded only through the
 * identity values, and the no-argument entry points supply a fresh one per event.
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
import com.torronix.scan.event2.ConfigurationResolutionDataV2;
import com.torronix.scan.component.model.ComponentDependency2_0;
import com.torronix.scan.component.model.ComponentIdentity;
import com.torronix.scan.component.model.Component_2_1;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LongMapsWithKeyListEventCodec extends AbstractKryoSerializer {

    public ConfigurationResolutionDataV2 readEvent(ScanInput in) {
        // A fresh list per call means string references never span two events decoded through this
        // entry point.
        return readEvent(in, new ArrayList<>());
    }

    public void writeEvent(ConfigurationResolutionDataV2 value, ScanOutput out) {
        writeEvent(value, out, new HashMap<>());
    }

    public static void writeEvent(ConfigurationResolutionDataV2 event, ScanOutput out, Map<String, Integer> visitedStrings) {
        // Header bits select which fields follow.
        byte headerByte = writeByteHeader(packBits(
                isNonEmptyMap(event.identities),
                isNonEmptyMap(event.components),
                isNonEmptyMap(event.dependencies),
                isNonEmptyCollection(event.failureIds)
        ), out);
        // Fields are emitted in bit order 0 to 3, the same order readEvent consumes them.
        if (isBitClear(headerByte, 0)) {
            writeGroupMap(event.identities, out, visitedStrings);
        }
        if (isBitClear(headerByte, 1)) {
            // Unchecked generic cast of the components field to the map type that writeKeyedMap
            // accepts.
            writeKeyedMap((Map<Long, ? extends Component_2_1>) event.components, out);
        }
        if (isBitClear(headerByte, 2)) {
            writeDoubleMap(event.dependencies, out);
        }
        // An empty failureIds list leaves nothing after the dependencies map. It reads back as an
        // immutable empty list, not as the original list instance.
        if (isBitClear(headerByte, 3)) {
            writeIdList(event.failureIds, out);
        }
    }

    private static void writeGroupMap(Map<? extends Long, ? extends ComponentIdentity> values, ScanOutput out, Map<String, Integer> visitedStrings) {
        writeVarInt(values.size(), out);
        for (Long id : sortedSet(values.keySet())) {
            writeLong(id, out);
            PolymorphicEventSerializer.writeEvent(values.get(id), out, visitedStrings);
        }
    }

    /**
     * The layout matches the other maps, but each value is written by IdValueSerializer. readEvent
     * must use IdValueSerializer.readIdValue for the same bytes.
     */
    private static void writeKeyedMap(Map<? extends Long, ? extends Component_2_1> values, ScanOutput out) {
        writeVarInt(values.size(), out);
        for (Long id : sortedSet(values.keySet())) {
            writeLong(id, out);
            IdValueSerializer.writeIdValue(values.get(id), out);
        }
    }

    private static void writeDoubleMap(Map<? extends Long, ? extends ComponentDependency2_0> values, ScanOutput out) {
        writeVarInt(values.size(), out);
        for (Long id : sortedSet(values.keySet())) {
            writeLong(id, out);
            MetricsSerializer.writeMetrics(values.get(id), out);
        }
    }

    /**
     * The ids are not sorted, so their order and any duplicates survive a round trip. For example,
     * [5, 5, 2] is written as count 3, then 5, 5, 2.
     */
    private static void writeIdList(List<? extends Long> values, ScanOutput out) {
        writeVarInt(values.size(), out);
        for (Long id : values) {
            writeLong(id, out);
        }
    }

    public static ConfigurationResolutionDataV2 readEvent(ScanInput in, List<String> visitedStrings) {
        byte headerByte = readByte(in);
        // Each present map is read with a long key reader and the value reader that matches its
        // writer. Absent maps consume no bytes.
        Map<Long, ComponentIdentity> identities = isBitClear(headerByte, 0) ? KryoReadUtil.readPlainMap(() -> readLong(in), () -> PolymorphicEventSerializer.readEvent(in, visitedStrings), in) : Collections.emptyMap();
        Map<Long, Component_2_1> components = isBitClear(headerByte, 1) ? KryoReadUtil.readPlainMap(() -> readLong(in), () -> IdValueSerializer.readIdValue(in), in) : Collections.emptyMap();
        Map<Long, ComponentDependency2_0> dependencies = isBitClear(headerByte, 2) ? KryoReadUtil.readPlainMap(() -> readLong(in), () -> MetricsSerializer.readMetrics(in), in) : Collections.emptyMap();
        // readPlainList reads the count and then that many longs, mirroring writeIdList.
        List<Long> failureIds = isBitClear(headerByte, 3) ? KryoReadUtil.readPlainList(() -> readLong(in), in) : Collections.emptyList();
        return new ConfigurationResolutionDataV2(identities, components, dependencies, failureIds);
    }

    @Override
    public void writeValue(Object value, ScanOutput out) {
        // The cast is unchecked, so a value of another type fails with ClassCastException.
        writeEvent((ConfigurationResolutionDataV2) value, out);
    }

    @Override
    public Object readValue(ScanInput in) {
        return readEvent(in);
    }
}
