/*
 * Serializes an id and a count as a header byte followed by whichever of the two is non-zero: the
 * id as a variable-length long under bit 0 and the count as a variable-length int under bit 1. A
 * zero field costs no payload bytes and reads back as 0. The string caches are created and passed
 * through, but neither field uses them.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.model.sbt.LongIntPairEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * LongIntPairEvent -> id+count (LongIntPairEvent)
 * 
 */
public class LongIntPairSerializer extends AbstractKryoSerializer {

    public LongIntPairEvent readLongIntPairEvent(ScanInput kin) {
        List<String> stringCache = new ArrayList<String>();
        return readLongIntPairFields(kin, stringCache); 
    }

    public void writeLongIntPairEvent(LongIntPairEvent value, ScanOutput kout) {
        Map<String, Integer> stringCache = new HashMap<String, Integer>();
        writeLongIntPairFields(value, kout, stringCache);
    }
    
    /**
     * For example, with id 42 and count 0, isNonZero gives true then false. Only the varlong for
     * 42 follows the header, and the reader leaves the count at its default 0.
     */
    public static void writeLongIntPairFields(LongIntPairEvent event, ScanOutput out, Map<String, Integer> stringCache) {
        byte bits = BitPacker.packBits(
                WireFormat.isNonZero(event.id),
                WireFormat.isNonZero(event.count));
        byte flags = WireFormat.writeByteHeader(bits, out);
        if (BitPacker.isBitClear(flags, 0)) {
            WireFormat.writeVarLong(event.id, out);
        }
        if (BitPacker.isBitClear(flags, 1)) {
            WireFormat.writeVarInt(event.count, out);
        }
    }
        
    /**
     * Reads in the writer's order: the header, then the id if bit 0 is clear, then the count if
     * bit 1 is clear.
     */
    public static LongIntPairEvent readLongIntPairFields(ScanInput in, List<String> stringCache) {
        byte flags = KryoReadUtil.readByte(in);
        
        long id = 0;
        if (BitPacker.isBitClear(flags, 0)) {
            id = KryoReadUtil.readVarLong(in);
        }
        int count = 0;
        if (BitPacker.isBitClear(flags, 1)) {
            count = KryoReadUtil.readVarInt(in);
        }
        return new LongIntPairEvent(id, count);
    }
    
    // Fom BaseEventSerializer

    @Override
    public void writeValue(Object value, ScanOutput kout) {
        // The cast throws ClassCastException for any value that is not a LongIntPairEvent.
        writeLongIntPairEvent((LongIntPairEvent) value, kout); 
    }
    
    @Override
    public Object readValue(ScanInput kin) {
        return readLongIntPairEvent(kin);
    }
}
