/*
 * Serializes a six-field test event behind a one-byte header using bits 0 to 5. Bits 0 to 4 each
 * gate one payload, and bit 5 is the suite boolean itself. Name and className share the string
 * table created per event by writeEvent and readEvent, and readFields decodes in writeFields'
 * order and encodings.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.event2.SixFieldData;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SixFieldEventSerializer2 extends AbstractKryoSerializer {

    public SixFieldData readEvent(ScanInput kin) {
        return readFields(kin, new ArrayList<>());
    }

    public void writeEvent(SixFieldData value, ScanOutput kout) {
        writeFields(value, kout, new HashMap<>());
    }

    /**
     * Predicates are evaluated in field order to form bits 0 to 5. Bits 6 and 7 have no field in
     * this layout.
     */
    public static void writeFields(SixFieldData event, ScanOutput out, Map<String, Integer> visitedStrings) {
        short flags = com.torronix.scan.agent.serialization.scan.serializer.kryo.WireFormat.writeByteHeader(
            com.torronix.scan.agent.serialization.scan.serializer.kryo.BitPacker.packBits(
                com.torronix.scan.agent.serialization.scan.serializer.kryo.WireFormat.isNonZero(event.taskId),
                com.torronix.scan.agent.serialization.scan.serializer.kryo.WireFormat.isNonZero(event.testId),
                com.torronix.scan.agent.serialization.scan.serializer.kryo.WireFormat.isNotNull(event.parentId),
                com.torronix.scan.agent.serialization.scan.serializer.kryo.WireFormat.isNonEmpty(event.name),
                com.torronix.scan.agent.serialization.scan.serializer.kryo.WireFormat.isNotNull(event.className),
                com.torronix.scan.agent.serialization.scan.serializer.kryo.WireFormat.isTrue(event.suite)
            ), out);

        if (com.torronix.scan.agent.serialization.scan.serializer.kryo.BitPacker.isBitClear(flags, 0)) {
            com.torronix.scan.agent.serialization.scan.serializer.kryo.WireFormat.writeLong(event.taskId, out);
        }

        if (com.torronix.scan.agent.serialization.scan.serializer.kryo.BitPacker.isBitClear(flags, 1)) {
            com.torronix.scan.agent.serialization.scan.serializer.kryo.WireFormat.writeLong(event.testId, out);
        }
        
        // Unlike the seven- and eight-field variants, parentId is written here as a fixed-width
        // long, matching readLong below.
        if (com.torronix.scan.agent.serialization.scan.serializer.kryo.BitPacker.isBitClear(flags, 2)) {
            com.torronix.scan.agent.serialization.scan.serializer.kryo.WireFormat.writeLong(event.parentId, out);
        }
        if (com.torronix.scan.agent.serialization.scan.serializer.kryo.BitPacker.isBitClear(flags, 3)) {
            com.torronix.scan.agent.serialization.scan.serializer.kryo.WireFormat.writeString(event.name, out, visitedStrings);
        }
        if (com.torronix.scan.agent.serialization.scan.serializer.kryo.BitPacker.isBitClear(flags, 4)) {
            com.torronix.scan.agent.serialization.scan.serializer.kryo.WireFormat.writeString(event.className, out, visitedStrings);
        }
    }

    /**
     * Example: taskId 2, testId 4, null parentId, empty name, null className and suite false leave
     * bits 0 and 1 clear, so exactly two longs follow the header.
     */
    public static SixFieldData readFields(ScanInput in, List<String> visitedStrings) {
        short flags = (short) com.torronix.scan.agent.serialization.scan.serializer.kryo.KryoReadUtil.readByte(in);

        long first = com.torronix.scan.agent.serialization.scan.serializer.kryo.BitPacker.isBitClear(flags, 0) ?
                com.torronix.scan.agent.serialization.scan.serializer.kryo.KryoReadUtil.readLong(in) :
                0L;

        long second = com.torronix.scan.agent.serialization.scan.serializer.kryo.BitPacker.isBitClear(flags, 1) ?
                com.torronix.scan.agent.serialization.scan.serializer.kryo.KryoReadUtil.readLong(in) :
                0L;
        // parentId is boxed so an absent value stays null rather than becoming 0.
        Long optionalLong = com.torronix.scan.agent.serialization.scan.serializer.kryo.BitPacker.isBitClear(flags, 2) ?
                Long.valueOf(com.torronix.scan.agent.serialization.scan.serializer.kryo.KryoReadUtil.readLong(in)) :
                null;
        // An absent name becomes "" while an absent className becomes null, mirroring the writer's
        // non-empty and non-null tests.
        String text = com.torronix.scan.agent.serialization.scan.serializer.kryo.BitPacker.isBitClear(flags, 3) ?
                com.torronix.scan.agent.serialization.scan.serializer.kryo.KryoReadUtil.readString(in, visitedStrings) :
                "";
        String optionalText = com.torronix.scan.agent.serialization.scan.serializer.kryo.BitPacker.isBitClear(flags, 4) ?
                com.torronix.scan.agent.serialization.scan.serializer.kryo.KryoReadUtil.readString(in, visitedStrings) :
                null;

        // the flag is carried by the header bit alone
        boolean flag = com.torronix.scan.agent.serialization.scan.serializer.kryo.BitPacker.isBitClear(flags, 5);

        // Arguments are passed in header bit order 0 through 5.
        return new SixFieldData(first, second, optionalLong, text, optionalText, flag);
    }


    @Override
    public void writeValue(Object value, ScanOutput kout) {
        writeEvent((SixFieldData) value, kout);
    }
    
    @Override
    public Object readValue(ScanInput kin) {
        return readEvent(kin);
    }
}
