/*
 * Serializes a task id and a thread id as a header byte plus only the non-zero values: the task id
 * as a variable-length long under bit 0 and the thread id as a variable-length int under bit 1.
 * The reader fills locals named id and count and passes them to the LongIntEvent constructor in
 * that order. A round trip therefore holds only while that constructor takes the task id first and
 * the thread id second.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.model.sbt.LongIntEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * LongIntEvent -> id+count (LongIntEvent)  
 * 
 */
public class LongIntSerializer extends AbstractKryoSerializer {

    public LongIntEvent readLongIntEvent(ScanInput kin) {
        List<String> stringCache = new ArrayList<String>();
        return readLongIntFields(kin, stringCache); 
    }

    public void writeLongIntEvent(LongIntEvent value, ScanOutput kout) {
        Map<String, Integer> stringCache = new HashMap<String, Integer>();
        writeLongIntFields(value, kout, stringCache);
    }
    
    /**
     * A zero in either field means no payload bytes, and the reader restores 0 in that case, so a
     * real 0 cannot be told apart from an omitted value.
     */
    public static void writeLongIntFields(LongIntEvent event, ScanOutput out, Map<String, Integer> stringCache) {
        byte bits = BitPacker.packBits(
                WireFormat.isNonZero(event.taskId),
                WireFormat.isNonZero(event.threadId));
        byte flags = WireFormat.writeByteHeader(bits, out);
        if (BitPacker.isBitClear(flags, 0)) {
            WireFormat.writeVarLong(event.taskId, out);
        }
        if (BitPacker.isBitClear(flags, 1)) {
            WireFormat.writeVarInt(event.threadId, out);
        }
    }
        
    /**
     * The string cache parameter is accepted but never read, since neither field is a string.
     */
    public static LongIntEvent readLongIntFields(ScanInput in, List<String> stringCache) {
        byte flags = KryoReadUtil.readByte(in);
        
        long id = 0;
        if (BitPacker.isBitClear(flags, 0)) {
            id = KryoReadUtil.readVarLong(in);
        }
        int count = 0;
        if (BitPacker.isBitClear(flags, 1)) {
            count = KryoReadUtil.readVarInt(in);
        }
        return new LongIntEvent(id, count);
    }
    
    // Fom BaseEventSerializer

    @Override
    public void writeValue(Object value, ScanOutput kout) {
        // The cast throws ClassCastException for any value that is not a LongIntEvent.
        writeLongIntEvent((LongIntEvent) value, kout); 
    }
    
    @Override
    public Object readValue(ScanInput kin) {
        return readLongIntEvent(kin);
    }
}
