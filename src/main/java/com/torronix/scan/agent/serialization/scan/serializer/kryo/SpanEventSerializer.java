/*
 * Serializes BuildCacheRemoteStoreTaskStarted as a header byte followed by up to four fields:
 * task, id, cacheKey and archiveSize. The writer tests the longs for non-zero and the key for
 * non-empty and writes the present ones in that order. The reader fills id, parentId, name and
 * size from bit positions 0 to 3 and passes them to the constructor in that order. Every field
 * here has a plain default, 0 for the longs and "" for the name, so nothing reads back as null.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.event2.BuildCacheRemoteStoreTaskStarted;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SpanEventSerializer extends AbstractKryoSerializer {

    /**
     * Per-event string table for the cache key.
     */
    public BuildCacheRemoteStoreTaskStarted readEvent(ScanInput kin) {
        List<String> visitedStrings = new ArrayList<>();
        return readFields(kin, visitedStrings);
    }

    /**
     * Fresh map so string state does not cross events.
     */
    public void writeEvent(BuildCacheRemoteStoreTaskStarted value, ScanOutput kout) {
        Map<String, Integer> visitedStrings = new HashMap<>();
        writeFields(value, kout, visitedStrings);
    }

    /**
     * Bit 0 carries event.task, and the reader stores bit 0 into the local named id.
     */
    public static void writeFields(BuildCacheRemoteStoreTaskStarted event, ScanOutput out, Map<String, Integer> visitedStrings) {
        // All four tests are value-based, so a zero or empty value is indistinguishable from an
        // absent one after decoding.
        byte bitMask0 = BitPacker.packBits(WireFormat.isNonZero(event.task), WireFormat.isNonZero(event.id), WireFormat.isNonEmpty(event.cacheKey), WireFormat.isNonZero(event.archiveSize));
        byte bits = WireFormat.writeByteHeader(bitMask0, out);
        if (BitPacker.isBitClear((short) bits, (byte) 0)) {
            WireFormat.writeLong(event.task, out);
        }
        if (BitPacker.isBitClear((short) bits, (byte) 1)) {
            WireFormat.writeLong(event.id, out);
        }
        // Written through the string table; the reader must see the table in the same state.
        if (BitPacker.isBitClear((short) bits, (byte) 2)) {
            WireFormat.writeString(event.cacheKey, out, visitedStrings);
        }
        // Example: archiveSize 0 writes no bytes and reads back as 0; any other value uses the
        // variable-length encoding.
        if (BitPacker.isBitClear((short) bits, (byte) 3)) {
            WireFormat.writeVarLong(event.archiveSize, out);
        }
    }

    /**
     * Reads four fields in writer order and builds the event from them.
     */
    public static BuildCacheRemoteStoreTaskStarted readFields(ScanInput in, List<String> visitedStrings) {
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
            name = "";
        }
        long size;
        if (BitPacker.isBitClear((short) bits, (byte) 3)) {
            // Must be readVarLong to match writeVarLong on the write side.
            size = KryoReadUtil.readVarLong(in);
        } else {
            size = 0;
        }

        // Create event
        return new BuildCacheRemoteStoreTaskStarted(id, parentId, name, size);
    }

    /**
     * Casts to the event type; other types throw ClassCastException.
     */
    @Override
    public void writeValue(Object value, ScanOutput kout) {
        writeEvent((BuildCacheRemoteStoreTaskStarted) value, kout);
    }

    /**
     * Delegates to readEvent with its fresh table.
     */
    @Override
    public Object readValue(ScanInput kin) {
        return readEvent(kin);
    }
}
