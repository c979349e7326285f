/*
 * writeEvent and readEvent give each event its own string table and delegate to the static
 * writeFields and readFields, which can share a table with a caller. The payload order in
 * writeFields must match the read order in readFields exactly.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.event2.ConfigurationResolutionStarted1_1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serializes ConfigurationResolutionStarted1_1 as a one-byte presence header followed by only the
 * fields whose header bit is clear. Seven fields fit in a byte.
 */
public class ScanEventSerializer extends AbstractKryoSerializer {

    public ConfigurationResolutionStarted1_1 readEvent(ScanInput kin) {
        List<String> visitedStrings = new ArrayList<>();
        return readFields(kin, visitedStrings);
    }

    public void writeEvent(ConfigurationResolutionStarted1_1 value, ScanOutput kout) {
        Map<String, Integer> visitedStrings = new HashMap<>();
        writeFields(value, kout, visitedStrings);
    }

    /**
     * Four of the fields are strings that pass through the shared string table. When buildPath and
     * projectPath are equal, the second is written as a back-reference rather than in full.
     * configurationName must never be null, because isNonEmpty calls length() on it.
     */
    public static void writeFields(ConfigurationResolutionStarted1_1 value, ScanOutput out, Map<String, Integer> visitedStrings) {
        // header bit i is clear when field i has a non-default value
        int bitPackingMask = BitPacker.packBits(
            WireFormat.isNonZero(value.id), // 0
            WireFormat.isNotNull(value.buildPath), // 1
            WireFormat.isNotNull(value.projectPath), // 2
            WireFormat.isNonEmpty(value.configurationName), // 3
            WireFormat.isNotNull(value.description), // 4
            WireFormat.isTrue(value.visible), // 5
            WireFormat.isTrue(value.transitive) // 6
        );
        // The byte returned is exactly the one written, and every check below tests it, so writer
        // and reader decide presence from the same bits.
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
        // visible and transitive need no payload step because they exist only as header bits 5 and
        // 6.
        if (BitPacker.isBitClear((short) headerByte, 4)) {
            WireFormat.writeString(value.description, out, visitedStrings);
        }
    }

    public static ConfigurationResolutionStarted1_1 readFields(ScanInput in, List<String> visitedStrings) {
        int headerByte = KryoReadUtil.readByte(in);

        // Each read runs only when its bit is clear; a set bit gives 0, null, or "" for
        // configurationName.
        long id = BitPacker.isBitClear((short) headerByte, 0) ? KryoReadUtil.readLong(in) : 0;
        String buildPath = BitPacker.isBitClear((short) headerByte, 1) ? KryoReadUtil.readString(in, visitedStrings) : null;
        String projectPath = BitPacker.isBitClear((short) headerByte, 2) ? KryoReadUtil.readString(in, visitedStrings) : null;
        String configurationName = BitPacker.isBitClear((short) headerByte, 3) ? KryoReadUtil.readString(in, visitedStrings) : "";
        String description = BitPacker.isBitClear((short) headerByte, 4) ? KryoReadUtil.readString(in, visitedStrings) : null;
        // A clear bit means true. A header with every bit set therefore reads as id 0, null
        // strings, an empty name and both flags false.
        boolean visible = BitPacker.isBitClear((short) headerByte, 5);
        boolean transitive = BitPacker.isBitClear((short) headerByte, 6);

        return new ConfigurationResolutionStarted1_1(
            id,
            buildPath,
            projectPath,
            configurationName,
            description,
            visible,
            transitive);
    }

    /**
     * A value of any other type throws ClassCastException at the cast.
     */
    @Override
    public void writeValue(Object value, ScanOutput kout) {
        writeEvent((ConfigurationResolutionStarted1_1) value, kout);
    }

    @Override
    public Object readValue(ScanInput kin) {
        return readEvent(kin);
    }

}
