package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.event2.BuildAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Wire format:
 *
 * Byte bit index              Field
 * ==============              ================
 *      0                      username
 *      1                      localHostname
 *      2                      publicHostname
 *      3                      ipAddresses
 */
public class StringListEventSerializer5 extends AbstractKryoSerializer {
    public BuildAgent readEvent(ScanInput input) {
        return readEventFields(input, new ArrayList<String>());
    }

    public void writeEvent(BuildAgent value, ScanOutput output) {
        writeEventFields(value, output, new HashMap<String, Integer>());
    }

    /**
     * All four fields are tested only for null, so empty strings and an empty list are still
     * written. Null round-trips as null.
     */
    public static void writeEventFields(BuildAgent event, ScanOutput output, Map<String, Integer> outputStrings) {
        byte targetType = WireFormat.writeByteHeader(BitPacker.packBits(
                WireFormat.isNotNull(event.username),
                WireFormat.isNotNull(event.localHostname),
                WireFormat.isNotNull(event.publicHostname),
                WireFormat.isNotNull(event.ipAddresses)), output);

        if (BitPacker.isBitClear(targetType, 0)) {
            WireFormat.writeString(event.username, output, outputStrings);
        }

        if (BitPacker.isBitClear(targetType, 1)) {
            WireFormat.writeString(event.localHostname, output, outputStrings);
        }

        if (BitPacker.isBitClear(targetType, 2)) {
            WireFormat.writeString(event.publicHostname, output, outputStrings);
        }

        if (BitPacker.isBitClear(targetType, 3)) {
            // The list is written as a count followed by each string, matching
            // KryoReadUtil.readPlainList on the reading side.
            writeStrings(event.ipAddresses, output, outputStrings);
        }
    }

    // size first, then each string
    private static void writeStrings(List<? extends String> values, ScanOutput output, Map<String, Integer> outputStrings) {
        // The count is a var-int, so the reader learns how many strings to consume before reading
        // them.
        WireFormat.writeVarInt(values.size(), output);
        for (String value : values) {
            WireFormat.writeString(value, output, outputStrings);
        }
    }

    public static BuildAgent readEventFields(ScanInput input, List<String> inputStrings) {
        byte target = KryoReadUtil.readByte(input);
        String username = BitPacker.isBitClear(target, 0) ? KryoReadUtil.readString(input, inputStrings) : null;
        String localHostname = BitPacker.isBitClear(target, 1) ? KryoReadUtil.readString(input, inputStrings) : null;
        String publicHostname = BitPacker.isBitClear(target, 2) ? KryoReadUtil.readString(input, inputStrings) : null;
        // Every address goes through the shared string table, so repeated addresses can be
        // back-referenced.
        List<String> ipAddresses = BitPacker.isBitClear(target, 3) ? KryoReadUtil.readPlainList(() -> KryoReadUtil.readString(input, inputStrings), input) : null;
        return new BuildAgent(username, localHostname, publicHostname, ipAddresses);
    }

    @Override
    public void writeValue(Object value, ScanOutput output) {
        writeEvent((BuildAgent) value, output);
    }

    @Override
    public Object readValue(ScanInput input) {
        return readEvent(input);
    }
}
