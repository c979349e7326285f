/*
 * Encodes an UnknownTypeComponentIdentity as a header byte, two optional strings and an optional
 * Integer variant index. writeFields gates the strings by emptiness and the index by null, writing
 * the index as a varint. readFields mirrors the bits and order and returns "", "" and null for
 * skipped fields. The strings share the caller's string table.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import static com.torronix.scan.agent.serialization.scan.serializer.kryo.BitPacker.isBitClear;
import static com.torronix.scan.agent.serialization.scan.serializer.kryo.WireFormat.isNonEmpty;
import static com.torronix.scan.agent.serialization.scan.serializer.kryo.WireFormat.isNotNull;
import static com.torronix.scan.agent.serialization.scan.serializer.kryo.WireFormat.writeString;
import static com.torronix.scan.agent.serialization.scan.serializer.kryo.WireFormat.writeVarInt;
import static com.torronix.scan.agent.serialization.scan.serializer.kryo.KryoReadUtil.readByte;
import static com.torronix.scan.agent.serialization.scan.serializer.kryo.KryoReadUtil.readString;
import static com.torronix.scan.agent.serialization.scan.serializer.kryo.KryoReadUtil.readVarInt;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.component.model.UnknownTypeComponentIdentity;
import java.util.List;
import java.util.Map;

public class StringPairIntegerSerializer {

    static void writeFields(UnknownTypeComponentIdentity event, ScanOutput out, Map<String, Integer> visitedStrings) {
        byte flags = BitPacker.packBits(
            isNonEmpty(event.displayName),
            isNonEmpty(event.className),
            isNotNull(event.variantIdx));
        byte header = WireFormat.writeByteHeader(flags, out);
        if (isBitClear(header, 0)) writeString(event.displayName, out, visitedStrings);
        if (isBitClear(header, 1)) writeString(event.className, out, visitedStrings);
        // variantIdx is a boxed Integer that is unboxed for writeVarInt; this line runs only when
        // bit 2 is clear in the returned header.
        if (isBitClear(header, 2)) writeVarInt(event.variantIdx, out);
    }

    static UnknownTypeComponentIdentity readFields(ScanInput in, List<String> visitedStrings) {
        byte header = readByte(in);
        String displayName = isBitClear(header, 0) ? readString(in, visitedStrings) : "";
        String typeName = isBitClear(header, 1) ? readString(in, visitedStrings) : "";
        // An absent index reads back as null rather than 0, so a reader can tell a missing index
        // from an index of 0.
        Integer variantIdx = isBitClear(header, 2) ? readVarInt(in) : null;
        return new UnknownTypeComponentIdentity(displayName, typeName, variantIdx);
    }

}
