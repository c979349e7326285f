/*
 * Encodes an OutputSpan for ListAndEnumLongSerializer, which calls writeFields and readFields once
 * per list element with its shared string table. The span is a one-byte header, then text when its
 * bit is clear, then the styles list as a varint count followed by each string.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.model.output.OutputSpan;

import java.util.List;
import java.util.Map;

public class StringListEventSerializer3 {

    static void writeFields(OutputSpan event, ScanOutput out, Map<String, Integer> visitedStrings) {
        // text uses isNonEmpty while styles uses isNotNull, so an empty styles list is still
        // written, as a count of 0.
        short bitmask = WireFormat.writeByteHeader(BitPacker.packBits(
                WireFormat.isNonEmpty(event.text),
                WireFormat.isNotNull(event.styles)
        ), out);
        if (BitPacker.isBitClear(bitmask, 0)) {
            WireFormat.writeString(event.text, out, visitedStrings);
        }
        if (BitPacker.isBitClear(bitmask, 1)) {
            writeStrings(event.styles, out, visitedStrings);
        }
    }

    private static void writeStrings(List<? extends String> values, ScanOutput out, Map<String, Integer> visitedStrings) {
        WireFormat.writeVarInt(values.size(), out);
        for (String value : values) {
            WireFormat.writeString(value, out, visitedStrings);
        }
    }


    static OutputSpan readFields(ScanInput in, List<String> visitedStrings) {
        short bitmask = KryoReadUtil.readByte(in);
        String text = BitPacker.isBitClear(bitmask, 0) ? KryoReadUtil.readString(in, visitedStrings) : "";
        // A set bit 1 gives null styles, while a set bit 0 gives empty text, so the two fields
        // default differently.
        List<String> styles = BitPacker.isBitClear(bitmask, 1) ? KryoReadUtil.readPlainList(() ->
                KryoReadUtil.readString(in, visitedStrings), in
        ) : null;
        return new OutputSpan(text, styles);
    }
}
