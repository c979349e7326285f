/*
 * Encodes a FileRefRoots event as its map from FileRootKind to path: a varint entry count, then
 * for each key, in WireFormat.sortedSet order, the enum followed by its path string. There is no
 * header byte, so an empty map costs only the count. The public entry methods create the string
 * tables that the path strings go through.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StringMapEventSerializer extends AbstractKryoSerializer {

    public com.torronix.scan.event2.FileRefRoots readStringMapEvent(ScanInput kin) {
        List<String> visitedStrings = new ArrayList<>();
        return readStringMapEventBody(kin, visitedStrings);
    }

    public void writeStringMapEvent(com.torronix.scan.event2.FileRefRoots value, ScanOutput kout) {
        Map<String, Integer> visitedStrings = new HashMap<>();
        writeStringMapEventBody(value, kout, visitedStrings);
    }

    public static void writeStringMapEventBody(
            com.torronix.scan.event2.FileRefRoots event, ScanOutput out, Map<String, Integer> visitedStrings) {
        writeEnumStringMap(event.rootPaths, out, visitedStrings);
    }

    private static void writeEnumStringMap(
            Map<? extends com.torronix.scan.fileroot.FileRootKind, ? extends String> values,
            ScanOutput out,
            Map<String, Integer> visitedStrings) {
        WireFormat.writeVarInt(values.size(), out);
        // Walking the keys through sortedSet fixes the byte order no matter how the map itself
        // iterates.
        for (com.torronix.scan.fileroot.FileRootKind k : WireFormat.sortedSet(values.keySet())) {
            WireFormat.writeEnum(k, out);
            WireFormat.writeString(values.get(k), out, visitedStrings);
        }
    }

    public static com.torronix.scan.event2.FileRefRoots readStringMapEventBody(ScanInput in, List<String> visitedStrings) {
        // readPlainMap reads a key and then a value for each entry, matching the writer's
        // enum-then-string order.
        Map<com.torronix.scan.fileroot.FileRootKind, String> rootPaths = KryoReadUtil.readPlainMap(
                () -> KryoReadUtil.readEnum(com.torronix.scan.fileroot.FileRootKind.values(), in),
                () -> KryoReadUtil.readString(in, visitedStrings),
                in);
        com.torronix.scan.event2.FileRefRoots event = new com.torronix.scan.event2.FileRefRoots(rootPaths);
        return event;
    }

    @Override
    public void writeValue(Object value, ScanOutput kout) {
        // The cast throws ClassCastException for any value that is not a FileRefRoots.
        this.writeStringMapEvent((com.torronix.scan.event2.FileRefRoots) value, kout);
    }

    @Override
    public Object readValue(ScanInput kin) {
        return this.readStringMapEvent(kin);
    }

}
