package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.model.meta.TimestampedName;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Standalone serializer. Each call starts with a fresh string table, so strings are shared only
 * within one value.
 */
public class TimestampedNameCodec extends AbstractKryoSerializer {

    public TimestampedName deserialize(ScanInput kin) {
        return readFields(kin, new ArrayList<>());
    }

    public void serialize(TimestampedName value, ScanOutput kout) {
        writeFields(value, kout, new HashMap<>());
    }

    /**
     * All three fields are nullable and null ones are left out. Null decodes back as null, so
     * absence survives a round trip.
     */
    public static void writeFields(TimestampedName event, final ScanOutput out, final Map<String, Integer> visitedStrings) {
        final byte nulls = WireFormat.writeByteHeader(BitPacker.packBits(
            WireFormat.isNull(event.timestamp),
            WireFormat.isNull(event.name),
            WireFormat.isNull(event.duration)
        ), out);
        if (BitPacker.isBitClear(nulls, 0)) {
            WireFormat.writeVarLong(event.timestamp, out);
        }
        if (BitPacker.isBitClear(nulls, 1)) {
            WireFormat.writeString(event.name, out, visitedStrings);
        }
        if (BitPacker.isBitClear(nulls, 2)) {
            WireFormat.writeVarLong(event.duration, out);
        }
    }

    /**
     * Reads in the same order as writeFields: timestamp, name, duration. Each is read only if its
     * bit is clear.
     */
    public static TimestampedName readFields(ScanInput in, List<String> visitedStrings) {
        final byte nulls = KryoReadUtil.readByte(in);
        final Long timestamp = BitPacker.isBitClear(nulls, 0) ? KryoReadUtil.readVarLong(in) : null;
        final String name = BitPacker.isBitClear(nulls, 1) ? KryoReadUtil.readString(in, visitedStrings) : null;
        final Long duration = BitPacker.isBitClear(nulls, 2) ? KryoReadUtil.readVarLong(in) : null;
        return new TimestampedName(timestamp, name, duration);
    }

    @Override
    public void writeValue(Object object, ScanOutput kout) {
        serialize((TimestampedName) object, kout);
    }

    @Override
    public Object readValue(ScanInput kin) {
        return deserialize(kin);
    }

}
