/*
 * Encodes a ConfigurationIdentity as one header byte followed by up to three strings, first,
 * second and third, each written through the shared string table. The first and third strings are
 * gated by isNonEmpty and decode as "" when skipped. The second is gated by isNotNull and decodes
 * as null when skipped, so it keeps the distinction between null and empty.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import static com.torronix.scan.agent.serialization.scan.serializer.kryo.BitPacker.isBitClear;
import static com.torronix.scan.agent.serialization.scan.serializer.kryo.BitPacker.packBits;
import static com.torronix.scan.agent.serialization.scan.serializer.kryo.KryoReadUtil.readByte;
import static com.torronix.scan.agent.serialization.scan.serializer.kryo.KryoReadUtil.readString;
import static com.torronix.scan.agent.serialization.scan.serializer.kryo.WireFormat.isNonEmpty;
import static com.torronix.scan.agent.serialization.scan.serializer.kryo.WireFormat.isNotNull;
import static com.torronix.scan.agent.serialization.scan.serializer.kryo.WireFormat.writeByteHeader;
import static com.torronix.scan.agent.serialization.scan.serializer.kryo.WireFormat.writeString;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.model.outcome.ConfigurationIdentity;
import java.util.List;
import java.util.Map;

public class TextFieldsEventCodec {

    static void writeEvent(
            ConfigurationIdentity event,
            ScanOutput out,
            Map<String, Integer> visitedStrings) {
        // Header bits select which fields follow.
        byte headerByte = writeByteHeader(packBits(
                isNonEmpty(event.first),
                isNotNull(event.second),
                isNonEmpty(event.third)
        ), out);
        // Strings go through writeString in the order first, second, third. The reader's string
        // list stays aligned only if readEvent reads them in the same order.
        if (isBitClear(headerByte, 0)) {
            writeString(event.first, out, visitedStrings);
        }
        if (isBitClear(headerByte, 1)) {
            // An empty second string passes isNotNull, so it is still written and reads back as ""
            // rather than null.
            writeString(event.second, out, visitedStrings);
        }
        if (isBitClear(headerByte, 2)) {
            writeString(event.third, out, visitedStrings);
        }
    }

    static ConfigurationIdentity readEvent(ScanInput in, List<String> visitedStrings) {
        byte headerByte = readByte(in);
        // A skipped first or third string becomes "". For example, a header with bits 0 and 2 set
        // but bit 1 clear reads only the second string and returns ("", second, "").
        String first = isBitClear(headerByte, 0) ? readString(in, visitedStrings) : "";
        // A skipped second field decodes as null, matching the isNotNull predicate on the writer
        // side.
        String second = isBitClear(headerByte, 1) ? readString(in, visitedStrings) : null;
        String third = isBitClear(headerByte, 2) ? readString(in, visitedStrings) : "";
        return new ConfigurationIdentity(first, second, third);
    }
}
