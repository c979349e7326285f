/*
 * Encodes and decodes a TimedFlagEvent as a one-byte header of four bits, followed by each
 * announced field in bit order. The layout is the five-field store result format without its final
 * size field. writeEvent and readEvent supply fresh string tables that no field uses. writeValue
 * and readValue are the untyped overrides.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.data.CacheStoreRejectionReason;
import com.torronix.scan.data.TimedFlagEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TimedFlagEventSerializer extends AbstractKryoSerializer {

    public TimedFlagEvent readEvent(ScanInput input) {
        return readEventFields(input, new ArrayList<String>());
    }

    public void writeEvent(TimedFlagEvent value, ScanOutput output) {
        writeEventFields(value, output, new HashMap<String, Integer>());
    }

    /**
     * The id is tested with isNonZero and the three nullable fields with isNotNull. The header
     * goes out before any payload.
     */
    public static void writeEventFields(TimedFlagEvent event, ScanOutput output, Map<String, Integer> visitedStrings) {
        // Each header bit tells whether the matching field follows.
        byte header = WireFormat.writeByteHeader(BitPacker.packBits(
            WireFormat.isNonZero(event.id),
            WireFormat.isNotNull(event.stored),
            WireFormat.isNotNull(event.failureId),
            WireFormat.isNotNull(event.rejectedReason)
        ), output);
        if (BitPacker.isBitClear(header, 0)) {
            WireFormat.writeLong(event.id, output);
        }
        if (BitPacker.isBitClear(header, 1)) {
            WireFormat.writeBoolean(event.stored, output);
        }
        // failureId is written with writeLong and read back by readLong into duration, so the bit
        // position, not the name, ties the two together.
        if (BitPacker.isBitClear(header, 2)) {
            WireFormat.writeLong(event.failureId, output);
        }
        if (BitPacker.isBitClear(header, 3)) {
            WireFormat.writeEnum(event.rejectedReason, output);
        }
    }

    public static TimedFlagEvent readEventFields(ScanInput input, List<String> visitedStrings) {
        // Consumes payloads by ascending bit: an absent timestamp becomes 0, and an absent flag,
        // duration or reason becomes null.
        byte header = KryoReadUtil.readByte(input);
        long timestamp = BitPacker.isBitClear(header, 0) ? KryoReadUtil.readLong(input) : 0;
        Boolean flag = BitPacker.isBitClear(header, 1) ? input.readBoolean() : null;
        Long duration = BitPacker.isBitClear(header, 2) ? KryoReadUtil.readLong(input) : null;
        // readEnum chooses from CacheStoreRejectionReason.values(), the constants in declaration
        // order.
        CacheStoreRejectionReason rejectionReason = BitPacker.isBitClear(header, 3) ? KryoReadUtil.readEnum(CacheStoreRejectionReason.values(), input) : null;
        return new TimedFlagEvent(timestamp, flag, duration, rejectionReason);
    }

     /**
      * Casts to TimedFlagEvent; any other type fails with ClassCastException.
      */
     @Override
     public void writeValue(Object value, ScanOutput output) {
         writeEvent((TimedFlagEvent) value, output);
     }

     @Override
     public Object readValue(ScanInput input) {
         return readEvent(input);
     }
}
