package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.npm.model.ComponentIdentity;

import java.util.List;
import java.util.Map;

/**
 * Writes and reads {@link ComponentIdentity} values in the binary scan format.
 */
public class StringsSerializer {

    /**
     * Header bits 0 to 4 map to scope, name, version, location and tarball. All five share the
     * caller's string table, so their write order fixes the string indices.
     */
    static void writeStrings(ComponentIdentity event, ScanOutput out, Map<String, Integer> visitedStrings) {
        byte FLAGS = FieldWriter.writeByteHeader(BitFlags.packBits(FieldWriter.isNotNull(event.scope), FieldWriter.isNonEmpty(event.name), FieldWriter.isNonEmpty(event.version), FieldWriter.isNotNull(event.location), FieldWriter.isNotNull(event.tarball)), out);

        if (BitFlags.isBitClear(FLAGS, 0)) {
            FieldWriter.writeString(event.scope, out, visitedStrings);
        }
        if (BitFlags.isBitClear(FLAGS, 1)) {
            FieldWriter.writeString(event.name, out, visitedStrings);
        }
        if (BitFlags.isBitClear(FLAGS, 2)) {
            FieldWriter.writeString(event.version, out, visitedStrings);
        }
        if (BitFlags.isBitClear(FLAGS, 3)) {
            FieldWriter.writeString(event.location, out, visitedStrings);
        }
        if (BitFlags.isBitClear(FLAGS, 4)) {
            FieldWriter.writeString(event.tarball, out, visitedStrings);
        }
    }

    /**
     * Must read the five strings in the writer's order so that string-table indices stay aligned.
     */
    static ComponentIdentity readStrings(ScanInput in, List<String> visitedStrings) {
        byte FLAGS = FieldReader.readByte(in);

        // Scope, location and tarball restore as null when absent.
        String scope = BitFlags.isBitClear(FLAGS, 0) ? FieldReader.readString(in, visitedStrings) : null;
        // Name and version restore as "" when absent, not null.
        String name = BitFlags.isBitClear(FLAGS, 1) ? FieldReader.readString(in, visitedStrings) : "";
        String version = BitFlags.isBitClear(FLAGS, 2) ? FieldReader.readString(in, visitedStrings) : "";
        String location = BitFlags.isBitClear(FLAGS, 3) ? FieldReader.readString(in, visitedStrings) : null;
        String tarball = BitFlags.isBitClear(FLAGS, 4) ? FieldReader.readString(in, visitedStrings) : null;

        return new ComponentIdentity(scope, name, version, location, tarball);
    }
}
