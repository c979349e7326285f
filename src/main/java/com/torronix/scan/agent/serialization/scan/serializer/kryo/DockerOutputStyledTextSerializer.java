/*
 * Converts DockerOutputStyledText values to and from the wire format. Each value is a two-bit
 * header, the span list, the stream type enum, and then the owner, which StepEventSerializer
 * encodes with its own header byte. Spans go one by one to DockerOutputSpanSerializer and share
 * the call's string table. The owner writes no strings and takes no table.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.docker.output.DockerOutputSpan;
import com.torronix.scan.docker.output.DockerOutputStream;
import com.torronix.scan.docker.output.DockerOutputStyledText;
import com.torronix.scan.docker.output.DockerOutputOwner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DockerOutputStyledTextSerializer extends AbstractKryoSerializer {
    public DockerOutputStyledText read(ScanInput in) {
        return readEvent(in, new ArrayList<>());
    }

    public void write(DockerOutputStyledText value, ScanOutput out) {
        writeEvent(value, out, new HashMap<>());
    }


    /**
     * Header bits cover spans and streamType. The owner DockerOutputOwner has no bit and is always written
     * last, so owner must not be null.
     */
    public static void writeEvent(DockerOutputStyledText event, ScanOutput out, Map<String, Integer> visitedStrings) {
        // Bit 0 guards the spans and bit 1 guards the stream type.
        byte flags = WireFormat.writeByteHeader(BitPacker.packBits(
                WireFormat.isNonEmptyCollection(event.spans),
                WireFormat.isNotFirstConstant(event.streamType)
        ), out);

        if (BitPacker.isBitClear(flags, 0)) {
            writeLines(event.spans, out, visitedStrings);
        }
        if (BitPacker.isBitClear(flags, 1)) {
            WireFormat.writeEnum(event.streamType, out);
        }
        StepEventSerializer.writeEvent(event.owner, out);
    }
    /**
     * Writes a var-int count, then each span in order, each with its own header byte and strings.
     */
    private static void writeLines(List<? extends DockerOutputSpan> values, ScanOutput out, Map<String, Integer> visitedStrings) {
        WireFormat.writeVarInt(values.size(), out);
        for(DockerOutputSpan span: values) {
            DockerOutputSpanSerializer.writeEvent(span, out, visitedStrings);
        }
    }

    public static DockerOutputStyledText readEvent(ScanInput in, List<String> visitedStrings) {
        // Mirrors writeEvent: header, then spans, then stream type, then owner. The owner is read
        // even when both bits are set, because it is always present.
        byte flags = KryoReadUtil.readByte(in);
        List<DockerOutputSpan> spans = BitPacker.isBitClear(flags, 0) ? KryoReadUtil.readPlainList(() -> DockerOutputSpanSerializer.readEvent(in, visitedStrings), in) : Collections.emptyList();
        // A set bit 1 yields STDOUT, which must be the stream type that writeEvent leaves out.
        DockerOutputStream streamType = BitPacker.isBitClear(flags, 1) ? KryoReadUtil.readEnum(DockerOutputStream.values(), in) : DockerOutputStream.STDOUT;
        DockerOutputOwner owner = StepEventSerializer.readEvent(in);
        return new DockerOutputStyledText(
                spans,
                streamType,
                owner
        );
    }

    @Override
    public void writeValue(Object value, ScanOutput out) {
        write((DockerOutputStyledText)value, out);
    }

    @Override
    public Object readValue(ScanInput in) {
        return read(in);
    }
}
