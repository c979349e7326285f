/*
 * Serializes a FileRefRoots, a map from PathRoot to path string, as an entry count followed by
 * enum-and-string pairs, and reads it back into a map. writeEvent and readEvent start a fresh
 * string table for each top-level event. The static write and read take the caller's table so the
 * map can sit inside a larger event. writeValue and readValue are the untyped entry points that
 * cast to and from FileRefRoots.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.npm.fileref.FileRefRoots;
import com.torronix.scan.npm.fileref.PathRoot;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AttributeMapEventSerializer extends AbstractKryoSerializer {

    public FileRefRoots readEvent(ScanInput kin) {
        return read(kin, new ArrayList<>());
    }

    public void writeEvent(FileRefRoots value, ScanOutput kout) {
        write(value, kout, new HashMap<>());
    }

    public static void write(FileRefRoots payload, ScanOutput out, Map<String, Integer> visitedStrings) {
        writeRootPaths(payload.rootPaths, out, visitedStrings);
    }

    private static void writeRootPaths(Map<? extends PathRoot, ? extends String> rootPaths, ScanOutput out, Map<String, Integer> visitedStrings) {
        WireFormat.writeVarInt(rootPaths.size(), out);
        // The reader rebuilds a map from the pairs, so the key order chosen here shapes only the
        // byte layout, not the decoded result.
        for (PathRoot pathRoot : WireFormat.sortedSet(rootPaths.keySet())) {
            WireFormat.writeEnum(pathRoot, out);
            WireFormat.writeString(rootPaths.get(pathRoot), out, visitedStrings);
        }
    }

    public static FileRefRoots read(ScanInput in, List<String> visitedStrings) {
        // The key supplier reads an enum and the value supplier a string from the same stream,
        // mirroring each pair written in writeRootPaths.
        Map<PathRoot, String> rootPaths = KryoReadUtil.readPlainMap(
            () -> KryoReadUtil.readEnum(PathRoot.values(), in),
            () -> KryoReadUtil.readString(in, visitedStrings),
            in
        );
        return new FileRefRoots(rootPaths);
    }

    @Override
    public void writeValue(Object value, ScanOutput kout) {
        writeEvent((FileRefRoots) value, kout);
    }

    @Override
    public Object readValue(ScanInput kin) {
        return readEvent(kin);
    }
}
