/*
 * Writes and reads one DockerOutputSpan, a text string plus an optional list of style strings,
 * behind a two-bit header. Both methods are package-private and are called by
 * DockerOutputStyledTextSerializer, which passes in its string table.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.docker.output.DockerOutputSpan;

import java.util.List;
import java.util.Map;

public class DockerOutputSpanSerializer {
    static void writeEvent(DockerOutputSpan event, ScanOutput out, Map<String, Integer> visitedStrings) {
        byte flags = WireFormat.writeByteHeader(BitPacker.packBits(
                WireFormat.isNonEmpty(event.text),
                WireFormat.isNotNull(event.styles)
        ), out);

        if (BitPacker.isBitClear(flags, 0)) {
            WireFormat.writeString(event.text, out, visitedStrings);
        }
        if (BitPacker.isBitClear(flags, 1)) {
            writeStrings(event.styles, out, visitedStrings);
        }
    }
    /**
     * Writes a var-int count, then each style string through the string table in list order.
     */
    private static void writeStrings(List<? extends String> values, ScanOutput out, Map<String, Integer> visitedStrings) {
        WireFormat.writeVarInt(values.size(), out);
        for(String s: values) {
            WireFormat.writeString(s, out, visitedStrings);
        }
    }

    static DockerOutputSpan readEvent(ScanInput in, List<String> visitedStrings) {
        byte flags = KryoReadUtil.readByte(in);
        String text = BitPacker.isBitClear(flags, 0) ? KryoReadUtil.readString(in, visitedStrings) : "";
        // An absent styles list comes back as null, not as an empty list. An absent text comes
        // back as an empty string.
        List<String> styles = BitPacker.isBitClear(flags, 1) ? KryoReadUtil.readPlainList(() -> KryoReadUtil.readString(in, visitedStrings), in) : null;
        return new DockerOutputSpan(
                text,
                styles
        );
    }
}
