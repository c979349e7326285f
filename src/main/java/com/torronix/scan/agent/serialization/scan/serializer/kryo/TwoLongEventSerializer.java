/*
 * Serializes a TwoLongEvent as a one-byte header with a bit for each of first and second, followed
 * by whichever of the two longs is marked present, first before second. readFields reads them back
 * in that order and uses 0 for any value whose bit is set. readEvent and write start a fresh
 * string table per call, and writeValue and readValue cast to and from TwoLongEvent.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.model.data.TwoLongEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TwoLongEventSerializer extends AbstractKryoSerializer {

    public TwoLongEvent readEvent(ScanInput kin) {
        List<String> visitedStrings = new ArrayList<>();
        return readFields(kin, visitedStrings);
    }

    public void write(TwoLongEvent value, ScanOutput kout) {
        Map<String, Integer> visitedStrings = new HashMap<>();
        writeFields(value, kout, visitedStrings);
    }

    public static void writeFields(TwoLongEvent event, ScanOutput out, Map<String, Integer> visitedStrings) {
        // Both values are judged by isNonZero. With bit 0 set and bit 1 clear, the header is
        // followed by second alone, and readFields returns first as 0.
        short bitmask = WireFormat.writeByteHeader(BitPacker.packBits(
                WireFormat.isNonZero(event.first),
                WireFormat.isNonZero(event.second)
        ), out);
        if (BitPacker.isBitClear(bitmask, 0)) {
            WireFormat.writeLong(event.first, out);
        }
        if (BitPacker.isBitClear(bitmask, 1)) {
            WireFormat.writeLong(event.second, out);
        }
    }

    public static TwoLongEvent readFields(ScanInput in, List<String> visitedStrings) {
        short bitmask = KryoReadUtil.readByte(in);
        long first = BitPacker.isBitClear(bitmask, 0) ? KryoReadUtil.readLong(in) : 0L;
        long second = BitPacker.isBitClear(bitmask, 1) ? KryoReadUtil.readLong(in) : 0L;
        return new TwoLongEvent(first, second);
    }

    @Override
    public void writeValue(Object value, ScanOutput kout) {
        write((TwoLongEvent) value, kout);
    }

    @Override
    public Object readValue(ScanInput kin) {
        return readEvent(kin);
    }
}
