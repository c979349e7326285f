/*
 * Encodes a KeyValue as a header byte, then an optional key string and an optional value string.
 * writeEvent marks each non-empty string in the header and writes only those, key first; readEvent
 * reads the header and tests the same two bits in the same order. A skipped key or value reads
 * back as an empty string. Both strings of one pair share a single string map on write, or a
 * single list on read, made fresh in writeValue or readValue.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.bazel.event.KeyValue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StringPairSerializer2 extends AbstractKryoSerializer<KeyValue> {

    @Override
    public KeyValue readValue(ScanInput input) {
        return readEvent(input, new ArrayList<>());
    }

    @Override
    public void writeValue(KeyValue event, ScanOutput out) {
        writeEvent(event, out, new HashMap<>());
    }

    public static void writeEvent(KeyValue event, ScanOutput out, Map<String, Integer> visitedStrings) {
        boolean nonEmptyKey = WireFormat.isNonEmpty(event.key);
        boolean nonEmptyValue = WireFormat.isNonEmpty(event.value);
        // header byte flags which fields follow
        byte flag = BitPacker.packBits(nonEmptyKey, nonEmptyValue);
        flag = WireFormat.writeByteHeader(flag, out);
        if (BitPacker.isBitClear(flag, 0)) {
            WireFormat.writeString(event.key, out, visitedStrings);
        }
        if (BitPacker.isBitClear(flag, 1)) {
            WireFormat.writeString(event.value, out, visitedStrings);
        }
    }

    public static KeyValue readEvent(ScanInput in, List<String> readStrings) {
        byte flag = KryoReadUtil.readByte(in);
        // Both defaults are "", so a null key or value is not restored by readEvent.
        String key = "";
        String value = "";
        if (BitPacker.isBitClear(flag, 0)) {
            key = KryoReadUtil.readString(in, readStrings);
        }
        if (BitPacker.isBitClear(flag, 1)) {
            value = KryoReadUtil.readString(in, readStrings);
        }
        return new KeyValue(key, value);
    }


}
