/*
 * Converts a seven-field test event to and from a stream: a one-byte header with presence bits 0
 * to 6, then a payload for each clear bit in bit order. Bit 5 carries the boolean directly, with
 * no payload. writeEvent and readEvent each start an empty string table shared by that event's
 * name and className. The static writeFields and readFields must keep identical order and
 * encodings.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.event2.SevenFieldData;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SevenFieldEventSerializer extends AbstractKryoSerializer {

    public SevenFieldData readEvent(ScanInput kin) {
        return readFields(kin, new ArrayList<>());
    }

    public void writeEvent(SevenFieldData value, ScanOutput kout) {
        writeFields(value, kout, new HashMap<>());
    }

    /**
     * This layout matches the eight-field variant for bits 0 to 6, but taskId and testId are
     * fixed-width here, so the two streams cannot be read with each other's reader.
     */
    public static void writeFields(SevenFieldData event, ScanOutput out, Map<String, Integer> visitedStrings) {
        short flags = com.torronix.scan.agent.serialization.scan.serializer.kryo.WireFormat.writeByteHeader(
            com.torronix.scan.agent.serialization.scan.serializer.kryo.BitPacker.packBits(
                com.torronix.scan.agent.serialization.scan.serializer.kryo.WireFormat.isNonZero(event.taskId),
                com.torronix.scan.agent.serialization.scan.serializer.kryo.WireFormat.isNonZero(event.testId),
                com.torronix.scan.agent.serialization.scan.serializer.kryo.WireFormat.isNotNull(event.parentId),
                com.torronix.scan.agent.serialization.scan.serializer.kryo.WireFormat.isNonEmpty(event.name),
                com.torronix.scan.agent.serialization.scan.serializer.kryo.WireFormat.isNotNull(event.className),
                com.torronix.scan.agent.serialization.scan.serializer.kryo.WireFormat.isTrue(event.suite),
                com.torronix.scan.agent.serialization.scan.serializer.kryo.WireFormat.isNotNull(event.testSelectionReasonOrdinal)
            ), out);

        // Fixed-width writeLong pairs with readLong for first and second in readFields.
        if (com.torronix.scan.agent.serialization.scan.serializer.kryo.BitPacker.isBitClear(flags, 0)) {
            com.torronix.scan.agent.serialization.scan.serializer.kryo.WireFormat.writeLong(event.taskId, out);
        }

        if (com.torronix.scan.agent.serialization.scan.serializer.kryo.BitPacker.isBitClear(flags, 1)) {
            com.torronix.scan.agent.serialization.scan.serializer.kryo.WireFormat.writeLong(event.testId, out);
        }
        
        // parentId alone among the longs uses the variable-length encoding, and its reader uses
        // readVarLong to match.
        if (com.torronix.scan.agent.serialization.scan.serializer.kryo.BitPacker.isBitClear(flags, 2)) {
            com.torronix.scan.agent.serialization.scan.serializer.kryo.WireFormat.writeVarLong(event.parentId, out);
        }
        if (com.torronix.scan.agent.serialization.scan.serializer.kryo.BitPacker.isBitClear(flags, 3)) {
            com.torronix.scan.agent.serialization.scan.serializer.kryo.WireFormat.writeString(event.name, out, visitedStrings);
        }
        if (com.torronix.scan.agent.serialization.scan.serializer.kryo.BitPacker.isBitClear(flags, 4)) {
            com.torronix.scan.agent.serialization.scan.serializer.kryo.WireFormat.writeString(event.className, out, visitedStrings);
        }
        // bit 5 is the flag itself and has no payload
        if (com.torronix.scan.agent.serialization.scan.serializer.kryo.BitPacker.isBitClear(flags, 6)) {
            // The ordinal is unboxed only when its bit says present, so a null is never written.
            com.torronix.scan.agent.serialization.scan.serializer.kryo.WireFormat.writeVarInt(event.testSelectionReasonOrdinal, out);
        }
    }

    /**
     * Reads the header, then payloads only for clear bits. Absent values become 0L for the two
     * ids, "" for the name, and null for the other nullable fields.
     */
    public static SevenFieldData readFields(ScanInput in, List<String> visitedStrings) {
        short flags = (short) com.torronix.scan.agent.serialization.scan.serializer.kryo.KryoReadUtil.readByte(in);

        long first = com.torronix.scan.agent.serialization.scan.serializer.kryo.BitPacker.isBitClear(flags, 0) ?
                com.torronix.scan.agent.serialization.scan.serializer.kryo.KryoReadUtil.readLong(in) :
                0L;

        long second = com.torronix.scan.agent.serialization.scan.serializer.kryo.BitPacker.isBitClear(flags, 1) ?
                com.torronix.scan.agent.serialization.scan.serializer.kryo.KryoReadUtil.readLong(in) :
                0L;
        Long optionalLong = com.torronix.scan.agent.serialization.scan.serializer.kryo.BitPacker.isBitClear(flags, 2) ?
                Long.valueOf(com.torronix.scan.agent.serialization.scan.serializer.kryo.KryoReadUtil.readVarLong(in)) :
                null;
        // An empty name was omitted by the writer's non-empty test, so "" restores it here.
        String text = com.torronix.scan.agent.serialization.scan.serializer.kryo.BitPacker.isBitClear(flags, 3) ?
                com.torronix.scan.agent.serialization.scan.serializer.kryo.KryoReadUtil.readString(in, visitedStrings) :
                "";
        String optionalText = com.torronix.scan.agent.serialization.scan.serializer.kryo.BitPacker.isBitClear(flags, 4) ?
                com.torronix.scan.agent.serialization.scan.serializer.kryo.KryoReadUtil.readString(in, visitedStrings) :
                null;

        // the flag is carried by the header bit alone
        boolean flag = com.torronix.scan.agent.serialization.scan.serializer.kryo.BitPacker.isBitClear(flags, 5);

        // This variable-length int is the last payload, so an unexpected field after it would
        // belong to the next record in the stream.
        Integer optionalInt = com.torronix.scan.agent.serialization.scan.serializer.kryo.BitPacker.isBitClear(flags, 6) ?
                Integer.valueOf(com.torronix.scan.agent.serialization.scan.serializer.kryo.KryoReadUtil.readVarInt(in)):
                null;

        // Constructor arguments follow bit order 0 through 6.
        return new SevenFieldData(first, second, optionalLong, text, optionalText, flag, optionalInt);
    }


    @Override
    public void writeValue(Object value, ScanOutput kout) {
        writeEvent((SevenFieldData) value, kout);
    }
    
    @Override
    public Object readValue(ScanInput kin) {
        return readEvent(kin);
    }
}
