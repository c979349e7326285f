/*
 * Encodes and decodes a BuildCacheLocalStoreStarted event as a one-byte mask followed by task id,
 * event id, cache key bytes and archive size. Each field is written only when its bit in the mask
 * is clear, and the reader tests bits 0 to 3 in the same order. Every field here is a primitive or
 * an array, so absent values come back as 0 or an empty array rather than null.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.sbt.buildcache.BuildCacheLocalStoreStarted;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LongLongBytesLongSerializer extends AbstractKryoSerializer {

    public BuildCacheLocalStoreStarted readEvent(ScanInput kin) {
        List<String> visitedStrings = new ArrayList<>();
        return readEventFields(kin, visitedStrings);
    }

    public void writeEvent(BuildCacheLocalStoreStarted value, ScanOutput kout) {
        Map<String, Integer> visitedStrings = new HashMap<>();
        writeEventFields(value, kout, visitedStrings);
    }

    public static void writeEventFields(BuildCacheLocalStoreStarted event, ScanOutput out,
                                 Map<String, Integer> visitedStrings) {
        // archiveSize uses isNonZero here, whereas the finished events use isNotNull on a boxed
        // size, because this size is a primitive.
        short fieldPresenceMask = WireFormat.writeByteHeader(BitPacker.packBits(
            WireFormat.isNonZero(event.taskId),
            WireFormat.isNonZero(event.eventId),
            WireFormat.validate(event.cacheKey),
            WireFormat.isNonZero(event.archiveSize)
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
        // The size is the only var-long; the two ids use writeLong, and the reader mirrors each
        // choice.
        if (BitPacker.isBitClear(fieldPresenceMask, 3)) {
            WireFormat.writeVarLong(event.archiveSize, out);
        }
    }

    public static BuildCacheLocalStoreStarted readEventFields(ScanInput in, List<String> visitedStrings) {
        short fieldPresenceMask = KryoReadUtil.readByte(in);

        // With a mask where bits 1 and 3 are set, the reader takes the task id as a long, skips
        // the event id, takes the key bytes, and leaves both eventId and archiveSize at 0.
        long taskId = BitPacker.isBitClear(fieldPresenceMask, 0) ? KryoReadUtil.readLong(in) : 0L;
        long eventId = BitPacker.isBitClear(fieldPresenceMask, 1) ? KryoReadUtil.readLong(in) : 0L;
        byte[] cacheKey = BitPacker.isBitClear(fieldPresenceMask, 2) ? KryoReadUtil.readBytes(in) : new byte[0];
        long archiveSize = BitPacker.isBitClear(fieldPresenceMask, 3) ? KryoReadUtil.readVarLong(in) : 0L;

        return new BuildCacheLocalStoreStarted(taskId, eventId, cacheKey, archiveSize);
    }

    /**
     * The cast throws ClassCastException for any other type before anything is written.
     */
    @Override
    public void writeValue(Object value, ScanOutput kout) {
        writeEvent((BuildCacheLocalStoreStarted) value, kout);
    }

    @Override
    public Object readValue(ScanInput kin) {
        return readEvent(kin);
    }
}
