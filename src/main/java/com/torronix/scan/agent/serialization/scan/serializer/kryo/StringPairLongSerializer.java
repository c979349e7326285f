/*
 * Encodes an UnknownTypeComponentIdentity_1_1 as a header byte, two optional strings and an
 * optional Long variant. writeFields gates the strings by emptiness and the variant by null,
 * writing the variant with writeLong. readFields mirrors the bits and order and returns "", "" and
 * null for skipped fields. The strings go through the caller's string table.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import static com.torronix.scan.agent.serialization.scan.serializer.kryo.BitPacker.isBitClear;
import static com.torronix.scan.agent.serialization.scan.serializer.kryo.WireFormat.isNonEmpty;
import static com.torronix.scan.agent.serialization.scan.serializer.kryo.WireFormat.isNotNull;
import static com.torronix.scan.agent.serialization.scan.serializer.kryo.WireFormat.writeString;
import static com.torronix.scan.agent.serialization.scan.serializer.kryo.KryoReadUtil.readByte;
import static com.torronix.scan.agent.serialization.scan.serializer.kryo.KryoReadUtil.readLong;
import static com.torronix.scan.agent.serialization.scan.serializer.kryo.KryoReadUtil.readString;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.component.model.UnknownTypeComponentIdentity_1_1;
import java.util.List;
import java.util.Map;

public class StringPairLongSerializer {

    static void writeFields(UnknownTypeComponentIdentity_1_1 event, ScanOutput out, Map<String, Integer> visitedStrings) {
        byte flags = BitPacker.packBits(
            isNonEmpty(event.displayName),
            isNonEmpty(event.className),
            isNotNull(event.variant));
        byte header = WireFormat.writeByteHeader(flags, out);
        if (isBitClear(header, 0)) writeString(event.displayName, out, visitedStrings);
        if (isBitClear(header, 1)) writeString(event.className, out, visitedStrings);
        // The boxed Long is unboxed here, and readFields must read it back with readLong to
        // consume the same encoding.
        if (isBitClear(header, 2)) WireFormat.writeLong(event.variant, out);
    }

    static UnknownTypeComponentIdentity_1_1 readFields(ScanInput in, List<String> visitedStrings) {
        byte header = readByte(in);
        String displayName = isBitClear(header, 0) ? readString(in, visitedStrings) : "";
        String typeName = isBitClear(header, 1) ? readString(in, visitedStrings) : "";
        // A skipped variant becomes null, not 0, so a missing variant stays distinct from a
        // variant of 0.
        Long variant = isBitClear(header, 2) ? readLong(in) : null;
        return new UnknownTypeComponentIdentity_1_1(displayName, typeName, variant);
    }

}
