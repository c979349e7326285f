/*
 * Serializes a NotSelectedTest as a one-byte header of four presence bits. It is followed by
 * goalExecutionId and testId as longs, testClassName as a string and reasonOrdinal as a varint,
 * each written only when its bit is clear. readFields consumes the same fields in the same order
 * and substitutes 0 or the empty string for those whose bit is set.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.model.test.NotSelectedTest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LongsStringIntSerializer extends AbstractKryoSerializer {

    public NotSelectedTest readEvent(ScanInput kin) {
        List<String> visitedStrings = new ArrayList<>();
        return readFields(kin, visitedStrings);
    }

    public void write(NotSelectedTest value, ScanOutput kout) {
        Map<String, Integer> visitedStrings = new HashMap<>();
        writeFields(value, kout, visitedStrings);
    }

    /**
     * The two ids use writeLong while reasonOrdinal uses writeVarInt, and readFields must pair
     * readLong and readVarInt the same way. With all four header bits clear, the payload is two
     * longs, a string and a varint, in that order.
     */
    public static void writeFields(NotSelectedTest event, ScanOutput out, Map<String, Integer> visitedStrings) {
        short bitmask = WireFormat.writeByteHeader(BitPacker.packBits(
                WireFormat.isNonZero(event.goalExecutionId),
                WireFormat.isNonZero(event.testId),
                WireFormat.isNonEmpty(event.testClassName),
                WireFormat.isNonZero(event.reasonOrdinal)
        ), out);
        if (BitPacker.isBitClear(bitmask, 0)) {
            WireFormat.writeLong(event.goalExecutionId, out);
        }
        if (BitPacker.isBitClear(bitmask, 1)) {
            WireFormat.writeLong(event.testId, out);
        }
        if (BitPacker.isBitClear(bitmask, 2)) {
            WireFormat.writeString(event.testClassName, out, visitedStrings);
        }
        if (BitPacker.isBitClear(bitmask, 3)) {
            WireFormat.writeVarInt(event.reasonOrdinal, out);
        }
    }

    public static NotSelectedTest readFields(ScanInput in, List<String> visitedStrings) {
        short bitmask = KryoReadUtil.readByte(in);
        long goalExecutionId = BitPacker.isBitClear(bitmask, 0) ? KryoReadUtil.readLong(in) : 0L;
        long testId = BitPacker.isBitClear(bitmask, 1) ? KryoReadUtil.readLong(in) : 0L;
        String testClassName = BitPacker.isBitClear(bitmask, 2) ? KryoReadUtil.readString(in, visitedStrings) : "";
        // reasonOrdinal is read back as a plain int, so an omitted value becomes 0 rather than a
        // distinct absent marker.
        int reasonOrdinal = BitPacker.isBitClear(bitmask, 3) ? KryoReadUtil.readVarInt(in) : 0;
        return new NotSelectedTest(goalExecutionId, testId, testClassName, reasonOrdinal);
    }

    @Override
    public void writeValue(Object value, ScanOutput kout) {
        write((NotSelectedTest) value, kout);
    }

    @Override
    public Object readValue(ScanInput kin) {
        return readEvent(kin);
    }
}
