/*
 * Encodes a list event as a header byte and, only when the checkpoint list is non-empty, a counted
 * sequence of checkpoints, each written by CheckpointSerializer. The complete flag is carried only
 * by header bit 1 and has no payload. Reading mirrors this and turns an absent list into an empty
 * one.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.model.sbt.CheckpointEvent;
import com.torronix.scan.model.sbt.ListEvent;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * ListEvent -> checkpoints; the complete flag lives only in the header bits
 * 
 */
public class ListEventSerializer3 {
    
    static void writeListEvent(ListEvent event, ScanOutput out, Map<String, Integer> stringCache) {
        byte bits = BitPacker.packBits(
                WireFormat.isNonEmptyCollection(event.checkpoints),
                WireFormat.isTrue(event.complete)
                );
        byte flags = WireFormat.writeByteHeader(bits, out);
        if (BitPacker.isBitClear(flags, 0)) {
            writeCheckpointList(event.checkpoints, out, stringCache);
        }
    }
    
    /**
     * Writes the count first as a variable-length int, then each checkpoint in list order. The
     * reader matches this layout with readPlainList and the same per-checkpoint reader.
     */
    private static void writeCheckpointList(List<? extends CheckpointEvent> values, ScanOutput out, Map<String, Integer> stringCache) {
        WireFormat.writeVarInt(values.size(), out);
        for (CheckpointEvent n : values) {
            CheckpointSerializer.writeCheckpoint(n, out, stringCache);
        }
    }
 
    static ListEvent readListEvent(ScanInput in, List<String> stringCache) {
        byte flags = KryoReadUtil.readByte(in);
        List<CheckpointEvent> checkpoints;
        if (BitPacker.isBitClear(flags, 0)) {
            checkpoints = KryoReadUtil.readPlainList(() -> CheckpointSerializer.readCheckpoint(in, stringCache), in);
        } else {
            checkpoints = Collections.emptyList();
        }
        // No bytes are read for complete: its value is simply whether bit 1 is clear.
        boolean complete = BitPacker.isBitClear(flags, 1);
        return new ListEvent(checkpoints, complete);
    }
}
