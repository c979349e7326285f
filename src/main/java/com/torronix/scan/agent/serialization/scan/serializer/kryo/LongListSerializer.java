/*
 * Encodes a stack trace as its list of frame ids: a variable-length int count, then each id as a
 * variable-length long, with no header byte and no string cache. readLongList reads the same
 * layout back into a new StackTrace.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.sbt.stacktrace.StackTrace;

import java.util.List;

/**
 * StackTrace-> stackFrames (List(Long))
 * 
 */
public class LongListSerializer {

    static void writeLongList(StackTrace event, ScanOutput out) {
        LongListSerializer.writeLongs(event.stackFrames, out);
    }

    /**
     * There is no presence bit, so stackFrames must be non-null, because size() is called on it.
     * An empty list writes just a zero count.
     */
    private static void writeLongs(List<? extends Long> values, ScanOutput out) {
        WireFormat.writeVarInt(values.size(), out);
        for (Long id : values) {
            WireFormat.writeVarLong(id, out);
        }
    }

    static StackTrace readLongList(ScanInput in) {
        List<Long> stackFrames = KryoReadUtil.readPlainList(() -> KryoReadUtil.readVarLong(in), in);
        return new StackTrace(stackFrames);
    }
}
