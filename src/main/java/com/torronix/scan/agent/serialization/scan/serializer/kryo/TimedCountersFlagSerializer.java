/*
 * Converts DaemonState1_1 events to a one-byte header with five presence flags. The header is
 * followed by varint or varlong payloads for the non-zero numbers and a boolean for singleUse when
 * it is set. The string tables created per event are passed through but not used by any of these
 * fields. writeValue and readValue are the untyped entry points.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.event2.DaemonState1_1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TimedCountersFlagSerializer extends AbstractKryoSerializer {

    public DaemonState1_1 readEvent(ScanInput kin) {
        List<String> visitedStrings = new ArrayList<>();
        return readFields(kin, visitedStrings);
    }

    public void writeEvent(DaemonState1_1 value, ScanOutput kout) {
        Map<String, Integer> visitedStrings = new HashMap<>();
        writeFields(value, kout, visitedStrings);
    }

    /**
     * singleUse is a Boolean with three states. Null sets bit 4 and writes nothing, while true or
     * false clears the bit and writes the boolean, so the header alone cannot tell true from
     * false.
     */
    public static void writeFields(DaemonState1_1 value, ScanOutput out, Map<String, Integer> visitedStrings) {
        // header bit i is clear when field i has a non-default value
        int bitPackingMask = BitPacker.packBits(
            WireFormat.isNonZero(value.startTime), // 0
            WireFormat.isNonZero(value.buildNumber), // 1
            WireFormat.isNonZero(value.numberOfRunningDaemons), // 2
            WireFormat.isNonZero(value.idleTimeout), // 3
            WireFormat.isNotNull(value.singleUse) // 4
        );
        int headerByte = WireFormat.writeByteHeader((byte) bitPackingMask, out);

        // Zero numbers are skipped entirely. For example, startTime 0 and buildNumber 7 with the
        // rest zero or null write the header and then a single varint for 7.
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
        if (BitPacker.isBitClear((short) headerByte, 4)) {
            WireFormat.writeBoolean(value.singleUse, out);
        }
    }

    public static DaemonState1_1 readFields(ScanInput in, List<String> visitedStrings) {
        int headerByte = KryoReadUtil.readByte(in);

        long startTime = BitPacker.isBitClear((short) headerByte, 0) ? KryoReadUtil.readVarLong(in) : 0;
        int buildNumber = BitPacker.isBitClear((short) headerByte, 1) ? KryoReadUtil.readVarInt(in) : 0;
        int numberOfRunningDaemons = BitPacker.isBitClear((short) headerByte, 2) ? KryoReadUtil.readVarInt(in) : 0;
        long idleTimeout = BitPacker.isBitClear((short) headerByte, 3) ? KryoReadUtil.readVarLong(in) : 0;
        // A set bit 4 gives null rather than false, which preserves the third state.
        Boolean singleUse = BitPacker.isBitClear((short) headerByte, 4) ? in.readBoolean() : null;

        return new DaemonState1_1(
            startTime,
            buildNumber,
            numberOfRunningDaemons,
            idleTimeout,
            singleUse);
    }

    /**
     * A value of any other type throws ClassCastException at the cast.
     */
    @Override
    public void writeValue(Object value, ScanOutput kout) {
        writeEvent((DaemonState1_1) value, kout);
    }

    @Override
    public Object readValue(ScanInput kin) {
        return readEvent(kin);
    }

}
