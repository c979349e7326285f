/*
 * Serializes BuildCacheRemoteStoreFinishedWithFailureId as a header byte followed by up to three
 * fields: id, stored and failureId. The writer packs one presence test per field into the header
 * and writes only the present fields. The reader reads the header and the same fields in the same
 * order, using 0 for a missing id and null for a missing stored or failureId.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.event2.BuildCacheRemoteStoreFinishedWithFailureId;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FlaggedEventSerializer extends AbstractKryoSerializer {

    /**
     * Fresh string table per event, passed to readFields.
     */
    public BuildCacheRemoteStoreFinishedWithFailureId readEvent(ScanInput kin) {
        List<String> visitedStrings = new ArrayList<>();
        return readFields(kin, visitedStrings);
    }

    public void writeEvent(BuildCacheRemoteStoreFinishedWithFailureId value, ScanOutput kout) {
        Map<String, Integer> visitedStrings = new HashMap<>();
        writeFields(value, kout, visitedStrings);
    }

    /**
     * The header is built from three presence tests in field order; the table parameter keeps the
     * signature uniform with the other event serializers.
     */
    public static void writeFields(BuildCacheRemoteStoreFinishedWithFailureId event, ScanOutput out, Map<String, Integer> visitedStrings) {
        byte bitMask0 = BitPacker.packBits(WireFormat.isNonZero(event.id), WireFormat.isNotNull(event.stored), WireFormat.isNotNull(event.failureId));
        // Fields below are gated by this returned byte, which readFields reads back as its first
        // byte.
        byte bits = WireFormat.writeByteHeader(bitMask0, out);
        if (BitPacker.isBitClear((short) bits, (byte) 0)) {
            WireFormat.writeLong(event.id, out);
        }
        if (BitPacker.isBitClear((short) bits, (byte) 1)) {
            WireFormat.writeBoolean(event.stored, out);
        }
        if (BitPacker.isBitClear((short) bits, (byte) 2)) {
            WireFormat.writeLong(event.failureId, out);
        }
    }

    /**
     * Reads the three fields in writer order; an extra or missing read would shift the stream for
     * whatever follows.
     */
    public static BuildCacheRemoteStoreFinishedWithFailureId readFields(ScanInput in, List<String> visitedStrings) {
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
        // Boxed so an unset stored flag round-trips as null instead of false.
        if (BitPacker.isBitClear((short) bits, (byte) 1)) {
            flag = in.readBoolean();
        } else {
            flag = null;
        }
        Long failureId;
        // Written with writeLong, so it is read with readLong; absent gives null.
        if (BitPacker.isBitClear((short) bits, (byte) 2)) {
            failureId = KryoReadUtil.readLong(in);
        } else {
            failureId = null;
        }

        // Create event
        return new BuildCacheRemoteStoreFinishedWithFailureId(id, flag, failureId);
    }

    /**
     * Casts to the event type; other types throw ClassCastException.
     */
    @Override
    public void writeValue(Object value, ScanOutput kout) {
        writeEvent((BuildCacheRemoteStoreFinishedWithFailureId) value, kout);
    }

    /**
     * Kryo entry point; returns the decoded event.
     */
    @Override
    public Object readValue(ScanInput kin) {
        return readEvent(kin);
    }
}
