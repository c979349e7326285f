package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.model.npm.metrics.EventOutcome;
import com.torronix.scan.model.npm.metrics.MetricsEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Flags cover non-zero start and end times, an outcome other than the first constant and non-null
 * values, in that byte order.
 */
public class MetricsEventSerializer extends BaseEventSerializer {

    public MetricsEvent read(ScanInput kin) {
        return readFields(kin, new ArrayList<String>());
    }

    public void write(MetricsEvent value, ScanOutput kout) {
        writeFields(value, kout, new HashMap<String, Integer>());
    }

    public static void writeFields(MetricsEvent event, ScanOutput out, Map<String, Integer> visitedStrings) {
        byte flags = ValueWriter.writeByteHeader(BitFlags.packBits(ValueWriter.isNonZero(event.startTime),
                                                                   ValueWriter.isNonZero(event.endTime),
                                                                   ValueWriter.isNotFirstConstant(event.outcome),
                                                                   ValueWriter.isNotNull(event.values)), out);
        if (BitFlags.isBitSet(flags, 0)) {
            ValueWriter.writeLong(event.startTime, out);
        }
        if (BitFlags.isBitSet(flags, 1)) {
            ValueWriter.writeLong(event.endTime, out);
        }
        if (BitFlags.isBitSet(flags, 2)) {
            ValueWriter.writeEnum(event.outcome, out);
        }
        if (BitFlags.isBitSet(flags, 3)) {
            // Values are written as a var-int count then one long per element; a null element
            // inside the list would not be written as a long.
            writeLongs(event.values, out);
        }
    }

    private static void writeLongs(List<? extends Long> values, ScanOutput out) {
        ValueWriter.writeVarInt(values.size(), out);
        for (Long i : values) {
            ValueWriter.writeLong(i, out);
        }
    }

    public static MetricsEvent readFields(ScanInput in, List<String> visitedStrings) {
        byte flags = ValueReader.readByte(in);
        long startTime = BitFlags.isBitSet(flags, 0) ? ValueReader.readLong(in) : 0L;
        long endTime = BitFlags.isBitSet(flags, 1) ? ValueReader.readLong(in) : 0L;
        // An absent outcome decodes to SUCCESS, which must remain the first EventOutcome constant
        // for omitted values to round-trip.
        EventOutcome outcome = BitFlags.isBitSet(flags, 2) ? ValueReader.readEnum(EventOutcome.values(), in) : EventOutcome.SUCCESS;
        // A cleared bit 3 yields null values rather than an empty list.
        List<Long> values = BitFlags.isBitSet(flags, 3) ? ValueReader.readPlainList(() -> ValueReader.readLong(in), in) : null;

        return new MetricsEvent(startTime, endTime, outcome, values);
    }

    @Override
    public void writeEvent(Object value, ScanOutput kout) {
        write((MetricsEvent) value, kout);
    }

    @Override
    public Object readEvent(ScanInput kin) {
        return read(kin);
    }
}
