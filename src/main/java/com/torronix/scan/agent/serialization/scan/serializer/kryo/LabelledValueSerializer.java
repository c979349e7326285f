/*
 * Serializes a labelled value event as a header byte, then up to three optional parts in bit
 * order: a variable-length long id, a scope written by ContextRecordSerializer, and a string
 * value. The scope and the value go through one string cache, which the instance methods create
 * fresh for each value or an enclosing serializer passes in.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.model.sbt.LabelledValueEvent;
import com.torronix.scan.model.sbt.Scope2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * LabelledValueEvent -> id scope value (LabelledValueEvent)
 * 
 */
public class LabelledValueSerializer extends AbstractKryoSerializer {

    public LabelledValueEvent readLabelledValueEvent(ScanInput kin) {
        List<String> stringCache = new ArrayList<String>();
        return readLabelledValueFields(kin, stringCache); 
    }

    public void writeLabelledValueEvent(LabelledValueEvent value, ScanOutput kout) {
        Map<String, Integer> stringCache = new HashMap<>();
        writeLabelledValueFields(value, kout, stringCache);
    }
    
    /**
     * The id is tested with isNonZero, so an id of 0 is never written and reads back as the
     * default 0. The value is tested with isNonEmpty, so an empty value is left out and reads back
     * as "".
     */
    public static void writeLabelledValueFields(LabelledValueEvent event, ScanOutput out, Map<String, Integer> stringCache) {
        byte bits = BitPacker.packBits(
                WireFormat.isNonZero(event.id),
                WireFormat.isNotNull(event.scope),
                WireFormat.isNonEmpty(event.value));
        byte flags = WireFormat.writeByteHeader(bits, out);
        if (BitPacker.isBitClear(flags, 0)) {
            WireFormat.writeVarLong(event.id, out);
        }
        if (BitPacker.isBitClear(flags, 1)) {
            ContextRecordSerializer.write( event.scope, out, stringCache);
        }
        if (BitPacker.isBitClear(flags, 2)) {
            WireFormat.writeString( event.value, out, stringCache);
        }
    }
        
    /**
     * The defaults match what the writer leaves out: 0 for the id, null for the scope and an empty
     * string for the value. The parts are read in the writer's bit order.
     */
    public static LabelledValueEvent readLabelledValueFields(ScanInput in, List<String> stringCache) {
        byte flags = KryoReadUtil.readByte(in);
        
        long id = 0;
        if (BitPacker.isBitClear(flags, 0)) {
            id = KryoReadUtil.readVarLong(in);
        }
        Scope2 scope = null;
        if (BitPacker.isBitClear(flags, 1)) {
            scope = ContextRecordSerializer.read(in, stringCache);
        }
        String value = "";
        if (BitPacker.isBitClear(flags, 2)) {
            value = KryoReadUtil.readString(in, stringCache);
        }
        return new LabelledValueEvent(id, scope, value);
    }
    
    // Fom BaseEventSerializer

    @Override
    public void writeValue(Object value, ScanOutput kout) {
        // The cast throws ClassCastException for any value that is not a LabelledValueEvent.
        writeLabelledValueEvent((LabelledValueEvent) value, kout); 
    }
    
    @Override
    public Object readValue(ScanInput kin) {
        return readLabelledValueEvent(kin);
    }
}
