package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.sbt.output.OutputSpan;
import java.util.List;
import java.util.Map;

public class NamedStringListCodec {

    /**
     * An empty text is left out and reads back as "". Null styles are left out and read back as
     * null, while an empty list is kept as an empty list.
     */
    static void writeFields(OutputSpan event, final ScanOutput out, final Map<String, Integer> visitedStrings) {
        final byte nulls = WriteSupport.writeByteHeader(Flags.packBits(
            WriteSupport.isEmpty(event.text),
            WriteSupport.isNull(event.styles)
        ), out);
        if (Flags.isBitClear(nulls, 0)) {
            WriteSupport.writeString(event.text, out, visitedStrings);
        }
        if (Flags.isBitClear(nulls, 1)) {
            writeStringList(event.styles, out, visitedStrings);
        }
    }

    /**
     * Writes a count then each string, keeping list order.
     */
    private static void writeStringList(List<? extends String> values,
                                      final ScanOutput out, final Map<String, Integer> visitedStrings) {
        WriteSupport.writeVarInt(values.size(), out);
        for (String value : values) {
            WriteSupport.writeString(value, out, visitedStrings);
        }
    }

    static OutputSpan readFields(ScanInput in, List<String> visitedStrings) {
        final byte nulls = ReadSupport.readByte(in);
        final String text = Flags.isBitClear(nulls, 0) ? ReadSupport.readString(in, visitedStrings) : "";
        final List<String> styles = Flags.isBitClear(nulls, 1) ? ReadSupport.readPlainList(() -> ReadSupport.readString(in, visitedStrings), in) : null;
        return new OutputSpan(text, styles);
    }

}
