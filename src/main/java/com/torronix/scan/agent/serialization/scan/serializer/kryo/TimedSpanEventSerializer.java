/*
 * Reads and writes BuildCacheRemoteStoreWorkStarted as a header byte and then up to four fields:
 * workId, id, cacheKey and archiveSize. A long that is 0 or a key that is empty is left out, and
 * the rest are written in that order. The reader fills id, parentId, name and size from bit
 * positions 0 to 3 and builds the event from them in that order. Missing longs read back as 0 and
 * a missing name as "", so no field decodes to null.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.event2.BuildCacheRemoteStoreWorkStarted;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TimedSpanEventSerializer extends AbstractKryoSerializer {

    /**
     * Fresh string table for this event's cache key.
     */
    public BuildCacheRemoteStoreWorkStarted readEvent(ScanInput kin) {
        List<String> visitedStrings = new ArrayList<>();
        return readFields(kin, visitedStrings);
    }

    /**
     * New map per event, matching the reader's fresh list.
     */
    public void writeEvent(BuildCacheRemoteStoreWorkStarted value, ScanOutput kout) {
        Map<String, Integer> visitedStrings = new HashMap<>();
        writeFields(value, kout, visitedStrings);
    }

    /**
     * Bit 0 carries event.workId, and readFields stores bit 0 into its local id.
     */
    public static void writeFields(BuildCacheRemoteStoreWorkStarted event, ScanOutput out, Map<String, Integer> visitedStrings) {
        byte bitMask0 = BitPacker.packBits(WireFormat.isNonZero(event.workId), WireFormat.isNonZero(event.id), WireFormat.isNonEmpty(event.cacheKey), WireFormat.isNonZero(event.archiveSize));
        // This returned byte is the first thing readFields reads and gates each field below.
        byte bits = WireFormat.writeByteHeader(bitMask0, out);
        if (BitPacker.isBitClear((short) bits, (byte) 0)) {
            WireFormat.writeLong(event.workId, out);
        }
        if (BitPacker.isBitClear((short) bits, (byte) 1)) {
            WireFormat.writeLong(event.id, out);
        }
        // Through visitedStrings; the read side must use a table in the same state.
        if (BitPacker.isBitClear((short) bits, (byte) 2)) {
            WireFormat.writeString(event.cacheKey, out, visitedStrings);
        }
        // Variable-length size, skipped entirely when it is 0.
        if (BitPacker.isBitClear((short) bits, (byte) 3)) {
            WireFormat.writeVarLong(event.archiveSize, out);
        }
    }

    /**
     * Reads the four fields in writer order; each local takes its value from the bit position the
     * writer used.
     */
    public static BuildCacheRemoteStoreWorkStarted readFields(ScanInput in, List<String> visitedStrings) {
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
            // An empty key was never written, and this branch restores "".
            name = "";
        }
        long size;
        if (BitPacker.isBitClear((short) bits, (byte) 3)) {
            // Paired with writeVarLong; a skipped size reads back as 0.
            size = KryoReadUtil.readVarLong(in);
        } else {
            size = 0;
        }

        // Create event
        return new BuildCacheRemoteStoreWorkStarted(id, parentId, name, size);
    }

    /**
     * Casts to the event type; other types throw ClassCastException.
     */
    @Override
    public void writeValue(Object value, ScanOutput kout) {
        writeEvent((BuildCacheRemoteStoreWorkStarted) value, kout);
    }

    /**
     * Kryo entry point returning the decoded event.
     */
    @Override
    public Object readValue(ScanInput kin) {
        return readEvent(kin);
    }
}
