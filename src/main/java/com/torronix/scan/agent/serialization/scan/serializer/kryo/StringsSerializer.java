/*
 * Encodes a ComponentIdentity as a header byte plus up to five strings: scope, name, version,
 * location and tarball, guarded by bits 0 to 4. All five go through the caller's string table in
 * that order, and readStrings consumes them in the same order. Name and version are tested for
 * emptiness and fall back to the empty string. Scope, location and tarball are tested for null and
 * fall back to null.
 */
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

    static void writeStrings(ComponentIdentity event, ScanOutput out, Map<String, Integer> visitedStrings) {
        // Five predicates are packed, so bits 0 to 4 of the byte are in use. packBits must place
        // them in argument order for the bit checks below to line up with the fields.
        byte FLAGS = WireFormat.writeByteHeader(BitPacker.packBits(WireFormat.isNotNull(event.scope), WireFormat.isNonEmpty(event.name), WireFormat.isNonEmpty(event.version), WireFormat.isNotNull(event.location), WireFormat.isNotNull(event.tarball)), out);

        if (BitPacker.isBitClear(FLAGS, 0)) {
            WireFormat.writeString(event.scope, out, visitedStrings);
        }
        if (BitPacker.isBitClear(FLAGS, 1)) {
            WireFormat.writeString(event.name, out, visitedStrings);
        }
        if (BitPacker.isBitClear(FLAGS, 2)) {
            WireFormat.writeString(event.version, out, visitedStrings);
        }
        if (BitPacker.isBitClear(FLAGS, 3)) {
            WireFormat.writeString(event.location, out, visitedStrings);
        }
        if (BitPacker.isBitClear(FLAGS, 4)) {
            WireFormat.writeString(event.tarball, out, visitedStrings);
        }
    }

    static ComponentIdentity readStrings(ScanInput in, List<String> visitedStrings) {
        byte FLAGS = KryoReadUtil.readByte(in);

        // Which strings are present is known only from the header, so FLAGS is read first and each
        // field is decided from it before any string read.
        String scope = BitPacker.isBitClear(FLAGS, 0) ? KryoReadUtil.readString(in, visitedStrings) : null;
        String name = BitPacker.isBitClear(FLAGS, 1) ? KryoReadUtil.readString(in, visitedStrings) : "";
        String version = BitPacker.isBitClear(FLAGS, 2) ? KryoReadUtil.readString(in, visitedStrings) : "";
        String location = BitPacker.isBitClear(FLAGS, 3) ? KryoReadUtil.readString(in, visitedStrings) : null;
        String tarball = BitPacker.isBitClear(FLAGS, 4) ? KryoReadUtil.readString(in, visitedStrings) : null;

        return new ComponentIdentity(scope, name, version, location, tarball);
    }
}
