/*
 * Converts DaemonState1_0 events to a one-byte header with four presence flags, followed by a
 * varlong or varint for each non-zero number. writeEvent and readEvent create string tables that
 * these numeric fields never touch. writeValue and readValue are the untyped entry points.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.event2.DaemonState1_0;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TimedCountersSerializer extends AbstractKryoSerializer {

    public DaemonState1_0 readEvent(ScanInput kin) {
        List<String> visitedStrings = new ArrayList<>();
        return readFields(kin, visitedStrings);
    }

    public void writeEvent(DaemonState1_0 value, ScanOutput kout) {
        Map<String, Integer> visitedStrings = new HashMap<>();
        writeFields(value, kout, visitedStrings);
    }

    /**
     * A value of zero has no payload and is restored as 0 by readFields.
     */
    public static void writeFields(DaemonState1_0 value, ScanOutput out, Map<String, Integer> visitedStrings) {
        // header bit i is clear when field i has a non-default value
        int bitPackingMask = BitPacker.packBits(
            WireFormat.isNonZero(value.startTime), // 0
            WireFormat.isNonZero(value.buildNumber), // 1
            WireFormat.isNonZero(value.numberOfRunningDaemons), // 2
            WireFormat.isNonZero(value.idleTimeout) // 3
        );
        int headerByte = WireFormat.writeByteHeader((byte) bitPackingMask, out);

        // Example: startTime 1000 with the other three fields zero yields the header, then one
        // varlong for 1000, and nothing more.
        if (BitPacker.isBitClear((short) headerByte, 0)) {
            WireFormat.writeVarLong(value.startTime, out);
        }
        if (BitPacker.isBitClear((short) headerByte, 1)) {
            WireFormat.writeVarInt(value.buildNumber, out);
        }
        if (BitPacker.isBitClear((short) headerByte, 2)) {
            WireFormat.writeVarInt(value.numberOfRunningDaemons, out);
        }
        if (BitPacker.isBitClear((short) headerByte, 3)) {
            WireFormat.writeVarLong(value.idleTimeout, out);
        }
    }

    public static DaemonState1_0 readFields(ScanInput in, List<String> visitedStrings) {
        int headerByte = KryoReadUtil.readByte(in);

        // Reads must follow the writer's order: startTime, buildNumber, numberOfRunningDaemons,
        // idleTimeout.
        long startTime = BitPacker.isBitClear((short) headerByte, 0) ? KryoReadUtil.readVarLong(in) : 0;
        int buildNumber = BitPacker.isBitClear((short) headerByte, 1) ? KryoReadUtil.readVarInt(in) : 0;
        int numberOfRunningDaemons = BitPacker.isBitClear((short) headerByte, 2) ? KryoReadUtil.readVarInt(in) : 0;
        long idleTimeout = BitPacker.isBitClear((short) headerByte, 3) ? KryoReadUtil.readVarLong(in) : 0;

        return new DaemonState1_0(
            startTime,
            buildNumber,
            numberOfRunningDaemons,
            idleTimeout);
    }

    /**
     * A value of any other type throws ClassCastException at the cast.
     */
    @Override
    public void writeValue(Object value, ScanOutput kout) {
        writeEvent((DaemonState1_0) value, kout);
    }

    @Override
    public Object readValue(ScanInput kin) {
        return readEvent(kin);
    }

}
