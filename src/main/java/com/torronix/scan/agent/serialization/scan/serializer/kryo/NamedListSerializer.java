/*
 * Converts a TopLevelProjectStructure to and from a header byte, an optional top-level name and an
 * optional list of projects, each project in the layout of EventItemSerializer. Unlike
 * EventListSerializer4, an empty project list costs nothing beyond its header bit. One string
 * table runs through the name and every project, and the name comes before the list in both
 * directions.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.data.TopLevelProjectStructure;
import com.torronix.scan.model.outcome2.Project;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serializer for TopLevelProjectStructure: a header byte, then the name and the project list, each present
 * only when its bit is clear.
 */
public class NamedListSerializer extends AbstractKryoSerializer {
    public NamedListSerializer() {
    }

    public TopLevelProjectStructure readEvent(ScanInput kin) {
        return readFields(kin, new ArrayList<String>());
    }

    public void writeEvent(TopLevelProjectStructure value, ScanOutput kout) {
        writeFields(value, kout, new HashMap<String, Integer>());
    }

    public static void writeFields(TopLevelProjectStructure event, ScanOutput out, Map<String, Integer> visitedStrings) {
        // Bit 0 is the name and bit 1 is the project list. A structure with an empty name and no
        // projects is stored as just the header.
        byte flags = WireFormat.writeByteHeader(BitPacker.packBits(
            WireFormat.isNonEmpty(event.topLevelProjectName),
            WireFormat.isNonEmptyCollection(event.projects)
        ), out);
        if (BitPacker.isBitClear((short) flags, 0)) {
            WireFormat.writeString(event.topLevelProjectName, out, visitedStrings);
        }
        if (BitPacker.isBitClear((short) flags, 1)) {
            writeItems(event.projects, out, visitedStrings);
        }
    }

    /**
     * Writes the project count, then each project through EventItemSerializer.writeItem with the
     * shared string table. readPlainList in readFields reads back the same count-then-items form.
     */
    private static void writeItems(List<? extends Project> values, ScanOutput out, Map<String, Integer> visitedStrings) {
        WireFormat.writeVarInt(values.size(), out);
        for (Project b1 : values) {
            EventItemSerializer.writeItem(b1, out, visitedStrings);
        }
    }

    public static TopLevelProjectStructure readFields(ScanInput in, List<String> visitedStrings) {
        byte flags = KryoReadUtil.readByte(in);
        // Absent fields come back as an empty name and an immutable empty project list, so neither
        // field reads back as null when it was left out.
        String name = BitPacker.isBitClear((short) flags, 0) ? KryoReadUtil.readString(in, visitedStrings) : "";
        List<Project> projects = BitPacker.isBitClear((short) flags, 1) ? KryoReadUtil.readPlainList(() -> EventItemSerializer.readItem(in, visitedStrings), in) : Collections.emptyList();
        return new TopLevelProjectStructure(name, projects);
    }

    @Override
    public void writeValue(Object value, ScanOutput kout) {
        writeEvent((TopLevelProjectStructure) value, kout);
    }

    @Override
    public Object readValue(ScanInput kin) {
        return readEvent(kin);
    }
}
