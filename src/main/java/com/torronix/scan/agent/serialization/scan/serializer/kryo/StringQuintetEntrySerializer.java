/*
 * Encodes a ComponentIdentity as a byte header and up to five strings (group, artifact, version,
 * extension, classifier), each written through the event's shared string table. group, artifact
 * and extension are skipped when empty and read back as "". version and classifier are skipped
 * only when null and read back as null.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.dependency.resolution.ComponentIdentity;
import java.util.List;
import java.util.Map;

public class StringQuintetEntrySerializer {
    static void writeEntry(
        final ComponentIdentity E,
        final ScanOutput Y,
        final Map<String, Integer> stringsInY
    ) {
        // Bits 0 to 4 follow argument order; the two isNotNull checks keep null separate from an
        // empty string for version and classifier.
        byte compressedHeader = BitPacker.packBits(
            WireFormat.isNonEmpty(E.group),
            WireFormat.isNonEmpty(E.artifact),
            WireFormat.isNotNull(E.version),
            WireFormat.isNonEmpty(E.extension),
            WireFormat.isNotNull(E.classifier));
        compressedHeader = WireFormat.writeByteHeader(compressedHeader, Y);
        // The five strings are written in bit order, and readEntry must read them in that order
        // because they share one string table.
        if (BitPacker.isBitClear(compressedHeader, 0)) {
            WireFormat.writeString(E.group, Y, stringsInY);
        }
        if (BitPacker.isBitClear(compressedHeader, 1)) {
            WireFormat.writeString(E.artifact, Y, stringsInY);
        }
        if (BitPacker.isBitClear(compressedHeader, 2)) {
            WireFormat.writeString(E.version, Y, stringsInY);
        }
        if (BitPacker.isBitClear(compressedHeader, 3)) {
            WireFormat.writeString(E.extension, Y, stringsInY);
        }
        if (BitPacker.isBitClear(compressedHeader, 4)) {
            WireFormat.writeString(E.classifier, Y, stringsInY);
        }
    }

    static ComponentIdentity readEntry(
        final ScanInput Y,
        final List<String> stringsRead
    ) {
        byte flags = KryoReadUtil.readByte(Y);
        String group = "";
        if (BitPacker.isBitClear(flags, 0)) {
            group = KryoReadUtil.readString(Y, stringsRead);
        }
        String artifact = "";
        if (BitPacker.isBitClear(flags, 1)) {
            artifact = KryoReadUtil.readString(Y, stringsRead);
        }
        // Starts as null, unlike group, artifact and extension, so a version the writer skipped
        // for being null stays null.
        String version = null;
        if (BitPacker.isBitClear(flags, 2)) {
            version = KryoReadUtil.readString(Y, stringsRead);
        }
        String extension = "";
        if (BitPacker.isBitClear(flags, 3)) {
            extension = KryoReadUtil.readString(Y, stringsRead);
        }
        // The same null default as version, mirroring the writer's isNotNull check on classifier.
        String classifier = null;
        if (BitPacker.isBitClear(flags, 4)) {
            classifier = KryoReadUtil.readString(Y, stringsRead);
        }
        return new ComponentIdentity(
            group,
            artifact,
            version,
            extension,
            classifier);
    }
}
