/*
 * Writes and reads one OutputSpan as a one-byte header, an optional text string, and an optional
 * style list given as a varint count plus strings. CollectionEventCodec calls it once per span and
 * passes its shared string table.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.sbt.output.OutputSpan;
import java.util.List;
import java.util.Map;

public class NamedStringListCodec {

    static void writeFields(OutputSpan event, final ScanOutput out, final Map<String, Integer> visitedStrings) {
        final byte nulls = WireFormat.writeByteHeader(BitPacker.packBits(
            WireFormat.isNonEmpty(event.text),
            WireFormat.isNotNull(event.styles)
        ), out);
        if (BitPacker.isBitClear(nulls, 0)) {
            WireFormat.writeString(event.text, out, visitedStrings);
        }
        if (BitPacker.isBitClear(nulls, 1)) {
            writeStringList(event.styles, out, visitedStrings);
        }
    }

    /**
     * Writes the count as a varint, then each style string in list order through the shared table.
     */
    private static void writeStringList(List<? extends String> values,
                                      final ScanOutput out, final Map<String, Integer> visitedStrings) {
        WireFormat.writeVarInt(values.size(), out);
        for (String value : values) {
            WireFormat.writeString(value, out, visitedStrings);
        }
    }

    static OutputSpan readFields(ScanInput in, List<String> visitedStrings) {
        final byte nulls = KryoReadUtil.readByte(in);
        // text uses isNonEmpty, so an absent text decodes as "". Below, styles uses isNotNull, so
        // null stays null while an empty list is written as a zero count.
        final String text = BitPacker.isBitClear(nulls, 0) ? KryoReadUtil.readString(in, visitedStrings) : "";
        final List<String> styles = BitPacker.isBitClear(nulls, 1) ? KryoReadUtil.readPlainList(() -> KryoReadUtil.readString(in, visitedStrings), in) : null;
        return new OutputSpan(text, styles);
    }

}
