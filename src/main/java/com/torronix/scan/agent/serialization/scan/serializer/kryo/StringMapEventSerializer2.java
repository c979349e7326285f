/*
 * Converts a Repository_1_0 to bytes and back: a header byte, then an id, a name, a type and a
 * properties map, each gated by one of bits 0 to 3. Map values are handed to
 * ObjectGraphSerializer, which receives the same string table as this class. Keys are written in
 * sorted order, so equal maps give the same bytes. Reader and writer must keep the same field and
 * bit order.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.event2.Repository_1_0;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StringMapEventSerializer2 extends AbstractKryoSerializer {

    public Repository_1_0 read(ScanInput kin) {
        final List visitedStrings = new ArrayList();
        return readFields(kin, visitedStrings);
    }

    public void writeValue(Repository_1_0 event, ScanOutput out) {
        final Map visitedStrings = new HashMap();
        writeFields(event, out, visitedStrings);
    }

    /**
     * The bits follow the predicate order: id, name, type, properties.
     */
    public static void writeFields(Repository_1_0 event, ScanOutput out, Map<String, Integer> visitedStrings) {
        // the header byte's bits tell which fields follow
        final byte flags = WireFormat.writeByteHeader(BitPacker.packBits(
                WireFormat.isNonZero(event.repositoryId)
            ,   WireFormat.isNonEmpty(event.name)
            ,   WireFormat.isNonEmpty(event.type)
            ,   WireFormat.isNonEmptyMap(event.properties)
        ), out);

        // The id is a fixed-width long, read back with readLong.
        if (BitPacker.isBitClear((short) flags, 0)) WireFormat.writeLong(event.repositoryId, out);

        if (BitPacker.isBitClear((short) flags, 1)) WireFormat.writeString(event.name, out, visitedStrings);

        if (BitPacker.isBitClear((short) flags, 2)) WireFormat.writeString(event.type, out, visitedStrings);

        // The properties map is gated by isNonEmptyMap, so on read an empty map and a skipped map
        // both become Collections.emptyMap().
        if (BitPacker.isBitClear((short) flags, 3)) writeMap(event.properties, out, visitedStrings);

    }

    /**
     * Writes a varint entry count, then each key followed by its value. A Map holds no duplicate
     * keys, so each key is written once.
     */
    private static void writeMap(final Map<? extends String, ?> map, ScanOutput out, Map<String, Integer> visitedStrings) {
        WireFormat.writeVarInt(map.size(), out);
        // Sorting the keys removes any dependence on the map's iteration order. For example, keys
        // b and a are always written as a then b.
        for (final String key : WireFormat.sortedSet(map.keySet())) {
            WireFormat.writeString(key, out, visitedStrings);
            // The value goes through ObjectGraphSerializer with the same string table, so its
            // strings share back references with the keys.
            ObjectGraphSerializer.writeObject(map.get(key), out, visitedStrings);
        }
    }

    /**
     * For example, a header with only bit 3 set gives an id, name and type read from the stream
     * and an empty properties map.
     */
    public static Repository_1_0 readFields(ScanInput in, List<String> visitedStrings) {
        final byte flags = KryoReadUtil.readByte(in);

        final long id = BitPacker.isBitClear((short) flags, 0) ? KryoReadUtil.readLong(in) : 0L;

        final String name = BitPacker.isBitClear((short) flags, 1) ? KryoReadUtil.readString(in, visitedStrings) : "";

        final String type = BitPacker.isBitClear((short) flags, 2) ? KryoReadUtil.readString(in, visitedStrings) : "";

        // readPlainMap reads the count, then alternates the key supplier and the value supplier,
        // mirroring writeMap.
        final Map<String, Object> properties = BitPacker.isBitClear((short) flags, 3) ? KryoReadUtil.readPlainMap(
            () -> KryoReadUtil.readString(in, visitedStrings),
            () -> ObjectGraphSerializer.readObject(in, visitedStrings),
            in
        ) : Collections.emptyMap();

        // The fields are passed in header-bit order.
        return new Repository_1_0(
            id,
            name,
            type,
            properties
        );
    }

    /**
     * A value of another type fails the cast with ClassCastException.
     */
    @Override
    public void writeValue(Object value, ScanOutput kout) {
        writeValue((Repository_1_0) value, kout);
    }

    @Override
    public Object readValue(ScanInput kin) {
        return read(kin);
    }

}
