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
        final byte nulls = WriteSupport.writeByteHeader(Flags.packBits(
            WriteSupport.isNull(event.timestamp),
            WriteSupport.isNull(event.name),
            WriteSupport.isNull(event.duration)
        ), out);
        if (Flags.isBitClear(nulls, 0)) {
            WriteSupport.writeVarLong(event.timestamp, out);
        }
        if (Flags.isBitClear(nulls, 1)) {
            WriteSupport.writeString(event.name, out, visitedStrings);
        }
        if (Flags.isBitClear(nulls, 2)) {
            WriteSupport.writeVarLong(event.duration, out);
        }
    }

    /**
     * Reads in the same order as writeFields: timestamp, name, duration. Each is read only if its
     * bit is clear.
     */
    public static TimestampedName readFields(ScanInput in, List<String> visitedStrings) {
        final byte nulls = ReadSupport.readByte(in);
        final Long timestamp = Flags.isBitClear(nulls, 0) ? ReadSupport.readVarLong(in) : null;
        final String name = Flags.isBitClear(nulls, 1) ? ReadSupport.readString(in, visitedStrings) : null;
        final Long duration = Flags.isBitClear(nulls, 2) ? ReadSupport.readVarLong(in) : null;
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
