/*
 * Encodes and decodes a BuildCacheRemoteLoadStarted event as a one-byte mask followed by task id,
 * load id and cache key bytes, each present only when its bit is clear. The write and read sides
 * must use matching bit indices and read or write the values in the same order. Absent ids read as
 * 0 and an absent key as an empty array.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.sbt.buildcache.BuildCacheRemoteLoadStarted;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LongLongBytesPlainSerializer extends AbstractKryoSerializer {

    public BuildCacheRemoteLoadStarted readEvent(ScanInput kin) {
        List<String> visitedStrings = new ArrayList<>();
        return readEventFields(kin, visitedStrings);
    }

    public void writeEvent(BuildCacheRemoteLoadStarted value, ScanOutput kout) {
        Map<String, Integer> visitedStrings = new HashMap<>();
        writeEventFields(value, kout, visitedStrings);
    }

    public static void writeEventFields(BuildCacheRemoteLoadStarted event, ScanOutput out,
                                 Map<String, Integer> visitedStrings) {
        // The writer reads the fields taskId and id; bit 0 covers the first and bit 1 the second.
        short fieldPresenceMask = WireFormat.writeByteHeader(BitPacker.packBits(
            WireFormat.isNonZero(event.taskId),
            WireFormat.isNonZero(event.id),
            WireFormat.validate(event.cacheKey)
        ), out);

        if (BitPacker.isBitClear(fieldPresenceMask, 0)) {
            WireFormat.writeLong(event.taskId, out);
        }
        if (BitPacker.isBitClear(fieldPresenceMask, 1)) {
            WireFormat.writeLong(event.id, out);
        }
        if (BitPacker.isBitClear(fieldPresenceMask, 2)) {
            WireFormat.writeBytes(event.cacheKey, out);
        }
    }

    public static BuildCacheRemoteLoadStarted readEventFields(ScanInput in, List<String> visitedStrings) {
        short fieldPresenceMask = KryoReadUtil.readByte(in);

        // The reader names the same two values taskExecutionId and loadId. Only their position in
        // the stream and in the constructor call links them to the writer's fields.
        long taskExecutionId = BitPacker.isBitClear(fieldPresenceMask, 0) ? KryoReadUtil.readLong(in) : 0L;
        long loadId = BitPacker.isBitClear(fieldPresenceMask, 1) ? KryoReadUtil.readLong(in) : 0L;
        // An absent key yields a new empty array, so the event never receives a null key from this
        // path.
        byte[] cacheKey = BitPacker.isBitClear(fieldPresenceMask, 2) ? KryoReadUtil.readBytes(in) : new byte[0];

        return new BuildCacheRemoteLoadStarted(taskExecutionId, loadId, cacheKey);
    }

    /**
     * The cast throws ClassCastException for any other type before anything is written.
     */
    @Override
    public void writeValue(Object value, ScanOutput kout) {
        writeEvent((BuildCacheRemoteLoadStarted) value, kout);
    }

    @Override
    public Object readValue(ScanInput kin) {
        return readEvent(kin);
    }
}
