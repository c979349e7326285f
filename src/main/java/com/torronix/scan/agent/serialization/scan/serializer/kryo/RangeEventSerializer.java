/*
 * Encodes a JavaToolchainUsage event as a three-bit header, followed by the task id and toolchain
 * id as longs and the tool name as a string, each present only when its bit is clear. The public
 * entry methods create fresh string tables. The static bodies accept a table so that a caller can
 * share one across a larger value.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.torronix.scan.agent.serialization.scan.serializer.kryo.BitPacker.isBitClear;
import static com.torronix.scan.agent.serialization.scan.serializer.kryo.BitPacker.packBits;

public class RangeEventSerializer extends AbstractKryoSerializer {

    public com.torronix.scan.toolchain.JavaToolchainUsage readRangeEvent(ScanInput kin) {
        List<String> visitedStrings = new ArrayList<>();
        return readRangeEventBody(kin, visitedStrings);
    }

    public void writeRangeEvent(com.torronix.scan.toolchain.JavaToolchainUsage value, ScanOutput kout) {
        Map<String, Integer> visitedStrings = new HashMap<>();
        writeRangeEventBody(value, kout, visitedStrings);
    }

    public static void writeRangeEventBody(
            com.torronix.scan.toolchain.JavaToolchainUsage event, ScanOutput out, Map<String, Integer> visitedStrings) {
        // The header pairs bit 0 with taskId, bit 1 with toolchainId and bit 2 with toolName,
        // using nonzero tests for the ids and a nonempty test for the name.
        byte data =
                WireFormat.writeByteHeader(
                        packBits(WireFormat.isNonZero(event.taskId), WireFormat.isNonZero(event.toolchainId), WireFormat.isNonEmpty(event.toolName)),
                        out);

        if (isBitClear(data, 0)) {
            WireFormat.writeLong(event.taskId, out);
        }
        if (isBitClear(data, 1)) {
            WireFormat.writeLong(event.toolchainId, out);
        }
        if (isBitClear(data, 2)) {
            WireFormat.writeString(event.toolName, out, visitedStrings);
        }
    }

    /**
     * Absent ids decode as 0L and an absent name as "". For example, a header with bits 0 and 2
     * set makes the reader consume a single long, the toolchain id.
     */
    public static com.torronix.scan.toolchain.JavaToolchainUsage readRangeEventBody(ScanInput in, List<String> visitedStrings) {
        byte data = KryoReadUtil.readByte(in);
        long taskId;
        long toolchainId;
        String toolName;

        if (isBitClear(data, 0)) {
            taskId = KryoReadUtil.readLong(in);
        } else {
            taskId = 0L;
        }

        if (isBitClear(data, 1)) {
            toolchainId = KryoReadUtil.readLong(in);
        } else {
            toolchainId = 0L;
        }

        if (isBitClear(data, 2)) {
            toolName = KryoReadUtil.readString(in, visitedStrings);
        } else {
            toolName = "";
        }
        com.torronix.scan.toolchain.JavaToolchainUsage event = new com.torronix.scan.toolchain.JavaToolchainUsage(
                taskId,
                toolchainId,
                toolName);
        return event;
    }

    @Override
    public void writeValue(Object value, ScanOutput kout) {
        // The cast throws ClassCastException for any value that is not a JavaToolchainUsage.
        this.writeRangeEvent((com.torronix.scan.toolchain.JavaToolchainUsage) value, kout);
    }

    @Override
    public Object readValue(ScanInput kin) {
        return this.readRangeEvent(kin);
    }

}
