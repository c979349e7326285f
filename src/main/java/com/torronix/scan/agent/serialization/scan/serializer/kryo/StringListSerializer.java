/*
 * Serializes BuildAgentInfo as a header byte, then up to three strings and a counted string list,
 * each present only when its bit is clear. All strings, including every list element, share the
 * caller's string table. read must therefore request them in the order write produced them:
 * username, local hostname, public hostname, then the list. Missing fields, including the list,
 * decode to null rather than to empty values.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.data.BuildAgentInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StringListSerializer extends AbstractKryoSerializer {

    public BuildAgentInfo read(ScanInput kin) {
        return read(kin, new ArrayList<>());
    }

    public void write(BuildAgentInfo value, ScanOutput kout) {
        write(value, kout, new HashMap<>());
    }

    public static void write(BuildAgentInfo event, com.torronix.scan.agent.serialization.scan.serializer.ScanOutput out, Map<String, Integer> visitedStrings) {
        // header flags tell which fields follow
        final byte $b = WireFormat.writeByteHeader(BitPacker.packBits(
                WireFormat.isNotNull(event.username),
                WireFormat.isNotNull(event.localHostname),
                WireFormat.isNotNull(event.publicHostname),
                WireFormat.isNotNull(event.ipAddresses)
        ), out);
        if (BitPacker.isBitClear($b, 0)) WireFormat.writeString(event.username, out, visitedStrings);
        if (BitPacker.isBitClear($b, 1)) WireFormat.writeString(event.localHostname, out, visitedStrings);
        if (BitPacker.isBitClear($b, 2)) WireFormat.writeString(event.publicHostname, out, visitedStrings);
        if (BitPacker.isBitClear($b, 3)) writeStrings(event.ipAddresses, out, visitedStrings);
    }

    /**
     * Writes the size as a varint, then each element through the same string table in list order.
     */
    private static void writeStrings(List<? extends String> values, com.torronix.scan.agent.serialization.scan.serializer.ScanOutput out, Map<String, Integer> visitedStrings) {
        WireFormat.writeVarInt(values.size(), out);
        for (String s : values) {
            WireFormat.writeString(s, out, visitedStrings);
        }
    }

    public static BuildAgentInfo read(com.torronix.scan.agent.serialization.scan.serializer.ScanInput in, List<String> visitedStrings) {
        final byte $b = KryoReadUtil.readByte(in);
        // primary, secondary and tertiary receive username, local hostname and public hostname, in
        // that order, matching bits 0 to 2.
        final String primary = BitPacker.isBitClear($b, 0) ? KryoReadUtil.readString(in, visitedStrings) : null;
        final String secondary = BitPacker.isBitClear($b, 1) ? KryoReadUtil.readString(in, visitedStrings) : null;
        final String tertiary = BitPacker.isBitClear($b, 2) ? KryoReadUtil.readString(in, visitedStrings) : null;
        // An absent list comes back null, not empty, so callers need a null check before iterating
        // the addresses.
        final List extras = BitPacker.isBitClear($b, 3) ? KryoReadUtil.readPlainList(() -> KryoReadUtil.readString(in, visitedStrings), in) : null;
        return new BuildAgentInfo(primary, secondary, tertiary, extras);
    }

    @Override
    public void writeValue(Object value, ScanOutput kout) {
       // Casts the untyped value; anything other than BuildAgentInfo throws ClassCastException
       // before a byte is written.
       write((BuildAgentInfo) value, kout);
    }

    @Override
    public Object readValue(ScanInput kin) {
       return read(kin);
    }
}
