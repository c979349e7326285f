/*
 * Converts a Plugin to and from a header byte followed by up to seven fields: pluginId written as
 * a long, then six strings. writeFields and readFields are static and share the caller's string
 * table across every string of the event, so the strings must be read in exactly the order
 * written. writeEvent and readEvent start each call with empty tables.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.data.Plugin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serializer for Plugin: a one-byte header, then each field whose header bit is clear, in bit
 * order from 0 to 6.
 */
public class ScanEventSerializer3 extends AbstractKryoSerializer {

    public ScanEventSerializer3() {
    }

    public Plugin readEvent(ScanInput kin) {
        return readFields(kin, new ArrayList<>());
    }

    public void writeEvent(Plugin value, ScanOutput kout) {
        writeFields(value, kout, new HashMap<>());
    }

    // The header marks which fields follow; absent fields are read back as their defaults.
    public static void writeFields(Plugin event, ScanOutput out, Map<String, Integer> visitedStrings) {
        // Bits 0 to 6 cover pluginId, pluginName, groupId, artifactId, version, goalPrefix and
        // requiredMavenVersion, all in one byte with bit 7 the last one free. pluginName,
        // goalPrefix and requiredMavenVersion are tested only for null, so an empty value is still
        // written. groupId, artifactId and version are left out when empty.
        byte flags = WireFormat.writeByteHeader(BitPacker.packBits(
            WireFormat.isNonZero(event.pluginId),
            WireFormat.isNotNull(event.pluginName),
            WireFormat.isNonEmpty(event.groupId),
            WireFormat.isNonEmpty(event.artifactId),
            WireFormat.isNonEmpty(event.version),
            WireFormat.isNotNull(event.goalPrefix),
            WireFormat.isNotNull(event.requiredMavenVersion)
        ), out);
        if (BitPacker.isBitClear((short) flags, 0)) {
            WireFormat.writeLong(event.pluginId, out);
        }
        if (BitPacker.isBitClear((short) flags, 1)) {
            WireFormat.writeString(event.pluginName, out, visitedStrings);
        }
        if (BitPacker.isBitClear((short) flags, 2)) {
            WireFormat.writeString(event.groupId, out, visitedStrings);
        }
        if (BitPacker.isBitClear((short) flags, 3)) {
            WireFormat.writeString(event.artifactId, out, visitedStrings);
        }
        if (BitPacker.isBitClear((short) flags, 4)) {
            WireFormat.writeString(event.version, out, visitedStrings);
        }
        if (BitPacker.isBitClear((short) flags, 5)) {
            WireFormat.writeString(event.goalPrefix, out, visitedStrings);
        }
        if (BitPacker.isBitClear((short) flags, 6)) {
            WireFormat.writeString(event.requiredMavenVersion, out, visitedStrings);
        }
    }

    public static Plugin readFields(ScanInput in, List<String> visitedStrings) {
        byte flags = KryoReadUtil.readByte(in);
        // The locals time, name, kind, path, detail, source and target hold pluginId, pluginName,
        // groupId, artifactId, version, goalPrefix and requiredMavenVersion in that order. The
        // constructor call matches them by position only.
        long time = BitPacker.isBitClear((short) flags, 0) ? KryoReadUtil.readLong(in) : 0L;
        // The null defaults mirror the null tests in writeFields, while groupId, artifactId and
        // version default to an empty string. For example, a header with only bit 0 clear reads
        // one long and yields null, three empty strings and two nulls.
        String name = BitPacker.isBitClear((short) flags, 1) ? KryoReadUtil.readString(in, visitedStrings) : null;
        String kind = BitPacker.isBitClear((short) flags, 2) ? KryoReadUtil.readString(in, visitedStrings) : "";
        String path = BitPacker.isBitClear((short) flags, 3) ? KryoReadUtil.readString(in, visitedStrings) : "";
        String detail = BitPacker.isBitClear((short) flags, 4) ? KryoReadUtil.readString(in, visitedStrings) : "";
        String source = BitPacker.isBitClear((short) flags, 5) ? KryoReadUtil.readString(in, visitedStrings) : null;
        String target = BitPacker.isBitClear((short) flags, 6) ? KryoReadUtil.readString(in, visitedStrings) : null;
        return new Plugin(time, name, kind, path, detail, source, target);
    }

    @Override
    public void writeValue(Object value, ScanOutput kout) {
        writeEvent((Plugin) value, kout);
    }

    @Override
    public Object readValue(ScanInput kin) {
        return readEvent(kin);
    }
}
