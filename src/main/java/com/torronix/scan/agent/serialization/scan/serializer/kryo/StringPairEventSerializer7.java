/*
 * Serializes a UserLinkV1_0 as a header byte plus an optional label and an optional url string.
 * writeFields tests both for emptiness, writes the header, and emits the strings whose bits are
 * clear, label first. readFields reads them in the same order and returns "" for a skipped one.
 * The instance methods wrap the static pair with a fresh string table for each event.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import static com.torronix.scan.agent.serialization.scan.serializer.kryo.BitPacker.isBitClear;
import static com.torronix.scan.agent.serialization.scan.serializer.kryo.WireFormat.isNonEmpty;
import static com.torronix.scan.agent.serialization.scan.serializer.kryo.WireFormat.writeString;
import static com.torronix.scan.agent.serialization.scan.serializer.kryo.KryoReadUtil.readByte;
import static com.torronix.scan.agent.serialization.scan.serializer.kryo.KryoReadUtil.readString;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.event2.UserLinkV1_0;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StringPairEventSerializer7 extends AbstractKryoSerializer {

    public UserLinkV1_0 readEvent(ScanInput kin) {
        return readFields(kin, new ArrayList<>());
    }

    public void writeEvent(UserLinkV1_0 value, ScanOutput kout) {
        writeFields(value, kout, new HashMap<>());
    }

    public static void writeFields(UserLinkV1_0 event, ScanOutput out, Map<String, Integer> visitedStrings) {
        byte flags = BitPacker.packBits(
            isNonEmpty(event.label),
            isNonEmpty(event.url));
        // Label (bit 0) must precede url (bit 1) on both sides, both for the field order and for
        // the order of entries in the string table.
        byte header = WireFormat.writeByteHeader(flags, out);
        if (isBitClear(header, 0)) writeString(event.label, out, visitedStrings);
        if (isBitClear(header, 1)) writeString(event.url, out, visitedStrings);
    }

    public static UserLinkV1_0 readFields(ScanInput in, List<String> visitedStrings) {
        byte header = readByte(in);
        // The local name holds the label; with bit 0 set, it becomes "".
        String name = isBitClear(header, 0) ? readString(in, visitedStrings) : "";
        String url = isBitClear(header, 1) ? readString(in, visitedStrings) : "";
        return new UserLinkV1_0(name, url);
    }

    @Override
    public void writeValue(Object value, ScanOutput kout) {
        this.writeEvent((UserLinkV1_0) value, kout);
    }

    @Override
    public Object readValue(ScanInput kin) {
        return readEvent(kin);
    }

}
