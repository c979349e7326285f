/*
 * Encodes and decodes an AndroidPluginApplied event as a one-byte header followed by those of its
 * three fields whose header bit is clear, in the order project path, plugin version, plugin type.
 * Each public read or write entry point creates a fresh string table and hands it to the static
 * body method, so a nested caller can instead share one table across a larger value. writeValue
 * and readValue adapt the class to its abstract base by casting and delegating.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.event2.AndroidPluginApplied;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.torronix.scan.agent.serialization.scan.serializer.kryo.BitPacker.isBitClear;
import static com.torronix.scan.agent.serialization.scan.serializer.kryo.BitPacker.packBits;

public class ApplicationInfoSerializer extends AbstractKryoSerializer {

    public AndroidPluginApplied readApplicationInfo(ScanInput kin) {
        List<String> visitedStrings = new ArrayList<>();
        return readApplicationInfoBody(kin, visitedStrings);
    }

    public void writeApplicationInfo(AndroidPluginApplied value, ScanOutput kout) {
        Map<String, Integer> visitedStrings = new HashMap<>();
        writeApplicationInfoBody(value, kout, visitedStrings);
    }

    /**
     * Bits 0, 1 and 2 come from the path, version and type predicates in that order, and the
     * header's returned value drives the same bit tests that the reader applies after readByte.
     * Reordering the fields on either side would throw the stream out of step.
     */
    public static void writeApplicationInfoBody(AndroidPluginApplied event, ScanOutput out, Map<String, Integer> visitedStrings) {
        byte data =
                WireFormat.writeByteHeader(
                        packBits(WireFormat.isNonEmpty(event.projectPath), WireFormat.isNonEmpty(event.pluginVersion), WireFormat.isNotFirstConstant(event.pluginType)),
                        out);

        if (isBitClear(data, 0)) {
            WireFormat.writeString(event.projectPath, out, visitedStrings);
        }
        if (isBitClear(data, 1)) {
            WireFormat.writeString(event.pluginVersion, out, visitedStrings);
        }
        if (isBitClear(data, 2)) {
            WireFormat.writeEnum(event.pluginType, out);
        }
    }

    /**
     * A field whose bit is set is not in the stream and takes a default: an empty string for path
     * and version, APPLICATION for the type. For example, a header with only bit 1 set makes the
     * reader read a path, skip the version as "", and then read the enum.
     */
    public static AndroidPluginApplied readApplicationInfoBody(ScanInput in, List<String> visitedStrings) {
        byte data = KryoReadUtil.readByte(in);
        String projectPath;
        String pluginVersion;
        com.torronix.scan.model.plugin.PluginType pluginType;

        if (isBitClear(data, 0)) {
            projectPath = KryoReadUtil.readString(in, visitedStrings);
        } else {
            projectPath = "";
        }

        if (isBitClear(data, 1)) {
            pluginVersion = KryoReadUtil.readString(in, visitedStrings);
        } else {
            pluginVersion = "";
        }

        if (isBitClear(data, 2)) {
            pluginType = KryoReadUtil.readEnum(com.torronix.scan.model.plugin.PluginType.values(), in);
        } else {
            pluginType = com.torronix.scan.model.plugin.PluginType.APPLICATION;
        }
        AndroidPluginApplied event = new AndroidPluginApplied(
                projectPath,
                pluginVersion,
                pluginType);
        return event;
    }

    @Override
    public void writeValue(Object value, ScanOutput kout) {
        // The cast throws ClassCastException if it is given anything other than an
        // AndroidPluginApplied.
        this.writeApplicationInfo((AndroidPluginApplied) value, kout);
    }

    @Override
    public Object readValue(ScanInput kin) {
        return this.readApplicationInfo(kin);
    }

}
