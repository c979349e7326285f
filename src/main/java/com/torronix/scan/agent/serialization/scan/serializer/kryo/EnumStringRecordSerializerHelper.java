/*
 * Writes and reads the owner record of an aborted event as its enum kind followed by its text,
 * with no header, so both fields are written on every call.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;

import java.util.List;
import java.util.Map;

/**
 * Used by EnumIntStringRecordSerializer.
 */
final class EnumStringRecordSerializerHelper {
    static void writeRecord(com.torronix.scan.meta.abort.EnumStringRecord event, ScanOutput out, Map<String, Integer> visitedStrings) {
        WireFormat.writeEnum(event.kind, out);
        WireFormat.writeString(event.text, out, visitedStrings);
    }

    static com.torronix.scan.meta.abort.EnumStringRecord readRecord(ScanInput in, List<String> visitedStrings) {
        // The kind is decoded using the AbortKind constants array and is read before the text,
        // matching the write order.
        var kind = KryoReadUtil.<com.torronix.scan.meta.abort.AbortKind>readEnum(com.torronix.scan.meta.abort.AbortKind.values(), in);
        String text = KryoReadUtil.readString(in, visitedStrings);
        return new com.torronix.scan.meta.abort.EnumStringRecord(kind, text);
    }
}
