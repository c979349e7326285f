/*
 * Writes an OutputOwnerRef as its enum type followed by its owner id string, with no header byte,
 * and reads the two back in that order. Both fields are therefore always present in the bytes.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.outputowner.OutputOwnerRef;
import com.torronix.scan.outputowner.OutputOwnerType;
import java.util.List;
import java.util.Map;

final class EnumStringHelper {
    /**
     * Called by the output log serializers only after their own header marks an owner as present,
     * and it writes into their string table.
     */
    static void writeFields(OutputOwnerRef event, ScanOutput out, Map<String, Integer> visitedStrings) {
        WireFormat.writeEnum(event.type, out);
        WireFormat.writeString(event.ownerId, out, visitedStrings);
    }

    static OutputOwnerRef readFields(ScanInput in, List<String> visitedStrings) {
        OutputOwnerType type = KryoReadUtil.readEnum(OutputOwnerType.values(), in);
        String ownerId = KryoReadUtil.readString(in, visitedStrings);
        return new OutputOwnerRef(type, ownerId);
    }
}
