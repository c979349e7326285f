/*
 * Writes and reads one Project record inside a larger event. A short header has ten bits: nine
 * mark which body fields follow, and the tenth holds the excluded flag itself. The class has no
 * base type and no instance state, and its package-private static methods are called once per list
 * element by the list serializers in this package, which pass one string table through every
 * element. writeItem and readItem must test bits 0 to 9 in the same order and read exactly what
 * was written.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.model.pathroot.FilePath;
import com.torronix.scan.model.outcome2.Project;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class EventItemSerializer {
    public EventItemSerializer() {
    }

    static void writeItem(Project event, ScanOutput out, Map<String, Integer> visitedStrings) {
        // A short header is needed because ten bits do not fit in a byte. The bit order is 0
        // projectId, 1 projectName, 2 groupId, 3 artifactId, 4 packaging, 5 version, 6 projectDir,
        // 7 pomVersion, 8 children and 9 excluded.
        short flags = WireFormat.writeShortHeader(BitPacker.packBits(
            WireFormat.isNonZero(event.projectId),
            WireFormat.isNotNull(event.projectName),
            WireFormat.isNonEmpty(event.groupId),
            WireFormat.isNonEmpty(event.artifactId),
            WireFormat.isNonEmpty(event.packaging),
            WireFormat.isNonEmpty(event.version),
            WireFormat.isNotNull(event.projectDir),
            WireFormat.isNonEmpty(event.pomVersion),
            WireFormat.isNonEmptyCollection(event.children),
            WireFormat.isTrue(event.excluded)
        ), out);
        if (BitPacker.isBitClear(flags, 0)) {
            WireFormat.writeLong(event.projectId, out);
        }
        if (BitPacker.isBitClear(flags, 1)) {
            WireFormat.writeString(event.projectName, out, visitedStrings);
        }
        if (BitPacker.isBitClear(flags, 2)) {
            WireFormat.writeString(event.groupId, out, visitedStrings);
        }
        if (BitPacker.isBitClear(flags, 3)) {
            WireFormat.writeString(event.artifactId, out, visitedStrings);
        }
        if (BitPacker.isBitClear(flags, 4)) {
            WireFormat.writeString(event.packaging, out, visitedStrings);
        }
        if (BitPacker.isBitClear(flags, 5)) {
            WireFormat.writeString(event.version, out, visitedStrings);
        }
        if (BitPacker.isBitClear(flags, 6)) {
            LabelCodec.writeLabel(event.projectDir, out, visitedStrings);
        }
        if (BitPacker.isBitClear(flags, 7)) {
            WireFormat.writeString(event.pomVersion, out, visitedStrings);
        }
        // An empty children list is left out of the body, and the reader then supplies an empty
        // list in its place.
        if (BitPacker.isBitClear(flags, 8)) {
            writeIntList(event.children, out);
        }
        // bit 9 carries the excluded flag itself; nothing more is written for it
    }

    /**
     * Writes the element count first and then each element as a variable-length int. The reader
     * gives readPlainList an element reader for the same varint, so both sides must keep this
     * count-then-elements form.
     */
    private static void writeIntList(List<? extends Integer> values, ScanOutput out) {
        WireFormat.writeVarInt(values.size(), out);
        for (Integer i : values) {
            WireFormat.writeVarInt(i, out);
        }
    }

    static Project readItem(ScanInput in, List<String> visitedStrings) {
        // Defaults differ by field: projectName and projectDir come back as null, the other
        // strings as an empty string, children as an immutable empty list and projectId as 0. For
        // example, a project with only projectId 7 set is stored as a header plus one long, and
        // its strings read back as empty or null.
        short flags = KryoReadUtil.readShort(in);
        long projectId = BitPacker.isBitClear(flags, 0) ? KryoReadUtil.readLong(in) : 0L;
        String projectName = BitPacker.isBitClear(flags, 1) ? KryoReadUtil.readString(in, visitedStrings) : null;
        String groupId = BitPacker.isBitClear(flags, 2) ? KryoReadUtil.readString(in, visitedStrings) : "";
        String artifactId = BitPacker.isBitClear(flags, 3) ? KryoReadUtil.readString(in, visitedStrings) : "";
        String packaging = BitPacker.isBitClear(flags, 4) ? KryoReadUtil.readString(in, visitedStrings) : "";
        String version = BitPacker.isBitClear(flags, 5) ? KryoReadUtil.readString(in, visitedStrings) : "";
        FilePath projectDir = BitPacker.isBitClear(flags, 6) ? LabelCodec.readLabel(in, visitedStrings) : null;
        String pomVersion = BitPacker.isBitClear(flags, 7) ? KryoReadUtil.readString(in, visitedStrings) : "";
        List<Integer> children = BitPacker.isBitClear(flags, 8) ? KryoReadUtil.readPlainList(() -> KryoReadUtil.readVarInt(in), in) : Collections.emptyList();
        // No body bytes belong to this field; the header bit alone gives the value.
        boolean excluded = BitPacker.isBitClear(flags, 9);
        return new Project(projectId, projectName, groupId, artifactId, packaging, version, projectDir, pomVersion, children, excluded);
    }
}
