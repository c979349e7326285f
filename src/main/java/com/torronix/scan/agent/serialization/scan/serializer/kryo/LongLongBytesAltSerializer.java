/*
 * Encodes and decodes a BuildCachePackStarted event as a one-byte mask followed by task id, event
 * id and cache key bytes. The two ids are fixed longs, and the key is written through writeBytes
 * only when its bit is clear. The reader tests bits 0 to 2 in the same order and substitutes zeros
 * or an empty array for fields that are not in the stream.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.sbt.buildcache.BuildCachePackStarted;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LongLongBytesAltSerializer extends AbstractKryoSerializer {

    public BuildCachePackStarted readEvent(ScanInput kin) {
        List<String> visitedStrings = new ArrayList<>();
        return readEventFields(kin, visitedStrings);
    }

    public void writeEvent(BuildCachePackStarted value, ScanOutput kout) {
        Map<String, Integer> visitedStrings = new HashMap<>();
        writeEventFields(value, kout, visitedStrings);
    }

    public static void writeEventFields(BuildCachePackStarted event, ScanOutput out,
                                 Map<String, Integer> visitedStrings) {
        // The key is checked with validate instead of a null or zero test; its result sets bit 2
        // alongside the two id predicates.
        short fieldPresenceMask = WireFormat.writeByteHeader(BitPacker.packBits(
            WireFormat.isNonZero(event.taskId),
            WireFormat.isNonZero(event.eventId),
            WireFormat.validate(event.cacheKey)
        ), out);

        if (BitPacker.isBitClear(fieldPresenceMask, 0)) {
            WireFormat.writeLong(event.taskId, out);
        }
        if (BitPacker.isBitClear(fieldPresenceMask, 1)) {
            WireFormat.writeLong(event.eventId, out);
        }
        if (BitPacker.isBitClear(fieldPresenceMask, 2)) {
            WireFormat.writeBytes(event.cacheKey, out);
        }
    }

    /**
     * The reads must run in the same sequence as the writes above, because the values sit back to
     * back with no tags between them.
     */
    public static BuildCachePackStarted readEventFields(ScanInput in, List<String> visitedStrings) {
        short fieldPresenceMask = KryoReadUtil.readByte(in);

        long taskId = BitPacker.isBitClear(fieldPresenceMask, 0) ? KryoReadUtil.readLong(in) : 0L;
        long eventId = BitPacker.isBitClear(fieldPresenceMask, 1) ? KryoReadUtil.readLong(in) : 0L;
        // A missing key becomes a new empty array, never null, so callers always get an array. For
        // example, with bit 2 set, only the two longs are consumed.
        byte[] cacheKey = BitPacker.isBitClear(fieldPresenceMask, 2) ? KryoReadUtil.readBytes(in) : new byte[0];

        return new BuildCachePackStarted(taskId, eventId, cacheKey);
    }

    /**
     * The cast throws ClassCastException for any other type before anything is written.
     */
    @Override
    public void writeValue(Object value, ScanOutput kout) {
        writeEvent((BuildCachePackStarted) value, kout);
    }

    @Override
    public Object readValue(ScanInput kin) {
        return readEvent(kin);
    }
}
