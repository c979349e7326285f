/*
 * Encodes a ComponentSelectionDescriptor_1_0 as a header byte and up to two strings, cause then
 * description. They are written through the visited-strings map and read back through the matching
 * list.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.component.model.ComponentSelectionDescriptor_1_0;

import java.util.List;
import java.util.Map;

public class StringPairSerializer4 {

    static void writeStringEvent(ComponentSelectionDescriptor_1_0 event, ScanOutput out, Map<String, Integer> visitedStrings) {
        // cause is tested with isNonEmpty while description uses isNotNull. An empty cause is
        // therefore not written and decodes as "", while an empty description is written and stays
        // distinct from an absent one, which decodes as null.
        byte optionalFields = WireFormat.writeByteHeader(
            BitPacker.packBits(
                WireFormat.isNonEmpty(event.cause),
                WireFormat.isNotNull(event.description)),
            out);

        if (BitPacker.isBitClear(optionalFields, 0)) {
            WireFormat.writeString(event.cause, out, visitedStrings);
        }
        if (BitPacker.isBitClear(optionalFields, 1)) {
            WireFormat.writeString(event.description, out, visitedStrings);
        }
    }

    static ComponentSelectionDescriptor_1_0 readStringEvent(ScanInput in, List<String> visitedStrings) {
        byte optionalFields = KryoReadUtil.readByte(in);

        String cause = BitPacker.isBitClear(optionalFields, 0) ? KryoReadUtil.readString(in, visitedStrings) : "";
        String description = BitPacker.isBitClear(optionalFields, 1) ? KryoReadUtil.readString(in, visitedStrings) : null;
        return new ComponentSelectionDescriptor_1_0(cause, description);
    }
}
