package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.model.npm.metrics.NamedListEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Bits mark a non-zero timestamp, a non-empty name and non-null values; fields follow in that
 * order.
 */
public class NamedListEventSerializer2 extends BaseEventSerializer {

    public NamedListEvent read(ScanInput kin) {
        return readFields(kin, new ArrayList<String>());
    }

    public void write(NamedListEvent value, ScanOutput kout) {
        writeFields(value, kout, new HashMap<String, Integer>());
    }

    public static void writeFields(NamedListEvent event, ScanOutput out, Map<String, Integer> visitedStrings) {
        byte flags = ValueWriter.writeByteHeader(BitFlags.packBits(ValueWriter.isNonZero(event.timestamp),
                                                                   ValueWriter.isNonEmpty(event.name),
                                                                   ValueWriter.isNotNull(event.values)), out);
        if (BitFlags.isBitSet(flags, 0)) {
            ValueWriter.writeLong(event.timestamp, out);
        }
        if (BitFlags.isBitSet(flags, 1)) {
            ValueWriter.writeString(event.name, out, visitedStrings);
        }
        if (BitFlags.isBitSet(flags, 2)) {
            // Values go as a var-int count then each string, sharing the string table with the
            // name.
            writeStrings(event.values, out, visitedStrings);
        }
    }

    private static void writeStrings(List<? extends String> values, ScanOutput out, Map<String, Integer> visitedStrings) {
        ValueWriter.writeVarInt(values.size(), out);
        for (String s : values) {
            ValueWriter.writeString(s, out, visitedStrings);
        }
    }

    public static NamedListEvent readFields(ScanInput in, List<String> visitedStrings) {

        byte flags = ValueReader.readByte(in);
        long timestamp = BitFlags.isBitSet(flags, 0) ? ValueReader.readLong(in) : 0L;
        // A missing name comes back as "", so a null name does not survive.
        String name = BitFlags.isBitSet(flags, 1) ? ValueReader.readString(in, visitedStrings) : "";
        // A cleared bit 2 gives null values; an empty list comes back as an empty list with count
        // 0.
        List<String> values = BitFlags.isBitSet(flags, 2) ? ValueReader.readPlainList(() -> ValueReader.readString(in, visitedStrings), in) : null;

        return new NamedListEvent(timestamp, name, values);
    }

    @Override
    public void writeEvent(Object value, ScanOutput kout) {
        write((NamedListEvent) value, kout);
    }

    @Override
    public Object readEvent(ScanInput kin) {
        return read(kin);
    }
}
