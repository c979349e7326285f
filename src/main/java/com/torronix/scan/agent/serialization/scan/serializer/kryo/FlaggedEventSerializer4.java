/*
 * Serializes a task key as a header byte, then an optional fixed-long id and optional nested task
 * details written by CompositeEventSerializer5. The placeholder flag occupies header bit 1 and
 * carries no payload: the writer feeds its truth into the header, and the reader recovers it by
 * testing that bit. The instance methods start a fresh string cache for each top-level value,
 * while the static field methods let an enclosing serializer pass its own cache through.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.model.sbt.TaskDetails;
import com.torronix.scan.model.sbt.TaskKey;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * TaskKey -> taskKeyId details; the placeholder flag lives only in the header bits
 * 
 */
public class FlaggedEventSerializer4 extends AbstractKryoSerializer {
    
    /**
     * Because the cache starts empty on each call, strings in this value can only resolve to
     * entries read earlier in the same value.
     */
    public TaskKey readFlaggedEvent(ScanInput kin) {
        List<String> stringCache = new ArrayList<String>();
        return readFlaggedFields(kin, stringCache); 
    }

    public void writeFlaggedEvent(TaskKey value, ScanOutput kout) {
        Map<String, Integer> stringCache = new HashMap<String, Integer>();
        writeFlaggedFields(value, kout, stringCache);
    }
    
    public static void writeFlaggedFields(TaskKey event, ScanOutput out, Map<String, Integer> stringCache) {
        byte bits = BitPacker.packBits(
                WireFormat.isNonZero(event.taskKeyId),
                WireFormat.isTrue(event.placeholder),
                WireFormat.isNotNull(event.details));
        byte flags = WireFormat.writeByteHeader(bits, out);
        if (BitPacker.isBitClear(flags, 0)) {
            WireFormat.writeLong(event.taskKeyId, out);
        }
        // Bit 1 is skipped here because the placeholder carries no bytes, so only bits 0 and 2
        // produce payload.
        if (BitPacker.isBitClear(flags, 2)) {
            CompositeEventSerializer5.writeCompositeEvent(event.details, out, stringCache);
        }
    }
        
    public static TaskKey readFlaggedFields(ScanInput in, List<String> stringCache) {
        byte flags = KryoReadUtil.readByte(in);
        
        long taskKeyId = 0;
        if (BitPacker.isBitClear(flags, 0)) {
            taskKeyId = KryoReadUtil.readLong(in);
        }
        // Placeholder comes straight from bit 1 and reads nothing from the input, so it reflects
        // only how the header encoded isTrue(placeholder).
        boolean placeholder = BitPacker.isBitClear(flags, 1);;
        TaskDetails details = null;
        if (BitPacker.isBitClear(flags, 2)) {
            details = CompositeEventSerializer5.readCompositeEvent(in, stringCache);
        }
        return new TaskKey(taskKeyId, placeholder, details);
    }
    
    // Fom BaseEventSerializer

    @Override
    public void writeValue(Object value, ScanOutput kout) {
        // The cast throws ClassCastException for any value that is not a TaskKey.
        writeFlaggedEvent((TaskKey) value, kout); 
    }
    
    @Override
    public Object readValue(ScanInput kin) {
        return readFlaggedEvent(kin);
    }
}
