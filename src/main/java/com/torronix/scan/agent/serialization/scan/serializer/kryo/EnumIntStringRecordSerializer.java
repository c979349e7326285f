/*
 * Encodes the aborted event as a one-byte header of presence bits, followed by payloads in bit
 * order for each field whose bit is clear: the nested owner record, then the reason as a
 * variable-length int, then the description string. Reading follows the same order and fills
 * skipped fields with null or 0. The owner record is delegated to EnumStringRecordSerializerHelper
 * and shares this event's string table.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EnumIntStringRecordSerializer extends AbstractKryoSerializer {
    public com.torronix.scan.meta.abort.AbortedEvent readEvent(ScanInput kin) {
        return readEventFields(kin, new ArrayList<>());
    }

    public void writeEvent(com.torronix.scan.meta.abort.AbortedEvent value, ScanOutput kout) {
        writeEventFields(value, kout, new HashMap<>());
    }

    public static void writeEventFields(com.torronix.scan.meta.abort.AbortedEvent event, ScanOutput out, Map<String, Integer> visitedStrings) {
        // Bit 0 comes from a non-null owner, bit 1 from a non-zero reason and bit 2 from a
        // non-null description. The flags returned by writeByteHeader drive the checks below.
        var flags = WireFormat.writeByteHeader(BitPacker.packBits(
            WireFormat.isNotNull(event.owner),
            WireFormat.isNonZero(event.reason),
            WireFormat.isNotNull(event.description)
        ), out);

        if (BitPacker.isBitClear(flags, 0)) {
            EnumStringRecordSerializerHelper.writeRecord(event.owner, out, visitedStrings);
        }
        if (BitPacker.isBitClear(flags, 1)) {
            WireFormat.writeVarInt(event.reason, out);
        }
        if (BitPacker.isBitClear(flags, 2)) {
            WireFormat.writeString(event.description, out, visitedStrings);
        }
    }

    public static com.torronix.scan.meta.abort.AbortedEvent readEventFields(ScanInput in, List<String> visitedStrings) {
        var flags = KryoReadUtil.readByte(in);

        // Fields must be read in the order they were written, because each read advances the
        // input, while a skipped field consumes no bytes.
        com.torronix.scan.meta.abort.EnumStringRecord record = BitPacker.isBitClear(flags, 0) ? EnumStringRecordSerializerHelper.readRecord(in, visitedStrings) : null;
        int number = BitPacker.isBitClear(flags, 1) ? KryoReadUtil.readVarInt(in) : 0;
        String text = BitPacker.isBitClear(flags, 2) ? KryoReadUtil.readString(in, visitedStrings) : null;
        return new com.torronix.scan.meta.abort.AbortedEvent(record, number, text);
    }

    @Override
    public void writeValue(Object value, ScanOutput kout) {
        writeEvent((com.torronix.scan.meta.abort.AbortedEvent) value, kout);
    }

    @Override
    public Object readValue(ScanInput kin) {
        return readEvent(kin);
    }
}
