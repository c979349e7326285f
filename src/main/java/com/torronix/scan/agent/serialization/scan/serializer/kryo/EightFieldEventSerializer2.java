/*
 * Converts an eight-field test event to and from a compact stream: a one-byte header of presence
 * bits, then a payload for each field whose bit is clear. writeEvent and readEvent are the entry
 * points; each starts an empty string table, and the static writeFields and readFields do the work
 * so a caller can pass a table it already holds. The reader mirrors the writer field by field in
 * the same order and encoding, so any change must be made on both sides. writeValue and readValue
 * adapt the class to the untyped interface of AbstractKryoSerializer.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.event2.EightFieldData;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stateless: all per-stream state lives in the string table passed in, so one instance can serve
 * many events.
 */
public class EightFieldEventSerializer2 extends AbstractKryoSerializer {

    /**
     * A new table per call means strings are only shared between the string fields of this one
     * event.
     */
    public EightFieldData readEvent(ScanInput kin) {
        return readFields(kin, new ArrayList<>());
    }

    public void writeEvent(EightFieldData value, ScanOutput kout) {
        writeFields(value, kout, new HashMap<>());
    }

    /**
     * Writes the header first and then the optional payloads in bit order, because the reader
     * decodes them in exactly that sequence.
     */
    public static void writeFields(EightFieldData event, ScanOutput out, Map<String, Integer> visitedStrings) {
        // Bit i comes from the i-th predicate, and all eight bits 0 to 7 are used. For a round
        // trip, a bit must come out clear exactly when its predicate holds, since the reader
        // treats a clear bit as present (or, for bit 5, true). Example: taskId 3, testId 0, name
        // "a", suite true and every nullable field null leaves only bits 0, 3 and 5 clear, so the
        // payload is taskId then name.
        short flags = com.torronix.scan.agent.serialization.scan.serializer.kryo.WireFormat.writeByteHeader(
            com.torronix.scan.agent.serialization.scan.serializer.kryo.BitPacker.packBits(
                com.torronix.scan.agent.serialization.scan.serializer.kryo.WireFormat.isNonZero(event.taskId),
                com.torronix.scan.agent.serialization.scan.serializer.kryo.WireFormat.isNonZero(event.testId),
                com.torronix.scan.agent.serialization.scan.serializer.kryo.WireFormat.isNotNull(event.parentId),
                com.torronix.scan.agent.serialization.scan.serializer.kryo.WireFormat.isNonEmpty(event.name),
                com.torronix.scan.agent.serialization.scan.serializer.kryo.WireFormat.isNotNull(event.className),
                com.torronix.scan.agent.serialization.scan.serializer.kryo.WireFormat.isTrue(event.suite),
                com.torronix.scan.agent.serialization.scan.serializer.kryo.WireFormat.isNotNull(event.testSelectionReasonOrdinal),
                com.torronix.scan.agent.serialization.scan.serializer.kryo.WireFormat.isNotNull(event.displayName)
            ), out);

        // taskId and testId use the variable-length encoding here, and readFields must use
        // readVarLong for them to stay aligned.
        if (com.torronix.scan.agent.serialization.scan.serializer.kryo.BitPacker.isBitClear(flags, 0)) {
            com.torronix.scan.agent.serialization.scan.serializer.kryo.WireFormat.writeVarLong(event.taskId, out);
        }

        if (com.torronix.scan.agent.serialization.scan.serializer.kryo.BitPacker.isBitClear(flags, 1)) {

            com.torronix.scan.agent.serialization.scan.serializer.kryo.WireFormat.writeVarLong(event.testId, out);
        }
        
        // parentId is a nullable Long. It is only written when its bit says present, so it is
        // never unboxed as null here.
        if (com.torronix.scan.agent.serialization.scan.serializer.kryo.BitPacker.isBitClear(flags, 2)) {
            com.torronix.scan.agent.serialization.scan.serializer.kryo.WireFormat.writeVarLong(event.parentId, out);
        }
        if (com.torronix.scan.agent.serialization.scan.serializer.kryo.BitPacker.isBitClear(flags, 3)) {

            // Each string goes through the shared table in field order (name, className,
            // displayName), and the reader passes its list in the same order.
            com.torronix.scan.agent.serialization.scan.serializer.kryo.WireFormat.writeString(event.name, out, visitedStrings);
        }
        if (com.torronix.scan.agent.serialization.scan.serializer.kryo.BitPacker.isBitClear(flags, 4)) {

            com.torronix.scan.agent.serialization.scan.serializer.kryo.WireFormat.writeString(event.className, out, visitedStrings);
        }
        // bit 5 is the flag itself and has no payload
        if (com.torronix.scan.agent.serialization.scan.serializer.kryo.BitPacker.isBitClear(flags, 6)) {
            // The ordinal is written as a variable-length int and comes back as a boxed Integer,
            // or null when its bit is set.
            com.torronix.scan.agent.serialization.scan.serializer.kryo.WireFormat.writeVarInt(event.testSelectionReasonOrdinal, out);
        }

        if (com.torronix.scan.agent.serialization.scan.serializer.kryo.BitPacker.isBitClear(flags, 7)) {
            com.torronix.scan.agent.serialization.scan.serializer.kryo.WireFormat.writeString(event.displayName, out, visitedStrings);
        }
    }

