/*
 * Encodes a MetricsEvent as a flag byte followed by up to four fields: two longs, an outcome enum
 * and a list of longs. Each field is written only when its bit is clear, and the reader fills
 * skipped ones with 0, SUCCESS or null. The two longs are identified purely by position, so their
 * order on both sides defines which constructor argument each becomes.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.npm.test.EventOutcome;
import com.torronix.scan.npm.test.MetricsEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MetricsEventSerializer extends AbstractKryoSerializer {

    public MetricsEvent read(ScanInput kin) {
        return readFields(kin, new ArrayList<String>());
    }

    public void write(MetricsEvent value, ScanOutput kout) {
        writeFields(value, kout, new HashMap<String, Integer>());
    }

    public static void writeFields(MetricsEvent event, ScanOutput out, Map<String, Integer> visitedStrings) {
        // Bit 0 gates processId, bit 1 id, bit 2 the outcome and bit 3 the failures list, in that
        // emission order.
        byte flags = WireFormat.writeByteHeader(BitPacker.packBits(WireFormat.isNonZero(event.processId),
                                                                   WireFormat.isNonZero(event.id),
                                                                   WireFormat.isNotFirstConstant(event.outcome),
                                                                   WireFormat.isNotNull(event.failures)), out);
        if (BitPacker.isBitClear(flags, 0)) {
            WireFormat.writeLong(event.processId, out);
        }
        if (BitPacker.isBitClear(flags, 1)) {
            WireFormat.writeLong(event.id, out);
        }
        if (BitPacker.isBitClear(flags, 2)) {
            WireFormat.writeEnum(event.outcome, out);
        }
        if (BitPacker.isBitClear(flags, 3)) {
            writeLongs(event.failures, out);
        }
    }

    /**
     * Writes a variable-length count then each long; for example, a list of 5 and 7 writes the
     * count 2 then 5 then 7. Each element is unboxed by writeLong, so a null element throws
     * NullPointerException.
     */
    private static void writeLongs(List<? extends Long> values, ScanOutput out) {
        WireFormat.writeVarInt(values.size(), out);
        for (Long i : values) {
            WireFormat.writeLong(i, out);
        }
    }

    public static MetricsEvent readFields(ScanInput in, List<String> visitedStrings) {
        byte flags = KryoReadUtil.readByte(in);
        // The first long on the wire comes from processId and the second from id; they are passed
        // positionally as the constructor's first two arguments, so swapping either side's order
        // would swap the values.
        long startTime = BitPacker.isBitClear(flags, 0) ? KryoReadUtil.readLong(in) : 0L;
        long endTime = BitPacker.isBitClear(flags, 1) ? KryoReadUtil.readLong(in) : 0L;
        EventOutcome outcome = BitPacker.isBitClear(flags, 2) ? KryoReadUtil.readEnum(EventOutcome.values(), in) : EventOutcome.SUCCESS;
        // A set bit 3 reads nothing and yields a null list, while a clear bit reads a count and
        // that many longs.
        List<Long> values = BitPacker.isBitClear(flags, 3) ? KryoReadUtil.readPlainList(() -> KryoReadUtil.readLong(in), in) : null;

        return new MetricsEvent(startTime, endTime, outcome, values);
    }

    @Override
    public void writeValue(Object value, ScanOutput kout) {
        write((MetricsEvent) value, kout);
    }

    @Override
    public Object readValue(ScanInput kin) {
        return read(kin);
    }
}
