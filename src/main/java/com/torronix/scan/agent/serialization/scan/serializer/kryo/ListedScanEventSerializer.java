/*
 * Converts ConfigurationResolutionStarted1_3 events to and from a short presence header followed
 * by the payloads of non-default fields in field order. writeEvent and readEvent give each event
 * its own string table and delegate to the static writeFields and readFields. Those two methods
 * must keep identical field order and identical bit numbering. writeValue and readValue are the
 * untyped entry points that cast to and from the event type.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.event2.ConfigurationResolutionStarted1_3;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ListedScanEventSerializer extends AbstractKryoSerializer {

    public ConfigurationResolutionStarted1_3 readEvent(ScanInput kin) {
        List<String> visitedStrings = new ArrayList<>();
        return readFields(kin, visitedStrings);
    }

    public void writeEvent(ConfigurationResolutionStarted1_3 value, ScanOutput kout) {
        Map<String, Integer> visitedStrings = new HashMap<>();
        writeFields(value, kout, visitedStrings);
    }

    /**
     * Bits 0 to 7 match the 1_2 layout, bit 8 marks the optional scriptApplicationId, and bit 9
     * holds the scriptlessProjectBuildScript boolean. configurationName and repositoryIds must
     * never be null, because their tests call length() and size().
     */
    public static void writeFields(ConfigurationResolutionStarted1_3 value, ScanOutput out, Map<String, Integer> visitedStrings) {
        // header bit i is clear when field i has a non-default value
        int bitPackingMask = BitPacker.packBits(
            WireFormat.isNonZero(value.id), // 0
            WireFormat.isNotNull(value.buildPath), // 1
            WireFormat.isNotNull(value.projectPath), // 2
            WireFormat.isNonEmpty(value.configurationName), // 3
            WireFormat.isNotNull(value.description), // 4
            WireFormat.isTrue(value.visible), // 5
            WireFormat.isTrue(value.transitive), // 6
            WireFormat.isNonEmptyCollection(value.repositoryIds), // 7
            WireFormat.isNotNull(value.scriptApplicationId), // 8
            WireFormat.isTrue(value.scriptlessProjectBuildScript) // 9
        );
        // Ten flags need more than eight bits; a byte cast would lose bits 8 and 9, so a short
        // header is written and then tested.
        int headerByte = WireFormat.writeShortHeader((short) bitPackingMask, out);

        if (BitPacker.isBitClear((short) headerByte, 0)) {
            WireFormat.writeLong(value.id, out);
        }
        if (BitPacker.isBitClear((short) headerByte, 1)) {
            WireFormat.writeString(value.buildPath, out, visitedStrings);
        }
        if (BitPacker.isBitClear((short) headerByte, 2)) {
            WireFormat.writeString(value.projectPath, out, visitedStrings);
        }
        if (BitPacker.isBitClear((short) headerByte, 3)) {
            WireFormat.writeString(value.configurationName, out, visitedStrings);
        }
        if (BitPacker.isBitClear((short) headerByte, 4)) {
            WireFormat.writeString(value.description, out, visitedStrings);
        }
        // Bits 5, 6 and 9 are booleans held entirely in the header, so they have no payload step.
        if (BitPacker.isBitClear((short) headerByte, 7)) {
            writeLongs(value.repositoryIds, out);
        }
        // The null test behind bit 8 keeps a null Long from being unboxed here.
        if (BitPacker.isBitClear((short) headerByte, 8)) {
            WireFormat.writeLong(value.scriptApplicationId, out);
        }
    }

    /**
     * Writes the element count as a varint, then each element through writeLong; a null element
     * throws when it is unboxed.
     */
    private static void writeLongs(List<? extends Long> values, ScanOutput out) {
        WireFormat.writeVarInt(values.size(), out);
        for (Long v : values) {
            WireFormat.writeLong(v, out);
        }
    }

    public static ConfigurationResolutionStarted1_3 readFields(ScanInput in, List<String> visitedStrings) {
        // Must read a short to match writeShortHeader; any other width misaligns every later
        // field.
        int headerByte = KryoReadUtil.readShort(in);

        // Example: a header with only bits 0 and 3 clear reads an id and a configurationName and
        // nothing else. buildPath, projectPath and description stay null, visible and transitive
        // are false, repositoryIds is empty, scriptApplicationId is null and
        // scriptlessProjectBuildScript is false.
        long id = BitPacker.isBitClear((short) headerByte, 0) ? KryoReadUtil.readLong(in) : 0;
        String buildPath = BitPacker.isBitClear((short) headerByte, 1) ? KryoReadUtil.readString(in, visitedStrings) : null;
        String projectPath = BitPacker.isBitClear((short) headerByte, 2) ? KryoReadUtil.readString(in, visitedStrings) : null;
        String configurationName = BitPacker.isBitClear((short) headerByte, 3) ? KryoReadUtil.readString(in, visitedStrings) : "";
        String description = BitPacker.isBitClear((short) headerByte, 4) ? KryoReadUtil.readString(in, visitedStrings) : null;
        boolean visible = BitPacker.isBitClear((short) headerByte, 5);
        boolean transitive = BitPacker.isBitClear((short) headerByte, 6);
        List<Long> repositoryIds = BitPacker.isBitClear((short) headerByte, 7) ? KryoReadUtil.readPlainList(() -> KryoReadUtil.readLong(in), in) : Collections.emptyList();
        Long scriptApplicationId = BitPacker.isBitClear((short) headerByte, 8) ? KryoReadUtil.readLong(in) : null;
        boolean scriptlessProjectBuildScript = BitPacker.isBitClear((short) headerByte, 9);
        return new ConfigurationResolutionStarted1_3(
            id,
            buildPath,
            projectPath,
            configurationName,
            description,
            visible,
            transitive,
            repositoryIds,
            scriptApplicationId,
            scriptlessProjectBuildScript);
    }

    /**
     * A value of any other type throws ClassCastException at the cast.
     */
    @Override
    public void writeValue(Object value, ScanOutput kout) {
        writeEvent((ConfigurationResolutionStarted1_3) value, kout);
    }

    @Override
    public Object readValue(ScanInput kin) {
        return readEvent(kin);
    }

}
