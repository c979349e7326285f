/*
 * Encodes an AttributeSpan as a header byte followed by its name and value strings, each written
 * only when its bit is clear. decodePair mirrors the layout and gives each skipped string the
 * value "". Both string calls use the caller's table, so this pair can sit inside a larger value.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.component.model.AttributeSpan;

import java.util.List;
import java.util.Map;

import static com.torronix.scan.agent.serialization.scan.serializer.kryo.BitPacker.*;
import static com.torronix.scan.agent.serialization.scan.serializer.kryo.KryoReadUtil.*;
import static com.torronix.scan.agent.serialization.scan.serializer.kryo.WireFormat.*;

public class CacheStringPairCodec {
    /**
     * Bit 0 is the name and bit 1 the value. The name is written first and must be read first.
     */
    static void encodePair(AttributeSpan eventToEncode, ScanOutput output, Map<String, Integer> cache) {
        byte optionalFields = packBits(
                isNonEmpty(eventToEncode.name), // 0
                isNonEmpty(eventToEncode.value) // 1
        );
        optionalFields = writeByteHeader(optionalFields, output);
        if (isBitClear(optionalFields, 0)) {
            writeString(eventToEncode.name, output, cache);
        }
        if (isBitClear(optionalFields, 1)) {
            writeString(eventToEncode.value, output, cache);
        }
    }

    /**
     * decodePair keeps no table of its own, so the caller must pass the list used for everything
     * decoded before it in the same value.
     */
    static AttributeSpan decodePair(ScanInput input, List<String> visitedStrings) {
        byte optionalFields = (byte) readByte(input);
        String name = isBitClear(optionalFields, 0) ? readString(input, visitedStrings) : "";
        String value = isBitClear(optionalFields, 1) ? readString(input, visitedStrings) : "";

        return new AttributeSpan(name, value);
    }
}
