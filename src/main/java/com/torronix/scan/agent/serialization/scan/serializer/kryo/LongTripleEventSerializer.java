/*
 * Encodes an event of three longs behind a one-byte header, where bits 0, 1 and 2 mark whether
 * first, second and third are written as fixed-width longs. readFields walks the same bits in the
 * same order and substitutes 0 for any value whose bit is set, so a value of 0 and an omitted
 * value decode identically.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.model.event.data.LongTripleData;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LongTripleEventSerializer extends com.torronix.scan.agent.serialization.scan.serializer.kryo.AbstractKryoSerializer {

    public LongTripleData readEvent(ScanInput kin) {
        return readFields(kin, new ArrayList<>());
    }

    public void writeEvent(LongTripleData value, ScanOutput kout) {
        writeFields(value, kout, new HashMap<>());
    }

    /**
     * Each zero value costs only a header bit. Example: first 0, second 7 and third 0 leave only
     * bit 1 clear, and the payload is the single long 7.
     */
    public static void writeFields(LongTripleData event, ScanOutput out, Map<String, Integer> visitedStrings) {
        short flags = com.torronix.scan.agent.serialization.scan.serializer.kryo.WireFormat.writeByteHeader(
            com.torronix.scan.agent.serialization.scan.serializer.kryo.BitPacker.packBits(
                com.torronix.scan.agent.serialization.scan.serializer.kryo.WireFormat.isNonZero(event.first),
                com.torronix.scan.agent.serialization.scan.serializer.kryo.WireFormat.isNonZero(event.second),
                com.torronix.scan.agent.serialization.scan.serializer.kryo.WireFormat.isNonZero(event.third)
            ), out);

        // All three use fixed-width writeLong; changing one to the variable-length form would also
        // require changing the matching readLong.
        if (com.torronix.scan.agent.serialization.scan.serializer.kryo.BitPacker.isBitClear(flags, 0)) {
            com.torronix.scan.agent.serialization.scan.serializer.kryo.WireFormat.writeLong(event.first, out);
        }

        if (com.torronix.scan.agent.serialization.scan.serializer.kryo.BitPacker.isBitClear(flags, 1)) {
            com.torronix.scan.agent.serialization.scan.serializer.kryo.WireFormat.writeLong(event.second, out);
        }
        
        if (com.torronix.scan.agent.serialization.scan.serializer.kryo.BitPacker.isBitClear(flags, 2)) {
            com.torronix.scan.agent.serialization.scan.serializer.kryo.WireFormat.writeLong(event.third, out);
        }
    }

    /**
     * The header is read before any payload, because its bits decide how many longs follow.
     */
    public static LongTripleData readFields(ScanInput in, List<String> visitedStrings) {
        short flags = (short) com.torronix.scan.agent.serialization.scan.serializer.kryo.KryoReadUtil.readByte(in);

        long first = com.torronix.scan.agent.serialization.scan.serializer.kryo.BitPacker.isBitClear(flags, 0) ?
                com.torronix.scan.agent.serialization.scan.serializer.kryo.KryoReadUtil.readLong(in) :
                0L;

        long second = com.torronix.scan.agent.serialization.scan.serializer.kryo.BitPacker.isBitClear(flags, 1) ?
                com.torronix.scan.agent.serialization.scan.serializer.kryo.KryoReadUtil.readLong(in) :
                0L;
        // third is decoded last; if second's bit was set, the cursor moves straight from first to
        // third.
        long third = com.torronix.scan.agent.serialization.scan.serializer.kryo.BitPacker.isBitClear(flags, 2) ?
                com.torronix.scan.agent.serialization.scan.serializer.kryo.KryoReadUtil.readLong(in) :
                0L;

        return new LongTripleData(first, second, third);
    }
    
    /**
     * The cast throws ClassCastException for any object that is not LongTripleData.
     */
    @Override
    public void writeValue(Object value, ScanOutput kout) {
        writeEvent((LongTripleData) value, kout);
    }

    @Override
    public Object readValue(ScanInput kin) {
        return readEvent(kin);
    }
}
