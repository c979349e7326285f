/*
 * Reads and writes BuildCacheRemoteLoadStarted as a header byte and then up to three fields:
 * workId, id and cacheKey. The writer skips a long that is 0 and a key that is empty, and writes
 * the rest in that order. The reader reads the header, fills id, parentId and name from bit
 * positions 0, 1 and 2, and builds the event from them in that order. A missing long reads back as
 * 0 and a missing name as "".
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.event2.BuildCacheRemoteLoadStarted;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NamedTimingEventSerializer extends AbstractKryoSerializer {

    /**
     * Per-event string table for the one string field.
     */
    public BuildCacheRemoteLoadStarted readEvent(ScanInput kin) {
        List<String> visitedStrings = new ArrayList<>();
        return readFields(kin, visitedStrings);
    }

    /**
     * Fresh map so the cache key is looked up only against strings written for this event.
     */
    public void writeEvent(BuildCacheRemoteLoadStarted value, ScanOutput kout) {
        Map<String, Integer> visitedStrings = new HashMap<>();
        writeFields(value, kout, visitedStrings);
    }

    /**
     * The first field written is event.workId, at bit 0, and the reader stores bit 0 into its
     * local id.
     */
    public static void writeFields(BuildCacheRemoteLoadStarted event, ScanOutput out, Map<String, Integer> visitedStrings) {
        byte bitMask0 = BitPacker.packBits(WireFormat.isNonZero(event.workId), WireFormat.isNonZero(event.id), WireFormat.isNonEmpty(event.cacheKey));
        // The header byte returned here is what readFields reads and tests bit by bit.
        byte bits = WireFormat.writeByteHeader(bitMask0, out);
        if (BitPacker.isBitClear((short) bits, (byte) 0)) {
            WireFormat.writeLong(event.workId, out);
        }
        if (BitPacker.isBitClear((short) bits, (byte) 1)) {
            WireFormat.writeLong(event.id, out);
        }
        // Written through visitedStrings; the matching read must see a table in the same state.
        if (BitPacker.isBitClear((short) bits, (byte) 2)) {
            WireFormat.writeString(event.cacheKey, out, visitedStrings);
        }
    }

    /**
     * The locals follow the constructor parameter order, and each is read from the bit position
     * the writer used.
     */
    public static BuildCacheRemoteLoadStarted readFields(ScanInput in, List<String> visitedStrings) {
        // Field bitmask
        byte bits = KryoReadUtil.readByte(in);

        // Event fields
        long id;
        if (BitPacker.isBitClear((short) bits, (byte) 0)) {
            id = KryoReadUtil.readLong(in);
        } else {
            id = 0;
        }
        long parentId;
        if (BitPacker.isBitClear((short) bits, (byte) 1)) {
            parentId = KryoReadUtil.readLong(in);
        } else {
            parentId = 0;
        }
        String name;
        if (BitPacker.isBitClear((short) bits, (byte) 2)) {
            name = KryoReadUtil.readString(in, visitedStrings);
        } else {
            // An empty name costs no bytes: the writer skipped it and this branch restores "".
            name = "";
        }

        // Create event
        return new BuildCacheRemoteLoadStarted(id, parentId, name);
    }

    /**
     * Casts to the event type; other types throw ClassCastException.
     */
    @Override
    public void writeValue(Object value, ScanOutput kout) {
        writeEvent((BuildCacheRemoteLoadStarted) value, kout);
    }

    /**
     * Kryo entry point returning the decoded event.
     */
    @Override
    public Object readValue(ScanInput kin) {
        return readEvent(kin);
    }
}
