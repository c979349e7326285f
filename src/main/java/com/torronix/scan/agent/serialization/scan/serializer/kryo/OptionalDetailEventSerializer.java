/*
 * Encodes an OutputStyledTextEventV1_1 as a header byte, the always-present common log fields, an
 * optional counted list of styled spans and an optional output owner reference. On the wire, the
 * common fields sit between the header byte and the optional fields. decodeEvent must therefore
 * read the header byte first and the common fields second, before testing the span and owner bits.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.event2.OutputStyledTextEventV1_1;
import com.torronix.scan.outputowner.StyledTextSpan;
import com.torronix.scan.outputowner.LogEventCommon;
import com.torronix.scan.outputowner.OutputOwnerRef;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OptionalDetailEventSerializer extends AbstractKryoSerializer {
    public OutputStyledTextEventV1_1 readEvent(ScanInput kin) {
        return decodeEvent(kin, new ArrayList<>());
    }

    public void writeEvent(OutputStyledTextEventV1_1 value, ScanOutput kout) {
        writeEventWithStrings(value, kout, new HashMap<>());
    }

    public static void writeEventWithStrings(OutputStyledTextEventV1_1 event, ScanOutput out, Map<String, Integer> visitedStrings) {
        // Only spans and owner get bits; common has none because it is written unconditionally.
        byte fieldsMask = BitPacker.packBits(
            /*bit 0*/ WireFormat.isNonEmptyCollection(event.spans),
            /*bit 1*/ WireFormat.isNotNull(event.owner)
        );

        // The header byte goes out before the common fields, and the common fields are written
        // right after it regardless of any bit.
        final byte combinedFlagsByte = WireFormat.writeByteHeader(fieldsMask, out);

        //write the field values
        NamedStringPairHelper.writeFields(event.common, out, visitedStrings);
        if (BitPacker.isBitClear(combinedFlagsByte, 0)) {
            writeItems(event.spans, out, visitedStrings);
        }
        if (BitPacker.isBitClear(combinedFlagsByte, 1)) {
            EnumStringHelper.writeFields(event.owner, out, visitedStrings);
        }
    }

    /**
     * Writes the span count as a variable-length int, then each span through NameValuePairHelper
     * with the shared string map.
     */
    private static void writeItems(List<? extends StyledTextSpan> values, ScanOutput out, Map<String, Integer> visitedStrings) {
        WireFormat.writeVarInt(values.size(), out);
        for (StyledTextSpan item : values) {
            NameValuePairHelper.writeFields(item, out, visitedStrings);
        }
    }

    public static OutputStyledTextEventV1_1 decodeEvent(ScanInput in, List<String> visitedStrings) {
        // The header byte is read before the common fields because the writer emits it first.
        final byte combinedFlagsByte = KryoReadUtil.readByte(in);
        //read from stream
        LogEventCommon header = NamedStringPairHelper.readFields(in, visitedStrings);
        // A skipped span list reads back as Collections.emptyList(), matching the writer's
        // non-empty test.
        List<StyledTextSpan> values = BitPacker.isBitClear(combinedFlagsByte, 0) ? (KryoReadUtil.readPlainList(() -> NameValuePairHelper.readFields(in, visitedStrings), in)) : Collections.emptyList();
        // A skipped owner is null, matching the writer's isNotNull test.
        OutputOwnerRef owner = BitPacker.isBitClear(combinedFlagsByte, 1) ? (EnumStringHelper.readFields(in, visitedStrings)) : null;

        //construct the object
        return new OutputStyledTextEventV1_1(header, values, owner);
    }

    @Override
    public void writeValue(Object value, ScanOutput kout) {
        writeEvent((OutputStyledTextEventV1_1) value, kout);
    }

    @Override
    public Object readValue(ScanInput kin) {
        return readEvent(kin);
    }
}
