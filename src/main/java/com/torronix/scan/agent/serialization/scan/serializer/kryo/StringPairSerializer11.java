/*
 * Encodes an UnknownTypeComponentIdentity_1_0 as a header byte plus an optional display name and
 * class name, both written through the caller's string table. readFields mirrors the bit tests and
 * order and substitutes "" for a skipped string.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import static com.torronix.scan.agent.serialization.scan.serializer.kryo.BitPacker.isBitClear;
import static com.torronix.scan.agent.serialization.scan.serializer.kryo.WireFormat.isNonEmpty;
import static com.torronix.scan.agent.serialization.scan.serializer.kryo.WireFormat.writeString;
import static com.torronix.scan.agent.serialization.scan.serializer.kryo.KryoReadUtil.readByte;
import static com.torronix.scan.agent.serialization.scan.serializer.kryo.KryoReadUtil.readString;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.component.model.UnknownTypeComponentIdentity_1_0;
import java.util.List;
import java.util.Map;

public class StringPairSerializer11 {

    static void writeFields(UnknownTypeComponentIdentity_1_0 event, ScanOutput out, Map<String, Integer> visitedStrings) {
        byte flags = BitPacker.packBits(
            isNonEmpty(event.displayName),
            isNonEmpty(event.className));
        byte header = WireFormat.writeByteHeader(flags, out);
        // displayName must come before className here and in readFields so that the string table
        // entries line up.
        if (isBitClear(header, 0)) writeString(event.displayName, out, visitedStrings);
        if (isBitClear(header, 1)) writeString(event.className, out, visitedStrings);
    }

    static UnknownTypeComponentIdentity_1_0 readFields(ScanInput in, List<String> visitedStrings) {
        byte header = readByte(in);
        String displayName = isBitClear(header, 0) ? readString(in, visitedStrings) : "";
        // The class name is read into typeName and passed as the constructor's second argument.
        String typeName = isBitClear(header, 1) ? readString(in, visitedStrings) : "";
        return new UnknownTypeComponentIdentity_1_0(displayName, typeName);
    }

}
