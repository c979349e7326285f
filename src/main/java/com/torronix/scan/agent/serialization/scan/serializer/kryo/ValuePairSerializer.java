/*
 * Serializes a build metadata item, a key and a value string, as a header byte with two non-empty
 * flags followed by each string whose bit is clear. readEvent and writeEvent start a new string
 * table for every item, so table state never carries over from one item to the next. readFields
 * and writeFields take the caller's table, so items nested in a larger record share it.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.meta.item.BuildMetadataItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ValuePairSerializer extends AbstractKryoSerializer {

    public BuildMetadataItem readEvent(ScanInput kin) {
        return readFields(kin, new ArrayList<>());
    }

    public void writeEvent(BuildMetadataItem value, ScanOutput kout) {
        writeFields(value, kout, new HashMap<>());
    }

    public static void writeFields(BuildMetadataItem event, ScanOutput out, Map<String, Integer> visitedStrings) {
        byte header = WireFormat.writeByteHeader(BitPacker.packBits(
                        WireFormat.isNonEmpty(event.key), WireFormat.isNonEmpty(event.value)
                ), out);

        if (BitPacker.isBitClear(header, 0)) {
            WireFormat.writeString(event.key, out, visitedStrings);
        }
        if (BitPacker.isBitClear(header, 1)) {
            WireFormat.writeString(event.value, out, visitedStrings);
        }
    }

    /**
     * Where a bit is set, the key or value becomes an empty string rather than null.
     */
    public static BuildMetadataItem readFields(ScanInput in, List<String> visitedStrings) {
        short header = KryoReadUtil.readByte(in);
        String key = BitPacker.isBitClear(header, 0) ? KryoReadUtil.readString(in, visitedStrings) : "";
        String value = BitPacker.isBitClear(header, 1) ? KryoReadUtil.readString(in, visitedStrings) : "";

        return new BuildMetadataItem(key, value);
    }

    @Override
    public void writeValue(Object value, ScanOutput kout) {
        writeEvent((BuildMetadataItem) value, kout);
    }

    @Override
    public Object readValue(ScanInput kin) {
        return readEvent(kin);
    }
}
