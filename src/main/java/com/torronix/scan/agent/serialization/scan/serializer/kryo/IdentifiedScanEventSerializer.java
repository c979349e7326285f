/*
 * Converts ConfigurationResolutionStarted1_4 events to and from a presence header followed by the
 * payloads of the fields whose flag is clear. Eleven flags do not fit in a byte, so the header is
 * written as a short. writeEvent and readEvent create a per-event string table and delegate to the
 * static writeFields and readFields. Payloads are written and read in the same field order, ending
 * with the nested parent value handled by EnumLongEventCodec. writeValue and readValue adapt the
 * untyped serializer entry points.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.event2.ConfigurationResolutionStarted1_4;
import com.torronix.scan.model.configcache.ApplicationParent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class IdentifiedScanEventSerializer extends AbstractKryoSerializer {

    public ConfigurationResolutionStarted1_4 readEvent(ScanInput kin) {
        List<String> visitedStrings = new ArrayList<>();
        return readFields(kin, visitedStrings);
    }

    public void writeEvent(ConfigurationResolutionStarted1_4 value, ScanOutput kout) {
        Map<String, Integer> visitedStrings = new HashMap<>();
        writeFields(value, kout, visitedStrings);
    }

    /**
     * Bits 0 to 9 follow the same layout as the 1_3 serializer, and bit 10 flags parent.
     * configurationName and repositoryIds must never be null, because their tests call length()
     * and size().
     */
    public static void writeFields(ConfigurationResolutionStarted1_4 value, ScanOutput out, Map<String, Integer> visitedStrings) {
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
            WireFormat.isTrue(value.scriptlessProjectBuildScript), // 9
            WireFormat.isNotNull(value.parent) // 10
        );
        // A byte cast would drop bits 8 to 10, hence the short form. The returned value is the
        // header exactly as written, and every check below tests that same value.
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
        // scriptApplicationId is a Long; the null test behind bit 8 keeps a null from being
        // unboxed here.
        if (BitPacker.isBitClear((short) headerByte, 8)) {
            WireFormat.writeLong(value.scriptApplicationId, out);
        }
        // parent is written last and readFields decodes it last with EnumLongEventCodec.readEvent,
        // so the two positions must stay matched.
        if (BitPacker.isBitClear((short) headerByte, 10)) {
            EnumLongEventCodec.writeEvent(value.parent, out);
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

    public static ConfigurationResolutionStarted1_4 readFields(ScanInput in, List<String> visitedStrings) {
        // Reads the header as a short to match writeShortHeader; a one-byte read would shift every
        // payload that follows.
        int headerByte = KryoReadUtil.readShort(in);

        long id = BitPacker.isBitClear((short) headerByte, 0) ? KryoReadUtil.readLong(in) : 0;
        String buildPath = BitPacker.isBitClear((short) headerByte, 1) ? KryoReadUtil.readString(in, visitedStrings) : null;
        String projectPath = BitPacker.isBitClear((short) headerByte, 2) ? KryoReadUtil.readString(in, visitedStrings) : null;
        String configurationName = BitPacker.isBitClear((short) headerByte, 3) ? KryoReadUtil.readString(in, visitedStrings) : "";
        String description = BitPacker.isBitClear((short) headerByte, 4) ? KryoReadUtil.readString(in, visitedStrings) : null;
        boolean visible = BitPacker.isBitClear((short) headerByte, 5);
        boolean transitive = BitPacker.isBitClear((short) headerByte, 6);
        List<Long> repositoryIds = BitPacker.isBitClear((short) headerByte, 7) ? KryoReadUtil.readPlainList(() -> KryoReadUtil.readLong(in), in) : Collections.emptyList();
        // An absent scriptApplicationId comes back as null, not 0, which keeps the writer's
        // distinction between null and a value.
        Long scriptApplicationId = BitPacker.isBitClear((short) headerByte, 8) ? KryoReadUtil.readLong(in) : null;
        // scriptlessProjectBuildScript is true exactly when bit 9 is clear, and no bytes are
        // consumed for it.
        boolean scriptlessProjectBuildScript = BitPacker.isBitClear((short) headerByte, 9);
        ApplicationParent parent = BitPacker.isBitClear((short) headerByte, 10) ? EnumLongEventCodec.readEvent(in) : null;

        return new ConfigurationResolutionStarted1_4(
            id,
            buildPath,
            projectPath,
            configurationName,
            description,
            visible,
            transitive,
            repositoryIds,
            scriptApplicationId,
            scriptlessProjectBuildScript,
            parent);
    }

    /**
     * A value of any other type throws ClassCastException at the cast.
     */
    @Override
    public void writeValue(Object value, ScanOutput kout) {
        writeEvent((ConfigurationResolutionStarted1_4) value, kout);
    }

    @Override
    public Object readValue(ScanInput kin) {
        return readEvent(kin);
    }

}