    /**
     * Reads one header byte and then consumes payloads only for clear bits. Any reordering here
     * would misread every field that follows.
     */
    public static EightFieldData readFields(ScanInput in, List<String> visitedStrings) {
        short flags = (short) com.torronix.scan.agent.serialization.scan.serializer.kryo.KryoReadUtil.readByte(in);

        long first = com.torronix.scan.agent.serialization.scan.serializer.kryo.BitPacker.isBitClear(flags, 0) ?
                com.torronix.scan.agent.serialization.scan.serializer.kryo.KryoReadUtil.readVarLong(in) :
                0L;

        long second = com.torronix.scan.agent.serialization.scan.serializer.kryo.BitPacker.isBitClear(flags, 1) ?
                com.torronix.scan.agent.serialization.scan.serializer.kryo.KryoReadUtil.readVarLong(in) :
                0L;
        Long optionalLong = com.torronix.scan.agent.serialization.scan.serializer.kryo.BitPacker.isBitClear(flags, 2) ?
                Long.valueOf(com.torronix.scan.agent.serialization.scan.serializer.kryo.KryoReadUtil.readVarLong(in)) :
                null;
        // An absent name decodes to "" rather than null, matching the writer's non-empty test.
        // className and displayName decode to null instead.
        String text = com.torronix.scan.agent.serialization.scan.serializer.kryo.BitPacker.isBitClear(flags, 3) ?
                com.torronix.scan.agent.serialization.scan.serializer.kryo.KryoReadUtil.readString(in, visitedStrings) :
                "";
        String optionalText = com.torronix.scan.agent.serialization.scan.serializer.kryo.BitPacker.isBitClear(flags, 4) ?
                com.torronix.scan.agent.serialization.scan.serializer.kryo.KryoReadUtil.readString(in, visitedStrings) :
                null;

        // the flag is carried by the header bit alone
        boolean flag = com.torronix.scan.agent.serialization.scan.serializer.kryo.BitPacker.isBitClear(flags, 5);

        // Bit 5 has no payload, so the cursor goes straight from className to the ordinal.
        Integer optionalInt = com.torronix.scan.agent.serialization.scan.serializer.kryo.BitPacker.isBitClear(flags, 6) ?
                Integer.valueOf(com.torronix.scan.agent.serialization.scan.serializer.kryo.KryoReadUtil.readVarInt(in)):
                null;

        String extraText = com.torronix.scan.agent.serialization.scan.serializer.kryo.BitPacker.isBitClear(flags, 7) ?
                com.torronix.scan.agent.serialization.scan.serializer.kryo.KryoReadUtil.readString(in, visitedStrings) :
                null;

        // Constructor arguments follow the header bit order 0 through 7.
        return new EightFieldData(first, second, optionalLong, text, optionalText, flag, optionalInt, extraText);
    }


    /**
     * The cast throws ClassCastException if this serializer is handed any other type.
     */
    @Override
    public void writeValue(Object value, ScanOutput kout) {
        writeEvent((EightFieldData) value, kout);
    }
    
    @Override
    public Object readValue(ScanInput kin) {
        return readEvent(kin);
    }
}
