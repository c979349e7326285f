/*
 * Writes and reads a Capability as three optional strings behind a one-byte header inside a
 * caller's stream, sharing the caller's string table. The reader uses bits 0 to 2 in order, and
 * the first two strings default to empty while the third defaults to null.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.component.model.Capability;

import java.util.List;
import java.util.Map;

/**
 * Exposes only package-private static helpers, so it is used from other serializers and not
 * registered on its own.
 */
public class TripleStringSerializer {

    static void writeEventFields(Capability event, ScanOutput out, Map<String, Integer> visitedStrings) {
        // Group and name are tested for emptiness and version for null, which decides whether a
        // missing value reads back as an empty string or null.
        byte header = WireFormat.writeByteHeader(BitPacker.packBits(
            WireFormat.isNonEmpty(event.group),
            WireFormat.isNonEmpty(event.name),
            WireFormat.isNotNull(event.version)), out);
        if (BitPacker.isBitClear(header, 0)) {
            WireFormat.writeString(event.group, out, visitedStrings);
        }
        if (BitPacker.isBitClear(header, 1)) {
            WireFormat.writeString(event.name, out, visitedStrings);
        }
        if (BitPacker.isBitClear(header, 2)) {
            WireFormat.writeString(event.version, out, visitedStrings);
        }
    }

    /**
     * Reads up to three strings in bit order. A header with only bit 2 clear gives empty group and
     * name and the one string present as version.
     */
    static Capability readEventFields(ScanInput in, List<String> visitedStrings) {
        byte header = KryoReadUtil.readByte(in);
        String group = BitPacker.isBitClear(header, 0) ? KryoReadUtil.readString(in, visitedStrings) : "";
        String name = BitPacker.isBitClear(header, 1) ? KryoReadUtil.readString(in, visitedStrings) : "";
        // Null rather than an empty string when bit 2 is set.
        String version = BitPacker.isBitClear(header, 2) ? KryoReadUtil.readString(in, visitedStrings) : null;
        return new Capability(group, name, version);
    }

}
