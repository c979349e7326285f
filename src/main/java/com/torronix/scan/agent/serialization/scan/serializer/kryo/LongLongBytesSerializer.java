/*
 * Encodes and decodes a BuildCacheLocalLoadStarted event as a one-byte mask followed by task
 * execution id, event id and cache key bytes. Each value is written only when its bit in the mask
 * is clear. The reader walks bits 0 to 2 in the same order and fills in 0 or an empty array where
 * a bit is set.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.sbt.buildcache.BuildCacheLocalLoadStarted;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LongLongBytesSerializer extends AbstractKryoSerializer {

    public BuildCacheLocalLoadStarted readEvent(ScanInput kin) {
        List<String> visitedStrings = new ArrayList<>();
        return readEventFields(kin, visitedStrings);
    }

    public void writeEvent(BuildCacheLocalLoadStarted value, ScanOutput kout) {
        Map<String, Integer> visitedStrings = new HashMap<>();
        writeEventFields(value, kout, visitedStrings);
    }

    public static void writeEventFields(BuildCacheLocalLoadStarted event, ScanOutput out,
                                 Map<String, Integer> visitedStrings) {
        // Both ids are judged by isNonZero and the key by validate, and the three results are
        // packed in the order the writes below test them.
        short fieldPresenceMask = WireFormat.writeByteHeader(BitPacker.packBits(
            WireFormat.isNonZero(event.taskExecutionId),
            WireFormat.isNonZero(event.eventId),
            WireFormat.validate(event.cacheKey)
        ), out);

        if (BitPacker.isBitClear(fieldPresenceMask, 0)) {
            WireFormat.writeLong(event.taskExecutionId, out);
        }
        if (BitPacker.isBitClear(fieldPresenceMask, 1)) {
            WireFormat.writeLong(event.eventId, out);
        }
        if (BitPacker.isBitClear(fieldPresenceMask, 2)) {
            WireFormat.writeBytes(event.cacheKey, out);
        }
    }

    public static BuildCacheLocalLoadStarted readEventFields(ScanInput in, List<String> visitedStrings) {
        short fieldPresenceMask = KryoReadUtil.readByte(in);

        // The order of these three declarations is the read order. For example, a mask with only
        // bit 0 set skips taskExecutionId and starts by reading eventId.
        long taskExecutionId = BitPacker.isBitClear(fieldPresenceMask, 0) ? KryoReadUtil.readLong(in) : 0L;
        long eventId = BitPacker.isBitClear(fieldPresenceMask, 1) ? KryoReadUtil.readLong(in) : 0L;
        byte[] cacheKey = BitPacker.isBitClear(fieldPresenceMask, 2) ? KryoReadUtil.readBytes(in) : new byte[0];

        return new BuildCacheLocalLoadStarted(taskExecutionId, eventId, cacheKey);
    }

    /**
     * The cast throws ClassCastException for any other type before anything is written.
     */
    @Override
    public void writeValue(Object value, ScanOutput kout) {
        writeEvent((BuildCacheLocalLoadStarted) value, kout);
    }

    @Override
    public Object readValue(ScanInput kin) {
        return readEvent(kin);
    }
}
