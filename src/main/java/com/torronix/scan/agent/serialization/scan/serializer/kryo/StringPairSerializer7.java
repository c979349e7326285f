package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StringPairSerializer7 extends AbstractKryoSerializer {

    /**
     * Fresh string table per call, so label and url can still share an entry with each other.
     */
    public com.torronix.scan.data.UserLink deserialize(ScanInput in) {
        return readFields(in, new ArrayList<>());
    }

    /**
     * Fresh string table per call, so a url equal to its label can refer back to it.
     */
    public void serialize(com.torronix.scan.data.UserLink value, ScanOutput out) {
        writeFields(value, out, new HashMap<>());
    }

    /* Writes the event, sharing the caller's table of already written strings */
    public static void writeFields(com.torronix.scan.data.UserLink event, ScanOutput out, Map<String, Integer> visitedStrings) {
        /* Compute the field header */
        byte b = BitPacker.packBits(
            WireFormat.isNonEmpty(event.label),
            WireFormat.isNonEmpty(event.url)
        );
        // The flags, not b, decide which strings follow. Order is label first, then url, on both
        // sides.
        byte flags = WireFormat.writeByteHeader(b, out);

        /* Write the payload, when the field flag indicates that it needs to be serialized */
        if (BitPacker.isBitClear(flags, 0)) WireFormat.writeString(event.label, out, visitedStrings);
        // Written after label through the same table, so the reader must read label first to
        // resolve back-references.
        if (BitPacker.isBitClear(flags, 1)) WireFormat.writeString(event.url, out, visitedStrings);
    }

    /* Reads the event, sharing the caller's list of already read strings */
    public static com.torronix.scan.data.UserLink readFields(ScanInput in, List<String> visitedStrings) {
        byte flags = KryoReadUtil.readByte(in);

        // Both fields fall back to an empty string, so a missing label or url never comes back as
        // null.
        String label = BitPacker.isBitClear(flags, 0) ? KryoReadUtil.readString(in, visitedStrings) : "";
        String url = BitPacker.isBitClear(flags, 1) ? KryoReadUtil.readString(in, visitedStrings) : "";
        return new com.torronix.scan.data.UserLink(label, url);
    }

    @Override
    public void writeValue(Object value, ScanOutput out) {
        serialize((com.torronix.scan.data.UserLink)value, out);
    }

    @Override
    public Object readValue(ScanInput in) {
        return deserialize(in);
    }
}
