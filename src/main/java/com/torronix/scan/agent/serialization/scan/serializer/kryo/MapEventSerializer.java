/*
 * Serializes a configuration record as a header byte with five flags, for id, mnemonic, platform
 * name, cpu and the make-variables map, then only the fields whose bit is clear, in that fixed
 * order. Strings and map entries all go through one string table. That table is fresh per record
 * when called through readEvent and writeEvent, or supplied by the caller of the static methods.
 * readFields mirrors the write order and fills absent fields with 0, empty strings or an empty
 * map.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.a.a.target.ConfigurationRecord;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MapEventSerializer extends AbstractKryoSerializer {

    public ConfigurationRecord readEvent(ScanInput kin) {
        return readFields(kin, new ArrayList<>());
    }

    public void writeEvent(ConfigurationRecord value, ScanOutput kout) {
        writeFields(value, kout, new HashMap<>());
    }

    public static void writeFields(ConfigurationRecord event, ScanOutput out, Map<String, Integer> visitedStrings) {
        byte header = WireFormat.writeByteHeader(BitPacker.packBits(
                        WireFormat.isNonZero(event.id), WireFormat.isNonEmpty(event.mnemonic),
                        WireFormat.isNonEmpty(event.platformName), WireFormat.isNonEmpty(event.cpu),
                        WireFormat.isNonEmptyMap(event.makeVariables)
                ), out);

        if (BitPacker.isBitClear(header, 0)) {
            WireFormat.writeLong(event.id, out);
        }
        if (BitPacker.isBitClear(header, 1)) {
            WireFormat.writeString(event.mnemonic, out, visitedStrings);
        }
        if (BitPacker.isBitClear(header, 2)) {
            WireFormat.writeString(event.platformName, out, visitedStrings);
        }
        if (BitPacker.isBitClear(header, 3)) {
            WireFormat.writeString(event.cpu, out, visitedStrings);
        }
        if (BitPacker.isBitClear(header, 4)) {
            writeStringMap(event.makeVariables, out, visitedStrings);
        }
    }

    /**
     * Writes the entry count as a var-int, then each key followed by its value. Keys pass through
     * WireFormat.sortedSet before iteration instead of following the map's own order, and each
     * value is looked up by its key.
     */
    private static void writeStringMap(Map<? extends String, ? extends String> values, ScanOutput out, Map<String, Integer> visitedStrings) {
        WireFormat.writeVarInt(values.size(), out);
        for (String key : WireFormat.sortedSet(values.keySet())) {
            WireFormat.writeString(key, out, visitedStrings);
            WireFormat.writeString(values.get(key), out, visitedStrings);
        }
    }

    public static ConfigurationRecord readFields(ScanInput in, List<String> visitedStrings) {
        short header = KryoReadUtil.readByte(in);
        long id = BitPacker.isBitClear(header, 0) ? KryoReadUtil.readLong(in) : 0L;
        String mnemonic = BitPacker.isBitClear(header, 1) ? KryoReadUtil.readString(in, visitedStrings) : "";
        String platformName = BitPacker.isBitClear(header, 2) ? KryoReadUtil.readString(in, visitedStrings) : "";
        String cpu = BitPacker.isBitClear(header, 3) ? KryoReadUtil.readString(in, visitedStrings) : "";
        // An absent map becomes Collections.emptyMap(), which is immutable, so code that needs to
        // add entries to a decoded record's map must copy it first.
        Map<String, String> makeVariables = BitPacker.isBitClear(header, 4) ? KryoReadUtil.readPlainMap(() -> KryoReadUtil.readString(in, visitedStrings), () -> KryoReadUtil.readString(in, visitedStrings), in) : Collections.emptyMap();

        return new ConfigurationRecord(id, mnemonic, platformName, cpu, makeVariables);
    }

    @Override
    public void writeValue(Object value, ScanOutput kout) {
        writeEvent((ConfigurationRecord) value, kout);
    }

    @Override
    public Object readValue(ScanInput kin) {
        return readEvent(kin);
    }
}
