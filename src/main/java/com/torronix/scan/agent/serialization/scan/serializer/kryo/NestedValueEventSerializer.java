/*
 * Serializes BuildCacheRemoteStoreFinished, whose third field is a nested ExceptionTree, as a
 * header byte and then the present fields. The writer packs presence tests for id, stored and
 * failure and writes them in that order, handing the failure to EventListSerializer with the same
 * string table. The reader reads the header, then id, stored and the failure through
 * EventListSerializer.readEventList. A missing id reads back as 0, and a missing stored or failure
 * as null.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.event2.BuildCacheRemoteStoreFinished;
import com.torronix.scan.event.cache.failure.ExceptionTree;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NestedValueEventSerializer extends AbstractKryoSerializer {

    /**
     * The table created here is shared with the nested failure decoding, so strings inside the
     * tree use the same table.
     */
    public BuildCacheRemoteStoreFinished readEvent(ScanInput kin) {
        List<String> visitedStrings = new ArrayList<>();
        return readFields(kin, visitedStrings);
    }

    /**
     * One map covers this event and everything EventListSerializer writes for its failure.
     */
    public void writeEvent(BuildCacheRemoteStoreFinished value, ScanOutput kout) {
        Map<String, Integer> visitedStrings = new HashMap<>();
        writeFields(value, kout, visitedStrings);
    }

    /**
     * Three presence bits; a null failure writes no nested data at all.
     */
    public static void writeFields(BuildCacheRemoteStoreFinished event, ScanOutput out, Map<String, Integer> visitedStrings) {
        byte bitMask0 = BitPacker.packBits(WireFormat.isNonZero(event.id), WireFormat.isNotNull(event.stored), WireFormat.isNotNull(event.failure));
        byte bits = WireFormat.writeByteHeader(bitMask0, out);
        if (BitPacker.isBitClear((short) bits, (byte) 0)) {
            WireFormat.writeLong(event.id, out);
        }
        if (BitPacker.isBitClear((short) bits, (byte) 1)) {
            WireFormat.writeBoolean(event.stored, out);
        }
        // Delegates the nested tree to EventListSerializer, passing visitedStrings so nested
        // strings join the same table.
        if (BitPacker.isBitClear((short) bits, (byte) 2)) {
            EventListSerializer.writeEventList(event.failure, out, visitedStrings);
        }
    }

    /**
     * Reads id, stored and failure in writer order; the nested reader must consume exactly what
     * writeEventList produced.
     */
    public static BuildCacheRemoteStoreFinished readFields(ScanInput in, List<String> visitedStrings) {
        // Field bitmask
        byte bits = KryoReadUtil.readByte(in);

        // Event fields
        long id;
        if (BitPacker.isBitClear((short) bits, (byte) 0)) {
            id = KryoReadUtil.readLong(in);
        } else {
            id = 0;
        }
        Boolean flag;
        // Absent stored comes back as null rather than false.
        if (BitPacker.isBitClear((short) bits, (byte) 1)) {
            flag = in.readBoolean();
        } else {
            flag = null;
        }
        ExceptionTree failure;
        if (BitPacker.isBitClear((short) bits, (byte) 2)) {
            // Reads the nested tree with the shared table, mirroring writeEventList on the write
            // side.
            failure = EventListSerializer.readEventList(in, visitedStrings);
        } else {
            failure = null;
        }

        // Create event
        return new BuildCacheRemoteStoreFinished(id, flag, failure);
    }

    /**
     * Casts to the event type; other types throw ClassCastException.
     */
    @Override
    public void writeValue(Object value, ScanOutput kout) {
        writeEvent((BuildCacheRemoteStoreFinished) value, kout);
    }

    /**
     * Returns the decoded event, including its nested failure tree.
     */
    @Override
    public Object readValue(ScanInput kin) {
        return readEvent(kin);
    }
}
