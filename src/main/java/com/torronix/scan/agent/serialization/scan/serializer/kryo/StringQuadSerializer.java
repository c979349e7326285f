/*
 * Encodes an SbtBuildAgent as a header byte with four null-presence flags, followed by the
 * username, local hostname and public hostname strings and a list of IP address strings. Each of
 * these is written only if non-null. Every string, including each list element, goes through the
 * shared string table in one fixed order, and the reader follows that order. Missing fields come
 * back as null, while an empty but non-null value is still written.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.model.meta.SbtBuildAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Three nullable strings and a nullable list of strings.
 */
public class StringQuadSerializer extends AbstractKryoSerializer {

    public SbtBuildAgent readStringQuadEvent(ScanInput kin) {
        List<String> visitedStrings = new ArrayList<>();
        return readStringQuad(kin, visitedStrings);
    }

    public void writeValue(SbtBuildAgent value, ScanOutput kout) {
        Map<String, Integer> visitedStrings = new HashMap<>();
        writeStringQuad(value, kout, visitedStrings);
    }

    /**
     * The flags test only for null, so an empty string or empty list still takes space on the
     * wire.
     */
    public static void writeStringQuad(SbtBuildAgent event, ScanOutput out, Map<String, Integer> visitedStrings) {
        // header byte with one presence flag per nullable field
        byte bitFlags = WireFormat.writeByteHeader(BitPacker.packBits(
                WireFormat.isNotNull(event.username),
                WireFormat.isNotNull(event.localHostname),
                WireFormat.isNotNull(event.publicHostname),
                WireFormat.isNotNull(event.ipAddresses)
        ), out);

        // The three strings are written in the order username, local hostname, public hostname,
        // which the reader relies on positionally.
        if (BitPacker.isBitClear(bitFlags, 0)) {
            WireFormat.writeString(event.username, out, visitedStrings);
        }
        if (BitPacker.isBitClear(bitFlags, 1)) {
            WireFormat.writeString(event.localHostname, out, visitedStrings);
        }
        if (BitPacker.isBitClear(bitFlags, 2)) {
            WireFormat.writeString(event.publicHostname, out, visitedStrings);
        }
        if (BitPacker.isBitClear(bitFlags, 3)) {
            // The list comes last, after the three single strings, so its string-table entries
            // follow theirs.
            writeStringList(event.ipAddresses, out, visitedStrings);
        }
    }

    /**
     * Writes the count, then each element through the string table; for example, two addresses
     * give a count of 2 followed by two string entries.
     */
    private static void writeStringList(List<? extends String> values, ScanOutput out, Map<String, Integer> visitedStrings) {
        WireFormat.writeVarInt(values.size(), out);
        for (String value : values) {
            WireFormat.writeString(value, out, visitedStrings);
        }
    }

    /**
     * visitedStrings must be the list shared with the enclosing value, since every string here is
     * read through it.
     */
    public static SbtBuildAgent readStringQuad(ScanInput in, List<String> visitedStrings) {
        byte bitFlags = KryoReadUtil.readByte(in);

        // first, second and third correspond to username, localHostname and publicHostname by
        // position in the write order.
        String first = BitPacker.isBitClear(bitFlags, 0) ? KryoReadUtil.readString(in, visitedStrings) : null;
        String second = BitPacker.isBitClear(bitFlags, 1) ? KryoReadUtil.readString(in, visitedStrings) : null;
        String third = BitPacker.isBitClear(bitFlags, 2) ? KryoReadUtil.readString(in, visitedStrings) : null;
        // A missing list reads back as null rather than an empty list, unlike the list fields in
        // the resource-usage serializers.
        List<String> items = BitPacker.isBitClear(bitFlags, 3) ?
                KryoReadUtil.readPlainList(
                        () -> KryoReadUtil.readString(in, visitedStrings),
                        in) :
                null;


        // The arguments are passed in wire order: the three strings, then the list.
        return new SbtBuildAgent(
                first,
                second,
                third,
                items);
    }

    @Override
    public void writeValue(Object value, ScanOutput kout) {
        writeValue((SbtBuildAgent) value, kout);
    }

    @Override
    public Object readValue(ScanInput kin) {
        return readStringQuadEvent(kin);
    }
}
