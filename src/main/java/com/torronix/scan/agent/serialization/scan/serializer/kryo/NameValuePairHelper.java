/*
 * Writes a StyledTextSpan's name and value as a header byte plus whichever of the two strings are
 * non-empty, and reads them back in the same order. A skipped string comes back as an empty
 * string, so an empty string survives the round trip without any body bytes.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.outputowner.StyledTextSpan;
import java.util.List;
import java.util.Map;

/**
 * Reads and writes a StyledTextSpan as two optional strings behind a header byte.
 */
public class NameValuePairHelper {
    /**
     * Bit 0 covers name and bit 1 covers value. readFields checks the same bits in the same order,
     * so the two methods must change together.
     */
    static void writeFields(StyledTextSpan event, ScanOutput out, Map<String, Integer> visitedStrings) {
        byte publishDatasize = WireFormat.writeByteHeader(BitPacker.packBits(WireFormat.isNonEmpty(event.name), WireFormat.isNonEmpty(event.value)), out);
        if (BitPacker.isBitClear(publishDatasize, 0)) WireFormat.writeString(event.name, out, visitedStrings);
        if (BitPacker.isBitClear(publishDatasize, 1)) WireFormat.writeString(event.value, out, visitedStrings);
    }

    static StyledTextSpan readFields(ScanInput in, List<String> visitedStrings) {
        byte publishDatasize = KryoReadUtil.readByte(in);
        // The empty-string default mirrors the writer's isNonEmpty test.
        String name = BitPacker.isBitClear(publishDatasize, 0) ? KryoReadUtil.readString(in, visitedStrings) : "";
        String value = BitPacker.isBitClear(publishDatasize, 1) ? KryoReadUtil.readString(in, visitedStrings) : "";
        return new StyledTextSpan(name, value);
    }
}
