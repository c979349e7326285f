/*
 * Serializes a StyledText as a one-byte header with one bit for the span list and one for the
 * owner. The list follows as a count and then each OutputSpan through StringListEventSerializer3,
 * and the owner follows through EnumLongEventSerializer2. The same string table is handed down to
 * every span, so strings repeated across spans within one event share it.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.data.StyledText;
import com.torronix.scan.model.output.OutputSpan;
import com.torronix.scan.model.output.StyledTextOwner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ListAndEnumLongSerializer extends AbstractKryoSerializer {

    public StyledText readEvent(ScanInput kin) {
        List<String> visitedStrings = new ArrayList<>();
        return readFields(kin, visitedStrings);
    }

    public void write(StyledText value, ScanOutput kout) {
        Map<String, Integer> visitedStrings = new HashMap<>();
        writeFields(value, kout, visitedStrings);
    }

    /**
     * Writes the element count as a varint before the spans so the reader knows how many to
     * decode. An empty list still writes a count of 0, whereas the list is skipped entirely when
     * its header bit is set.
     */
    private static void writeList(List<? extends OutputSpan> values, ScanOutput out, Map<String, Integer> visitedStrings) {
        WireFormat.writeVarInt(values.size(), out);
        for (OutputSpan value : values) {
            StringListEventSerializer3.writeFields(value, out, visitedStrings);
        }
    }

    public static void writeFields(StyledText event, ScanOutput out, Map<String, Integer> visitedStrings) {
        // Bits come from isNotNull rather than isNonEmpty, so presence here means non-null, not
        // non-empty.
        short bitmask = WireFormat.writeByteHeader(BitPacker.packBits(
                WireFormat.isNotNull(event.spans),
                WireFormat.isNotNull(event.owner)
        ), out);
        if (BitPacker.isBitClear(bitmask, 0)) {
            writeList(event.spans, out, visitedStrings);
        }
        if (BitPacker.isBitClear(bitmask, 1)) {
            EnumLongEventSerializer2.write(event.owner, out);
        }
    }

    public static StyledText readFields(ScanInput in, List<String> visitedStrings) {
        short bitmask = KryoReadUtil.readByte(in);
        // A set bit 0 yields null spans rather than an empty list, mirroring isNotNull on
        // the writer.
        List<OutputSpan> spans = BitPacker.isBitClear(bitmask, 0) ? KryoReadUtil.readPlainList(() ->
                StringListEventSerializer3.readFields(in, visitedStrings), in
        ) : null;
        // An owner whose bit is set is read back as null. The spans must be read first because
        // they precede the owner in the stream.
        StyledTextOwner style = BitPacker.isBitClear(bitmask, 1) ? EnumLongEventSerializer2.read(in) : null;
        return new StyledText(spans, style);
    }

    @Override
    public void writeValue(Object value, ScanOutput kout) {
        write((StyledText) value, kout);
    }

    @Override
    public Object readValue(ScanInput kin) {
        return readEvent(kin);
    }
}
