/*
 * Converts a BuildCacheLocalStoreStarted event to and from bytes. The layout is a header byte with
 * four bits, then workId and id as fixed longs, cacheKey as a string, and archiveSize as a
 * variable-length long, each written only when its bit is clear. The cacheKey goes through the
 * string table that writeEvent and readEvent start empty. writeValue and readValue are the untyped
 * entry points that cast or forward to the typed ones.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.event2.BuildCacheLocalStoreStarted;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LongPairEventSerializer4 extends AbstractKryoSerializer {

    public BuildCacheLocalStoreStarted readEvent(ScanInput kin) {
        return readEventBody(kin, new ArrayList<String>());
    }

    public void writeEvent(BuildCacheLocalStoreStarted value, ScanOutput kout) {
        writeEventBody(value, kout, new HashMap<String, Integer>());
    }

    public static void writeEventBody(BuildCacheLocalStoreStarted event, ScanOutput out, Map<String, Integer> visitedStrings) {
        // The flags byte records which fields follow
        byte flags = WireFormat.writeByteHeader(BitPacker.packBits(
            WireFormat.isNonZero(event.workId),
            WireFormat.isNonZero(event.id),
            WireFormat.isNonEmpty(event.cacheKey),
            WireFormat.isNonZero(event.archiveSize)), out);
        if (BitPacker.isBitClear(flags, 0)) {
            WireFormat.writeLong(event.workId, out);
        }
        if (BitPacker.isBitClear(flags, 1)) {
            WireFormat.writeLong(event.id, out);
        }
        if (BitPacker.isBitClear(flags, 2)) {
            WireFormat.writeString(event.cacheKey, out, visitedStrings);
        }
        if (BitPacker.isBitClear(flags, 3)) {
            // archiveSize uses writeVarLong rather than writeLong, so the reader must use
            // readVarLong for bit 3; mixing the two would shift every later byte.
            WireFormat.writeVarLong(event.archiveSize, out);
        }
    }

    public static BuildCacheLocalStoreStarted readEventBody(ScanInput in, List<String> visitedStrings) {
        byte flags = KryoReadUtil.readByte(in);
        // The first two longs reach the constructor in read order, workId first, whatever their
        // local names.
        long id = BitPacker.isBitClear(flags, 0) ? KryoReadUtil.readLong(in) : 0;
        long parentId = BitPacker.isBitClear(flags, 1) ? KryoReadUtil.readLong(in) : 0;
        // A skipped cacheKey reads back as the empty string and a skipped size as 0.
        String cacheKey = BitPacker.isBitClear(flags, 2) ? KryoReadUtil.readString(in, visitedStrings) : "";
        long size = BitPacker.isBitClear(flags, 3) ? KryoReadUtil.readVarLong(in) : 0;
        return new BuildCacheLocalStoreStarted(id, parentId, cacheKey, size);
    }

    @Override
    public void writeValue(Object value, ScanOutput kout) {
        writeEvent((BuildCacheLocalStoreStarted) value, kout);
    }

    @Override
    public Object readValue(ScanInput kin) {
        return readEvent(kin);
    }
}
