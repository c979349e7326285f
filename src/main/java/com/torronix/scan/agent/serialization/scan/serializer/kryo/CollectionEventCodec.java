/*
 * Serializes StyledText as a one-byte header, followed, when spans is non-null, by a varint count
 * and each OutputSpan encoded by NamedStringListCodec. serialize and deserialize start a fresh
 * string table for each top-level value. The static writeFields and readFields accept a caller's
 * table, so a StyledText can also be encoded inside a larger value.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.sbt.output.OutputSpan;
import com.torronix.scan.sbt.output.StyledText;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CollectionEventCodec extends AbstractKryoSerializer {

    public StyledText deserialize(ScanInput kin) {
        return readFields(kin, new ArrayList<>());
    }

    public void serialize(StyledText value, ScanOutput kout) {
        writeFields(value, kout, new HashMap<>());
    }

    /**
     * A null spans list is left out and decodes as null. An empty list is still written, as a
     * count of zero.
     */
    public static void writeFields(StyledText event, final ScanOutput out, final Map<String, Integer> visitedStrings) {
        final byte nulls = WireFormat.writeByteHeader(BitPacker.packBits(
            WireFormat.isNotNull(event.spans)
        ), out);
        if (BitPacker.isBitClear(nulls, 0)) {
            writeCounterList(event.spans, out, visitedStrings);
        }
    }

    /**
     * Every span shares the caller's string table, so the spans must be read back in the same list
     * order they were written.
     */
    private static void writeCounterList(List<? extends OutputSpan> values,
                                       final ScanOutput out, final Map<String, Integer> visitedStrings) {
        WireFormat.writeVarInt(values.size(), out);
        for (OutputSpan value : values) {
            NamedStringListCodec.writeFields(value, out, visitedStrings);
        }
    }

    public static StyledText readFields(ScanInput in, List<String> visitedStrings) {
        final byte nulls = KryoReadUtil.readByte(in);
        final List<OutputSpan> spans = BitPacker.isBitClear(nulls, 0) ? KryoReadUtil.readPlainList(() -> NamedStringListCodec.readFields(in, visitedStrings), in) : null;
        return new StyledText(spans);
    }

    @Override
    public void writeValue(Object object, ScanOutput kout) {
        // The cast is unchecked, so an object that is not a StyledText fails here with a
        // ClassCastException.
        serialize((StyledText) object, kout);
    }

    @Override
    public Object readValue(ScanInput kin) {
        return deserialize(kin);
    }

}
