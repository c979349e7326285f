/*
 * Writes a StackTrace as a varint count followed by each frame id as a long, and reads it back
 * through KryoReadUtil.readPlainList into a new StackTrace.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.event.cache.failure.StackTrace;

import java.util.List;

public class ListEventSerializer4
{
    static void writeEvent(StackTrace event, ScanOutput out)
    {
        // only one field
        writeLongs(event.stackFrames, out);
    }

    private static void writeLongs(List<? extends Long> values, ScanOutput out)
    {
        // The count goes first so the reader knows how many longs follow; for [7, 9] the stream
        // holds varint 2, then 7, then 9, and an empty list is just varint 0.
        WireFormat.writeVarInt(values.size(), out);
        for (Long value : values) WireFormat.writeLong(value, out);
    }

    static StackTrace readEvent(ScanInput in)
    {
        // only one field
        List<Long> list = KryoReadUtil.readPlainList(() -> KryoReadUtil.readLong(in), in);
        return new StackTrace(list);
    }
}
