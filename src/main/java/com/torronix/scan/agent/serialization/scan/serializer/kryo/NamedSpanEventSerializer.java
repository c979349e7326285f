/*
 * Serializes BuildCacheRemoteLoadStarted2 as a header byte followed by two longs and a string,
 * each written only if present. The writer tests event.task and event.id for non-zero and cacheKey
 * for non-empty, and writes them in that order. The reader reads the header and the three fields
 * in the same order into id, parentId and name, and passes them to the constructor in that order.
 * Skipped longs come back as 0 and a skipped string as "".
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.event2.BuildCacheRemoteLoadStarted2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NamedSpanEventSerializer extends AbstractKryoSerializer {

    /**
     * Fresh string table, so name lookup in this event is independent of other events.
     */
    public BuildCacheRemoteLoadStarted2 readEvent(ScanInput kin) {
        List<String> visitedStrings = new ArrayList<>();
        return readFields(kin, visitedStrings);
    }

    public void writeEvent(BuildCacheRemoteLoadStarted2 value, ScanOutput kout) {
        Map<String, Integer> visitedStrings = new HashMap<>();
        writeFields(value, kout, visitedStrings);
    }

    /**
     * Position matters: bit 0 carries event.task, bit 1 event.id and bit 2 cacheKey, and
     * readFields fills its arguments from the same positions.
     */
    public static void writeFields(BuildCacheRemoteLoadStarted2 event, ScanOutput out, Map<String, Integer> visitedStrings) {
        // Presence is value-based: a task or id of 0 and an empty cacheKey are all skipped, and
        // each reads back as 0 or "".
        byte bitMask0 = BitPacker.packBits(WireFormat.isNonZero(event.task), WireFormat.isNonZero(event.id), WireFormat.isNonEmpty(event.cacheKey));
        byte bits = WireFormat.writeByteHeader(bitMask0, out);
        if (BitPacker.isBitClear((short) bits, (byte) 0)) {
            WireFormat.writeLong(event.task, out);
        }
        if (BitPacker.isBitClear((short) bits, (byte) 1)) {
            WireFormat.writeLong(event.id, out);
        }
        // Goes through visitedStrings, so the reader needs a table in the same state.
        if (BitPacker.isBitClear((short) bits, (byte) 2)) {
            WireFormat.writeString(event.cacheKey, out, visitedStrings);
        }
    }

    /**
     * The three local names follow the constructor parameter order; each one is read from the bit
     * position the writer used.
     */
    public static BuildCacheRemoteLoadStarted2 readFields(ScanInput in, List<String> visitedStrings) {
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
        // Example: a cacheKey of "" is never written and this branch yields "" again, so empty
        // strings cost no bytes.
        String name;
        if (BitPacker.isBitClear((short) bits, (byte) 2)) {
            name = KryoReadUtil.readString(in, visitedStrings);
        } else {
            name = "";
        }

        // Create event
        return new BuildCacheRemoteLoadStarted2(id, parentId, name);
    }

    /**
     * Casts to the event type; other types throw ClassCastException.
     */
    @Override
    public void writeValue(Object value, ScanOutput kout) {
        writeEvent((BuildCacheRemoteLoadStarted2) value, kout);
    }

    /**
     * Delegates to readEvent and its fresh table.
     */
    @Override
    public Object readValue(ScanInput kin) {
        return readEvent(kin);
    }
}
