/*
 * Encodes ConfigurationResolutionData as a header byte whose low four bits gate four long-keyed
 * maps: identities, components, dependencies and failures. Each map that is written consists of a
 * varint count followed by key/value pairs, with keys taken from sortedSet and each value handed
 * to its own serializer. The reader rebuilds each map through readPlainMap, using the matching
 * value reader. A string table, a Map on write and a List on read, is passed only to the identity
 * and failure value serializers, and the no-argument entry points start each event with an empty
 * table.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import static com.torronix.scan.agent.serialization.scan.serializer.kryo.BitPacker.isBitClear;
import static com.torronix.scan.agent.serialization.scan.serializer.kryo.BitPacker.packBits;
import static com.torronix.scan.agent.serialization.scan.serializer.kryo.KryoReadUtil.readByte;
import static com.torronix.scan.agent.serialization.scan.serializer.kryo.KryoReadUtil.readLong;
import static com.torronix.scan.agent.serialization.scan.serializer.kryo.WireFormat.isNonEmptyMap;
import static com.torronix.scan.agent.serialization.scan.serializer.kryo.WireFormat.isNotNull;
import static com.torronix.scan.agent.serialization.scan.serializer.kryo.WireFormat.sortedSet;
import static com.torronix.scan.agent.serialization.scan.serializer.kryo.WireFormat.writeByteHeader;
import static com.torronix.scan.agent.serialization.scan.serializer.kryo.WireFormat.writeLong;
import static com.torronix.scan.agent.serialization.scan.serializer.kryo.WireFormat.writeVarInt;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.event2.ConfigurationResolutionData;
import com.torronix.scan.component.model.ComponentDependency2_0;
import com.torronix.scan.component.model.ComponentIdentity;
import com.torronix.scan.component.model.Component_2_0;
import com.torronix.scan.event.cache.failure.ExceptionTree;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LongMapsEventCodec extends AbstractKryoSerializer {

    public ConfigurationResolutionData readEvent(ScanInput in) {
        // Each call gets its own empty list, so no string state carries over from one event to the
        // next.
        return readEvent(in, new ArrayList<>());
    }

    public void writeEvent(ConfigurationResolutionData value, ScanOutput out) {
        writeEvent(value, out, new HashMap<>());
    }

    public static void writeEvent(ConfigurationResolutionData event, ScanOutput out, Map<String, Integer> visitedStrings) {
        // Header bits select which fields follow.
        byte headerByte = writeByteHeader(packBits(
                isNonEmptyMap(event.identities),
                isNonEmptyMap(event.components),
                isNonEmptyMap(event.dependencies),
                isNotNull(event.failures)
        ), out);
        // The maps are written in bit order 0 to 3, and readEvent consumes them in exactly that
        // sequence. Reordering either side would misalign every field after the change.
        if (isBitClear(headerByte, 0)) {
            writeGroupMap(event.identities, out, visitedStrings);
        }
        if (isBitClear(headerByte, 1)) {
            writeKeyedMap(event.components, out);
        }
        if (isBitClear(headerByte, 2)) {
            writeDoubleMap(event.dependencies, out);
        }
        // Failures are gated by isNotNull rather than isNonEmptyMap. A non-null but empty failures
        // map is therefore still written, as a count of 0, and reads back as an empty map instead
        // of null.
        if (isBitClear(headerByte, 3)) {
            writeNestedMap(event.failures, out, visitedStrings);
        }
    }

    /**
     * Writes the entry count, then each id with its identity, following the key order from
     * sortedSet rather than the map's own iteration order. For example, a two-entry map yields a
     * varint 2 followed by two key/value pairs.
     */
    private static void writeGroupMap(Map<? extends Long, ? extends ComponentIdentity> values, ScanOutput out, Map<String, Integer> visitedStrings) {
        writeVarInt(values.size(), out);
        for (Long id : sortedSet(values.keySet())) {
            writeLong(id, out);
            PolymorphicEventSerializer.writeEvent(values.get(id), out, visitedStrings);
        }
    }

    /**
     * Uses the same count-then-pairs layout; component values go through IdListSerializer, which
     * takes no string table.
     */
    private static void writeKeyedMap(Map<? extends Long, ? extends Component_2_0> values, ScanOutput out) {
        writeVarInt(values.size(), out);
        for (Long id : sortedSet(values.keySet())) {
            writeLong(id, out);
            IdListSerializer.writeIdEvent(values.get(id), out);
        }
    }

    /**
     * Dependency values go through MetricsSerializer, also without the string table.
     */
    private static void writeDoubleMap(Map<? extends Long, ? extends ComponentDependency2_0> values, ScanOutput out) {
        writeVarInt(values.size(), out);
        for (Long id : sortedSet(values.keySet())) {
            writeLong(id, out);
            MetricsSerializer.writeMetrics(values.get(id), out);
        }
    }

    /**
     * Failure trees share the string table with the identities. Because the identities are written
     * first on both sides, the table evolves in the same order during read and write.
     */
    private static void writeNestedMap(Map<? extends Long, ? extends ExceptionTree> values, ScanOutput out, Map<String, Integer> visitedStrings) {
        writeVarInt(values.size(), out);
        for (Long id : sortedSet(values.keySet())) {
            writeLong(id, out);
            EventListSerializer.writeEventList(values.get(id), out, visitedStrings);
        }
    }

    /**
     * Reads the header, then each map in bit order. A set bit consumes no bytes and yields the
     * immutable Collections.emptyMap, so callers cannot add entries to a decoded empty map.
     */
    public static ConfigurationResolutionData readEvent(ScanInput in, List<String> visitedStrings) {
        byte headerByte = readByte(in);
        // The key reader and value reader given to readPlainMap must mirror writeGroupMap: a long
        // key, then a PolymorphicEventSerializer value that reads from the same string list.
        Map<Long, ComponentIdentity> identities = isBitClear(headerByte, 0) ? KryoReadUtil.readPlainMap(() -> readLong(in), () -> PolymorphicEventSerializer.readEvent(in, visitedStrings), in) : Collections.emptyMap();
        Map<Long, Component_2_0> components = isBitClear(headerByte, 1) ? KryoReadUtil.readPlainMap(() -> readLong(in), () -> IdListSerializer.readIdEvent(in), in) : Collections.emptyMap();
        Map<Long, ComponentDependency2_0> dependencies = isBitClear(headerByte, 2) ? KryoReadUtil.readPlainMap(() -> readLong(in), () -> MetricsSerializer.readMetrics(in), in) : Collections.emptyMap();
        // Unlike the other maps, a missing failures map decodes as null. This matches the
        // isNotNull check on the writer side.
        Map<Long, ExceptionTree> failures = isBitClear(headerByte, 3) ? KryoReadUtil.readPlainMap(() -> readLong(in), () -> EventListSerializer.readEventList(in, visitedStrings), in) : null;
        return new ConfigurationResolutionData(identities, components, dependencies, failures);
    }

    @Override
    public void writeValue(Object value, ScanOutput out) {
        // The cast is unchecked, so a value of another type fails with ClassCastException before
        // any byte is written.
        writeEvent((ConfigurationResolutionData) value, out);
    }

    @Override
    public Object readValue(ScanInput in) {
        return readEvent(in);
    }
}
