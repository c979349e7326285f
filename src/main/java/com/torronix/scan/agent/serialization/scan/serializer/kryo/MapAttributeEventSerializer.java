/*
 * Writes and reads a DockerImageIdentity. Each value is a three-bit header, then the purl, the
 * digest and the annotations map, each present only when its bit is clear. Both methods are
 * package-private and are called once per image by DockerImageResolutionDataSerializer with its
 * string table.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.docker.model.DockerImageIdentity;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class MapAttributeEventSerializer {


    static void writeEvent(DockerImageIdentity event, ScanOutput out, Map<String, Integer> visitedStrings) {
        byte flags = WireFormat.writeByteHeader(BitPacker.packBits(
                WireFormat.isNonEmpty(event.purl),
                WireFormat.isNotNull(event.digest),
                WireFormat.isNonEmptyMap(event.annotations)
        ), out);

        if (BitPacker.isBitClear(flags, 0)) {
            WireFormat.writeString(event.purl, out, visitedStrings);
        }
        if (BitPacker.isBitClear(flags, 1)) {
            WireFormat.writeString(event.digest, out, visitedStrings);
        }
        if (BitPacker.isBitClear(flags, 2)) {
            writeMap(event.annotations, out, visitedStrings);
        }
    }

    /**
     * Writes a var-int size, then each key directly followed by its value. Keys come from
     * WireFormat.sortedSet, so the written order is set by that helper, not by the map's own
     * iteration order.
     */
    private static void writeMap(Map<? extends String, ? extends String> values, ScanOutput out, Map<String, Integer> visitedStrings) {
        WireFormat.writeVarInt(values.size(), out);
        for(String key: WireFormat.sortedSet(values.keySet())) {
            WireFormat.writeString(key, out, visitedStrings);
            WireFormat.writeString(values.get(key), out, visitedStrings);
        }
    }

    /**
     * Absent fields become an empty purl, a null digest and an empty map. For each entry,
     * readPlainMap calls the key reader and then the value reader, matching the key-then-value
     * order of writeMap.
     */
    static DockerImageIdentity readEvent(ScanInput in, List<String> visitedStrings) {
        byte flags = KryoReadUtil.readByte(in);
        String purl = BitPacker.isBitClear(flags, 0) ? KryoReadUtil.readString(in, visitedStrings) : "";
        String digest = BitPacker.isBitClear(flags, 1) ? KryoReadUtil.readString(in, visitedStrings) : null;
        Map<String, String> annotations = BitPacker.isBitClear(flags, 2) ? KryoReadUtil.readPlainMap(
                () -> KryoReadUtil.readString(in, visitedStrings),
                () -> KryoReadUtil.readString(in, visitedStrings),
                in
        ) : Collections.emptyMap();
        return new DockerImageIdentity(
                purl,
                digest,
                annotations
        );
    }
}
