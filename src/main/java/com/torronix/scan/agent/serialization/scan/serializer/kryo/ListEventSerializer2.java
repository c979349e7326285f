/*
 * Serializes an OutputStyledTextEventV1_0 as its common log fields followed by a counted list of
 * styled text spans, with no header byte and no optional fields. The common part goes through
 * NamedStringPairHelper and each span through NameValuePairHelper, all sharing one string table.
 * decodeEvent reads them back in the same order.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.event2.OutputStyledTextEventV1_0;
import com.torronix.scan.outputowner.StyledTextSpan;
import com.torronix.scan.outputowner.LogEventCommon;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ListEventSerializer2 extends AbstractKryoSerializer {
    public OutputStyledTextEventV1_0 readEvent(ScanInput kin) {
        return decodeEvent(kin, new ArrayList<>());
    }

    public void writeEvent(OutputStyledTextEventV1_0 value, ScanOutput kout) {
        writeEventWithStrings(value, kout, new HashMap<>());
    }

    public static void writeEventWithStrings(OutputStyledTextEventV1_0 event, ScanOutput out, Map<String, Integer> visitedStrings) {
        // Both parts are always written, so an empty span list still costs its zero count on the
        // wire.
        NamedStringPairHelper.writeFields(event.common, out, visitedStrings);
        writeItems(event.spans, out, visitedStrings);
    }

    /**
     * Writes the element count as a variable-length int before the elements; readPlainList on the
     * read side consumes that count to know how many spans follow.
     */
    private static void writeItems(List<? extends StyledTextSpan> values, ScanOutput out, Map<String, Integer> visitedStrings) {
        WireFormat.writeVarInt(values.size(), out);
        for (StyledTextSpan item : values) {
            NameValuePairHelper.writeFields(item, out, visitedStrings);
        }
    }

    public static OutputStyledTextEventV1_0 decodeEvent(ScanInput in, List<String> visitedStrings) {
        LogEventCommon header = NamedStringPairHelper.readFields(in, visitedStrings);
        // The supplier is called once per element, and each call reads one span from the same
        // stream and the same string list.
        List<StyledTextSpan> values = KryoReadUtil.readPlainList(() -> NameValuePairHelper.readFields(in, visitedStrings), in);

        return new OutputStyledTextEventV1_0(header, values);
    }

    @Override
    public void writeValue(Object value, ScanOutput kout) {
        writeEvent((OutputStyledTextEventV1_0) value, kout);
    }

    @Override
    public Object readValue(ScanInput kin) {
        return readEvent(kin);
    }
}
