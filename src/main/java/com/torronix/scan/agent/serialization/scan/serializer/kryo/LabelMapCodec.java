/*
 * Encodes FileRefRoots as its rootPaths map: a varint entry count, then each RootPathType key as
 * an enum and its path as a string. There is no header, so the map is always written and always
 * read back. serialize and deserialize start a fresh string table, and the static methods share a
 * caller's table.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.sbt.fileref.FileRefRoots;
import com.torronix.scan.sbt.fileref.RootPathType;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LabelMapCodec extends AbstractKryoSerializer {

    public FileRefRoots deserialize(ScanInput kin) {
        return readFields(kin, new ArrayList<>());
    }

    public void serialize(FileRefRoots value, ScanOutput kout) {
        writeFields(value, kout, new HashMap<>());
    }

    /**
     * rootPaths is written with no null check and no header, so it must be non-null. An empty map
     * writes just a count of zero.
     */
    public static void writeFields(FileRefRoots event, final ScanOutput out, final Map<String, Integer> visitedStrings) {
        writeLabelMap(event.rootPaths, out, visitedStrings);
    }

    /**
     * Keys go through writeEnum and values through writeString, in the order WireFormat.sortedSet
     * gives the keys. The string table is shared across all values.
     */
    private static void writeLabelMap(Map<? extends RootPathType, ? extends String> values,
                                      final ScanOutput out, final Map<String, Integer> visitedStrings) {
        WireFormat.writeVarInt(values.size(), out);
        for (RootPathType key : WireFormat.sortedSet(values.keySet())) {
            WireFormat.writeEnum(key, out);
            WireFormat.writeString(values.get(key), out, visitedStrings);
        }
    }

    public static FileRefRoots readFields(ScanInput in, List<String> visitedStrings) {
        // Keys are decoded against RootPathType.values(), the same enum that writeEnum received on
        // the write side. The cast narrows readEnum's result to that type.
        Map<RootPathType, String> rootPaths = KryoReadUtil.readPlainMap(
            () -> (RootPathType) KryoReadUtil.readEnum(RootPathType.values(), in),
            () -> KryoReadUtil.readString(in, visitedStrings),
            in
        );
        return new FileRefRoots(rootPaths);
    }

    @Override
    public void writeValue(Object object, ScanOutput kout) {
        serialize((FileRefRoots) object, kout);
    }

    @Override
    public Object readValue(ScanInput kin) {
        return deserialize(kin);
    }

}
