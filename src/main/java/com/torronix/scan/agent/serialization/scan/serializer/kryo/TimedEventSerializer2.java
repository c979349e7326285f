package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.model.data.TimedEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serializer for TimedEvent: a start time, an optional flag and an optional end.
 */
public class TimedEventSerializer2 extends AbstractKryoSerializer {

    public TimedEvent readEvent(ScanInput in) {
        List<String> stringTable = new ArrayList<>();
        return readFields(in, stringTable);
    }

    public void writeEvent(TimedEvent event, ScanOutput out) {
        Map<String, Integer> stringTable = new HashMap<>();
        writeFields(event, out, stringTable);
    }

    /**
     * start is omitted when zero, while flag and end are omitted when null. Write and read order
     * are start, flag, end.
     */
    public static void writeFields(TimedEvent event, ScanOutput out, Map<String,Integer> stringTable) {
        // the header byte marks which of the fields below are written
        final byte flags = WireFormat.writeByteHeader(BitPacker.packBits(
                WireFormat.isNonZero(event.start),
                WireFormat.isNotNull(event.flag),
                WireFormat.isNotNull(event.end)
        ), out);

        if (BitPacker.isBitClear(flags, 0)) {
            WireFormat.writeLong(event.start, out);
        }
        if (BitPacker.isBitClear(flags, 1)) {
            WireFormat.writeBoolean(event.flag, out);
        }
        if (BitPacker.isBitClear(flags, 2)) {
            WireFormat.writeLong(event.end, out);
        }
    }

    public static TimedEvent readFields(ScanInput in, List<String> stringTable) {
        final byte flags = KryoReadUtil.readByte(in);
        // A zero start is not written and reads back as 0L, so zero and absent cannot be told
        // apart.
        final long start = BitPacker.isBitClear(flags, 0) ? KryoReadUtil.readLong(in) : 0L;
        final Boolean flag = BitPacker.isBitClear(flags, 1) ? Boolean.valueOf(in.readBoolean()) : null;
        // end stays a nullable Long, so a missing end is null, not 0.
        final Long end = BitPacker.isBitClear(flags, 2) ? KryoReadUtil.readLong(in) : null;
        return new TimedEvent(start, flag, end);
    }

    @Override
    public void writeValue(Object obj, ScanOutput out) {
        writeEvent((TimedEvent) obj, out);
    }

    @Override
    public Object readValue(ScanInput in) {
        return readEvent(in);
    }

}
