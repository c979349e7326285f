/*
 * Converts ConfigurationResolutionStarted1_2 events to and from a compact form: a one-byte header
 * holding one flag per field, followed by payloads for only the fields that hold non-default
 * values, in field order. writeEvent and readEvent each create a fresh string table for one event
 * and pass it to the static writeFields and readFields. Those two methods can also be called
 * directly with a table shared across a larger structure. The strings must be met in the same
 * order on both sides so that back-references point at the same entries. writeValue and readValue
 * are the untyped entry points that cast to and from the event type.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.event2.ConfigurationResolutionStarted1_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ExtendedScanEventSerializer extends AbstractKryoSerializer {

    public ConfigurationResolutionStarted1_2 readEvent(ScanInput kin) {
        // Holds strings in the order they are read, mirroring the string-to-index map that
        // writeFields builds on the write side.
        List<String> visitedStrings = new ArrayList<>();
        return readFields(kin, visitedStrings);
    }

    public void writeEvent(ConfigurationResolutionStarted1_2 value, ScanOutput kout) {
        Map<String, Integer> visitedStrings = new HashMap<>();
        writeFields(value, kout, visitedStrings);
    }

    /**
     * Compared with the 1_1 serializer, field 7 adds repositoryIds, and the eight flags fill the
     * byte header exactly. configurationName and repositoryIds must never be null, because their
     * presence tests call length() and size() on them.
     */
    public static void writeFields(ConfigurationResolutionStarted1_2 value, ScanOutput out, Map<String, Integer> visitedStrings) {
        // header bit i is clear when field i has a non-default value
        int bitPackingMask = BitPacker.packBits(
            WireFormat.isNonZero(value.id), // 0
            WireFormat.isNotNull(value.buildPath), // 1
            WireFormat.isNotNull(value.projectPath), // 2
            WireFormat.isNonEmpty(value.configurationName), // 3
            WireFormat.isNotNull(value.description), // 4
            WireFormat.isTrue(value.visible), // 5
            WireFormat.isTrue(value.transitive), // 6
            WireFormat.isNonEmptyCollection(value.repositoryIds) // 7
        );
        // Bit 7 is the byte's sign bit. The header is cast to short in isBitClear, so whether bit 7
        // reads back correctly depends on how BitPacker handles the sign-extended value.
        int headerByte = WireFormat.writeByteHeader((byte) bitPackingMask, out);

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
        // Bits 5 and 6 carry visible and transitive themselves, so no payload follows for them.
        // Going straight to bit 7 keeps the write order equal to the read order in readFields.
        if (BitPacker.isBitClear((short) headerByte, 7)) {
            writeLongs(value.repositoryIds, out);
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

    public static ConfigurationResolutionStarted1_2 readFields(ScanInput in, List<String> visitedStrings) {
        int headerByte = KryoReadUtil.readByte(in);

        // Each read runs only when its bit is clear, in the same order as the writes. A set bit
        // yields the default: 0, null, "" for configurationName, or an empty list for
        // repositoryIds.
        long id = BitPacker.isBitClear((short) headerByte, 0) ? KryoReadUtil.readLong(in) : 0;
        String buildPath = BitPacker.isBitClear((short) headerByte, 1) ? KryoReadUtil.readString(in, visitedStrings) : null;
        String projectPath = BitPacker.isBitClear((short) headerByte, 2) ? KryoReadUtil.readString(in, visitedStrings) : null;
        String configurationName = BitPacker.isBitClear((short) headerByte, 3) ? KryoReadUtil.readString(in, visitedStrings) : "";
        String description = BitPacker.isBitClear((short) headerByte, 4) ? KryoReadUtil.readString(in, visitedStrings) : null;
        boolean visible = BitPacker.isBitClear((short) headerByte, 5);
        boolean transitive = BitPacker.isBitClear((short) headerByte, 6);
        List<Long> repositoryIds = BitPacker.isBitClear((short) headerByte, 7) ? KryoReadUtil.readPlainList(() -> KryoReadUtil.readLong(in), in) : Collections.emptyList();

        return new ConfigurationResolutionStarted1_2(
            id,
            buildPath,
            projectPath,
            configurationName,
            description,
            visible,
            transitive,
            repositoryIds);
    }

    /**
     * A value of any other type throws ClassCastException at the cast.
     */
    @Override
    public void writeValue(Object value, ScanOutput kout) {
        writeEvent((ConfigurationResolutionStarted1_2) value, kout);
    }

    @Override
    public Object readValue(ScanInput kin) {
        return readEvent(kin);
    }

}
