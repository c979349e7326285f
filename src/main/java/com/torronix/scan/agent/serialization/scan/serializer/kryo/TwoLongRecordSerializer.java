/*
 * Encodes a record of two longs as a one-byte header, followed by each value as a variable-length
 * long only when its header bit is clear. Bit 0 covers firstValue and bit 1 covers secondValue,
 * and the reader restores a skipped value as 0.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TwoLongRecordSerializer extends AbstractKryoSerializer {
    public com.torronix.scan.a.a.cache.TwoLongRecord readEvent(ScanInput kin) {
        return readEventFields(kin, new ArrayList<>());
    }

    public void writeEvent(com.torronix.scan.a.a.cache.TwoLongRecord value, ScanOutput kout) {
        writeEventFields(value, kout, new HashMap<>());
    }

    public static void writeEventFields(com.torronix.scan.a.a.cache.TwoLongRecord event, ScanOutput out, Map<String, Integer> visitedStrings) {
        // The returned flags, not a second evaluation of the checks, decide which payloads follow,
        // so the header and the payloads stay consistent.
        var flags = WireFormat.writeByteHeader(BitPacker.packBits(
            WireFormat.isNonZero(event.firstValue),
            WireFormat.isNonZero(event.secondValue)
        ), out);

        if (BitPacker.isBitClear(flags, 0)) {
            WireFormat.writeVarLong(event.firstValue, out);
        }
        if (BitPacker.isBitClear(flags, 1)) {
            WireFormat.writeVarLong(event.secondValue, out);
        }
    }

    public static com.torronix.scan.a.a.cache.TwoLongRecord readEventFields(ScanInput in, List<String> visitedStrings) {
        var flags = KryoReadUtil.readByte(in);

        // Values are read in bit order, and a skipped first value consumes no bytes, so the second
        // value is read right after the header.
        long firstValue = BitPacker.isBitClear(flags, 0) ? KryoReadUtil.readVarLong(in) : 0;
        long secondValue = BitPacker.isBitClear(flags, 1) ? KryoReadUtil.readVarLong(in) : 0;
        return new com.torronix.scan.a.a.cache.TwoLongRecord(firstValue, secondValue);
    }

    @Override
    public void writeValue(Object value, ScanOutput kout) {
        writeEvent((com.torronix.scan.a.a.cache.TwoLongRecord) value, kout);
    }

    @Override
    public Object readValue(ScanInput kin) {
        return readEvent(kin);
    }
}
