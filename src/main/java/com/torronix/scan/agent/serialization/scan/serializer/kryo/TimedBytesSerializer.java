package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.model.data.TimedBytes;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serializer for TimedBytes: start, end, payload and length, each omitted when zero or empty.
 */
public class TimedBytesSerializer extends AbstractKryoSerializer {

    public TimedBytes readEvent(ScanInput in) {
        List<String> stringTable = new ArrayList<>();
        return readFields(in, stringTable);
    }

    public void writeEvent(TimedBytes event, ScanOutput out) {
        Map<String, Integer> stringTable = new HashMap<>();
        writeFields(event, out, stringTable);
    }

    /**
     * Four bits cover start, end, bytes and length in that order. The reader must test them in the
     * same order.
     */
    public static void writeFields(TimedBytes event, ScanOutput out, Map<String,Integer> stringTable) {
        // the header byte marks which of the fields below are written
        final byte flags = WireFormat.writeByteHeader(BitPacker.packBits(
                WireFormat.isNonZero(event.start),
                WireFormat.isNonZero(event.end),
                WireFormat.isNonEmptyBytes(event.bytes),
                WireFormat.isNonZero(event.length)
        ), out);

        if (BitPacker.isBitClear(flags, 0)) {
            WireFormat.writeLong(event.start, out);
        }
        if (BitPacker.isBitClear(flags, 1)) {
            WireFormat.writeLong(event.end, out);
        }
        if (BitPacker.isBitClear(flags, 2)) {
            WireFormat.writeBytes(event.bytes, out);
        }
        // length is written as a var-long after the payload and is independent of the array size.
        if (BitPacker.isBitClear(flags, 3)) {
            WireFormat.writeVarLong(event.length, out);
        }
    }

    public static TimedBytes readFields(ScanInput in, List<String> stringTable) {
        final byte flags = KryoReadUtil.readByte(in);
        final long start = BitPacker.isBitClear(flags, 0) ? KryoReadUtil.readLong(in) : 0L;
        final long end = BitPacker.isBitClear(flags, 1) ? KryoReadUtil.readLong(in) : 0L;
        // A missing payload decodes as an empty array, not null.
        final byte[] bytes = BitPacker.isBitClear(flags, 2) ? KryoReadUtil.readBytes(in) : new byte[0];
        // A missing length decodes as 0L, the value the writer skipped.
        final long length = BitPacker.isBitClear(flags, 3) ? KryoReadUtil.readVarLong(in) : 0L;
        return new TimedBytes(start, end, bytes, length);
    }

    @Override
    public void writeValue(Object obj, ScanOutput out) {
        writeEvent((TimedBytes) obj, out);
    }

    @Override
    public Object readValue(ScanInput in) {
        return readEvent(in);
    }

}
