package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NullableStringPairSerializer extends AbstractKryoSerializer {

    /**
     * Fresh string table per call. name and value may share an entry.
     */
    public com.torronix.scan.data.UserNamedValue deserialize(ScanInput in) {
        return readFields(in, new ArrayList<>());
    }

    /**
     * Fresh string table per call.
     */
    public void serialize(com.torronix.scan.data.UserNamedValue value, ScanOutput out) {
        writeFields(value, out, new HashMap<>());
    }

    /* Writes the event, sharing the caller's table of already written strings */
    public static void writeFields(com.torronix.scan.data.UserNamedValue event, ScanOutput out, Map<String, Integer> visitedStrings) {
        /* Compute the field header */
        byte b = BitPacker.packBits(
            WireFormat.isNonEmpty(event.key),
            WireFormat.isNotNull(event.value)
        );
        // name is tested for emptiness but value only for null, so an empty value is still written
        // and kept.
        byte flags = WireFormat.writeByteHeader(b, out);

        /* Write the payload, when the field flag indicates that it needs to be serialized */
        if (BitPacker.isBitClear(flags, 0)) WireFormat.writeString(event.key, out, visitedStrings);
        // Written after name through the shared table. The read order must match.
        if (BitPacker.isBitClear(flags, 1)) WireFormat.writeString(event.value, out, visitedStrings);
    }

    /* Reads the event, sharing the caller's list of already read strings */
    public static com.torronix.scan.data.UserNamedValue readFields(ScanInput in, List<String> visitedStrings) {
        byte flags = KryoReadUtil.readByte(in);

        // An absent name reads back as an empty string.
        String name = BitPacker.isBitClear(flags, 0) ? KryoReadUtil.readString(in, visitedStrings) : "";
        // An absent value reads back as null, so null and empty value stay distinct across a round
        // trip.
        String value = BitPacker.isBitClear(flags, 1) ? KryoReadUtil.readString(in, visitedStrings) : null;
        return new com.torronix.scan.data.UserNamedValue(name, value);
    }

    @Override
    public void writeValue(Object value, ScanOutput out) {
        serialize((com.torronix.scan.data.UserNamedValue)value, out);
    }

    @Override
    public Object readValue(ScanInput in) {
        return deserialize(in);
    }
}
