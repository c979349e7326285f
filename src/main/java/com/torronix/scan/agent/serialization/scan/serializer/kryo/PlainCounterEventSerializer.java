/*
 * Encodes and decodes BuildCacheRemoteLoadFinishedWithFailure as a header byte and then the
 * present fields among id, hit, archiveSize and failureId. The writer packs four presence tests
 * into the header and writes the present fields in that order. The reader reads the header and the
 * same four fields in the same order, using 0 for a missing id and null for each other missing
 * field. No field is a string, so the string table that writeEvent and readEvent create is only
 * passed along.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.event2.BuildCacheRemoteLoadFinishedWithFailure;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PlainCounterEventSerializer extends AbstractKryoSerializer {

    /**
     * Fresh table per event, passed through to readFields.
     */
    public BuildCacheRemoteLoadFinishedWithFailure readEvent(ScanInput kin) {
        List<String> visitedStrings = new ArrayList<>();
        return readFields(kin, visitedStrings);
    }

    /**
     * Mirror of readEvent: new map per event.
     */
    public void writeEvent(BuildCacheRemoteLoadFinishedWithFailure value, ScanOutput kout) {
        Map<String, Integer> visitedStrings = new HashMap<>();
        writeFields(value, kout, visitedStrings);
    }

    /**
     * Four presence bits in field order; this order is the contract with readFields.
     */
    public static void writeFields(BuildCacheRemoteLoadFinishedWithFailure event, ScanOutput out, Map<String, Integer> visitedStrings) {
        byte bitMask0 = BitPacker.packBits(WireFormat.isNonZero(event.id), WireFormat.isNotNull(event.hit), WireFormat.isNotNull(event.archiveSize), WireFormat.isNotNull(event.failureId));
        // Bits of this returned byte decide which fields are written below.
        byte bits = WireFormat.writeByteHeader(bitMask0, out);
        if (BitPacker.isBitClear((short) bits, (byte) 0)) {
            WireFormat.writeLong(event.id, out);
        }
        if (BitPacker.isBitClear((short) bits, (byte) 1)) {
            WireFormat.writeBoolean(event.hit, out);
        }
        // Variable-length size, matched by readVarLong when reading.
        if (BitPacker.isBitClear((short) bits, (byte) 2)) {
            WireFormat.writeVarLong(event.archiveSize, out);
        }
        // Plain long, matched by readLong when reading.
        if (BitPacker.isBitClear((short) bits, (byte) 3)) {
            WireFormat.writeLong(event.failureId, out);
        }
    }

    /**
     * Reads id, hit, archiveSize and failureId in writer order.
     */
    public static BuildCacheRemoteLoadFinishedWithFailure readFields(ScanInput in, List<String> visitedStrings) {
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
        if (BitPacker.isBitClear((short) bits, (byte) 1)) {
            // Absent hit reads back as null instead of false.
            flag = in.readBoolean();
        } else {
            flag = null;
        }
        Long size;
        // Example: archiveSize null on write means no size bytes, and this branch returns null.
        if (BitPacker.isBitClear((short) bits, (byte) 2)) {
            size = KryoReadUtil.readVarLong(in);
        } else {
            size = null;
        }
        Long failureId;
        if (BitPacker.isBitClear((short) bits, (byte) 3)) {
            failureId = KryoReadUtil.readLong(in);
        } else {
            failureId = null;
        }

        // Create event
        return new BuildCacheRemoteLoadFinishedWithFailure(id, flag, size, failureId);
    }

    /**
     * Casts to the event type; other types throw ClassCastException.
     */
    @Override
    public void writeValue(Object value, ScanOutput kout) {
        writeEvent((BuildCacheRemoteLoadFinishedWithFailure) value, kout);
    }

    /**
     * Kryo entry point; delegates to readEvent.
     */
    @Override
    public Object readValue(ScanInput kin) {
        return readEvent(kin);
    }
}
