/*
 * Encodes an event made of two longs behind a one-byte header: bit 0 gates first and bit 1 gates
 * second, and each present value is written as a fixed-width long. readFields reverses
 * writeFields, returning 0 for any value whose bit is set.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.model.event.data.LongPairData;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LongPairEventSerializer5 extends com.torronix.scan.agent.serialization.scan.serializer.kryo.AbstractKryoSerializer {
    public LongPairData readEvent(ScanInput kin) {
        return readFields(kin, new ArrayList<>());
    }

    public void writeEvent(LongPairData value, ScanOutput kout) {
        writeFields(value, kout, new HashMap<>());
    }

    /**
     * A zero value is omitted rather than written, which is safe because the reader restores 0 for
     * a set bit.
     */
    public static void writeFields(LongPairData event, ScanOutput out, Map<String, Integer> visitedStrings) {
        short flags = com.torronix.scan.agent.serialization.scan.serializer.kryo.WireFormat.writeByteHeader(
            com.torronix.scan.agent.serialization.scan.serializer.kryo.BitPacker.packBits(
                com.torronix.scan.agent.serialization.scan.serializer.kryo.WireFormat.isNonZero(event.first),
                com.torronix.scan.agent.serialization.scan.serializer.kryo.WireFormat.isNonZero(event.second)
            ), out);

        // Example: first 5 and second 0 give a header where only bit 0 is clear, so the payload
        // holds a single long, 5.
        if (com.torronix.scan.agent.serialization.scan.serializer.kryo.BitPacker.isBitClear(flags, 0)) {
            com.torronix.scan.agent.serialization.scan.serializer.kryo.WireFormat.writeLong(event.first, out);
        }
        
        if (com.torronix.scan.agent.serialization.scan.serializer.kryo.BitPacker.isBitClear(flags, 1)) {
            com.torronix.scan.agent.serialization.scan.serializer.kryo.WireFormat.writeLong(event.second, out);
        }
    }

    /**
     * The cast widens the header byte to a short so it can be tested with the same BitPacker calls
     * the writer uses.
     */
    public static LongPairData readFields(ScanInput in, List<String> visitedStrings) {
        short flags = (short)com.torronix.scan.agent.serialization.scan.serializer.kryo.KryoReadUtil.readByte(in);
        
        long first = com.torronix.scan.agent.serialization.scan.serializer.kryo.BitPacker.isBitClear(flags, 0) ?
            com.torronix.scan.agent.serialization.scan.serializer.kryo.KryoReadUtil.readLong(in) :
            0L;

        // second is read only after first, matching the write order. Reading it first would take
        // first's bytes when both are present.
        long second = com.torronix.scan.agent.serialization.scan.serializer.kryo.BitPacker.isBitClear(flags, 1) ?
            com.torronix.scan.agent.serialization.scan.serializer.kryo.KryoReadUtil.readLong(in) :
            0L;

        return new LongPairData(first, second);
    }

    @Override
    public void writeValue(Object value, ScanOutput kout) {
        writeEvent((LongPairData)value, kout);
    }

    @Override
    public Object readValue(ScanInput kin) {
        return readEvent(kin);
    }
}
