/*
 * Serializes a UserNamedValueV1_0 key/value pair as a header byte followed by whichever of the key
 * and value strings its bits select. writeFields tests the key for emptiness and the value for
 * null, writes the header, then writes each selected string through the shared string table.
 * readFields reads the same bits in the same order.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import static com.torronix.scan.agent.serialization.scan.serializer.kryo.BitPacker.isBitClear;
import static com.torronix.scan.agent.serialization.scan.serializer.kryo.WireFormat.isNonEmpty;
import static com.torronix.scan.agent.serialization.scan.serializer.kryo.WireFormat.isNotNull;
import static com.torronix.scan.agent.serialization.scan.serializer.kryo.WireFormat.writeString;
import static com.torronix.scan.agent.serialization.scan.serializer.kryo.KryoReadUtil.readByte;
import static com.torronix.scan.agent.serialization.scan.serializer.kryo.KryoReadUtil.readString;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.event2.UserNamedValueV1_0;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NullableStringEventSerializer2 extends AbstractKryoSerializer {

    public UserNamedValueV1_0 readEvent(ScanInput kin) {
        return readFields(kin, new ArrayList<>());
    }

    public void writeEvent(UserNamedValueV1_0 value, ScanOutput kout) {
        writeFields(value, kout, new HashMap<>());
    }

    public static void writeFields(UserNamedValueV1_0 event, ScanOutput out, Map<String, Integer> visitedStrings) {
        byte flags = BitPacker.packBits(
            isNonEmpty(event.key),
            isNotNull(event.value));
        byte header = WireFormat.writeByteHeader(flags, out);
        if (isBitClear(header, 0)) writeString(event.key, out, visitedStrings);
        // The key is written before the value, and readFields reads them in that order, so entries
        // in the string table line up on both sides.
        if (isBitClear(header, 1)) writeString(event.value, out, visitedStrings);
    }

    public static UserNamedValueV1_0 readFields(ScanInput in, List<String> visitedStrings) {
        byte header = readByte(in);
        String name = isBitClear(header, 0) ? readString(in, visitedStrings) : "";
        // A skipped value comes back as null while a skipped key comes back as "", so code using
        // the result must handle a null value.
        String value = isBitClear(header, 1) ? readString(in, visitedStrings) : null;
        return new UserNamedValueV1_0(name, value);
    }

    @Override
    public void writeValue(Object value, ScanOutput kout) {
        this.writeEvent((UserNamedValueV1_0) value, kout);
    }

    @Override
    public Object readValue(ScanInput kin) {
        return readEvent(kin);
    }

}
