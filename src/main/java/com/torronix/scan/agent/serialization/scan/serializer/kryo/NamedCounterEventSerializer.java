/*
 * Encodes and decodes BuildCacheRemoteLoadFinishedWithLocation as a header byte and then the
 * present fields among id, hit, archiveSize, failureId and remoteCacheLocation. writeFields packs
 * a presence test for each of the five fields into the header and writes the present fields in
 * that order, the location through the per-event string table. readFields reads the header and the
 * same fields in the same order, using 0 for a missing id and null for each other missing field.
 * writeEvent and readEvent create the string table fresh for each event and hand it to the static
 * methods.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.event2.BuildCacheRemoteLoadFinishedWithLocation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NamedCounterEventSerializer extends AbstractKryoSerializer {

    /**
     * A new table per event, so the location lookup here never resolves against strings from an
     * earlier event.
     */
    public BuildCacheRemoteLoadFinishedWithLocation readEvent(ScanInput kin) {
        List<String> visitedStrings = new ArrayList<>();
        return readFields(kin, visitedStrings);
    }

    /**
     * A new map per event, so strings written for earlier events are not in the table for this
     * one.
     */
    public void writeEvent(BuildCacheRemoteLoadFinishedWithLocation value, ScanOutput kout) {
        Map<String, Integer> visitedStrings = new HashMap<>();
        writeFields(value, kout, visitedStrings);
    }

    /**
     * Five presence bits in one header; the order id, hit, archiveSize, failureId, location is the
     * contract with readFields.
     */
    public static void writeFields(BuildCacheRemoteLoadFinishedWithLocation event, ScanOutput out, Map<String, Integer> visitedStrings) {
        byte bitMask0 = BitPacker.packBits(WireFormat.isNonZero(event.id), WireFormat.isNotNull(event.hit), WireFormat.isNotNull(event.archiveSize), WireFormat.isNotNull(event.failureId), WireFormat.isNotNull(event.remoteCacheLocation));
        // The returned header byte decides which of the five fields follow it.
        byte bits = WireFormat.writeByteHeader(bitMask0, out);
        if (BitPacker.isBitClear((short) bits, (byte) 0)) {
            WireFormat.writeLong(event.id, out);
        }
        if (BitPacker.isBitClear((short) bits, (byte) 1)) {
            WireFormat.writeBoolean(event.hit, out);
        }
        // Archive size uses the variable-length writer, matched by readVarLong on the read side.
        if (BitPacker.isBitClear((short) bits, (byte) 2)) {
            WireFormat.writeVarLong(event.archiveSize, out);
        }
        // failureId uses the plain long writer, matched by readLong.
        if (BitPacker.isBitClear((short) bits, (byte) 3)) {
            WireFormat.writeLong(event.failureId, out);
        }
        // Only string field; it goes through visitedStrings, so both sides must share a table in
        // the same state.
        if (BitPacker.isBitClear((short) bits, (byte) 4)) {
            WireFormat.writeString(event.remoteCacheLocation, out, visitedStrings);
        }
    }

    /**
     * Reads in writer order: id, hit, archiveSize, failureId, location.
     */
    public static BuildCacheRemoteLoadFinishedWithLocation readFields(ScanInput in, List<String> visitedStrings) {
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
        // Absent hit reads back as null, not false.
        if (BitPacker.isBitClear((short) bits, (byte) 1)) {
            flag = in.readBoolean();
        } else {
            flag = null;
        }
        Long size;
        if (BitPacker.isBitClear((short) bits, (byte) 2)) {
            // Example: a null archiveSize sets no size bytes on the wire and this branch returns
            // null.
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
        String location;
        if (BitPacker.isBitClear((short) bits, (byte) 4)) {
            // Resolves the location through the same table the writer filled.
            location = KryoReadUtil.readString(in, visitedStrings);
        } else {
            location = null;
        }

        // Create event
        return new BuildCacheRemoteLoadFinishedWithLocation(id, flag, size, failureId, location);
    }

    /**
     * Casts to the event type; other types throw ClassCastException.
     */
    @Override
    public void writeValue(Object value, ScanOutput kout) {
        writeEvent((BuildCacheRemoteLoadFinishedWithLocation) value, kout);
    }

    /**
     * Returns the typed event for Kryo.
     */
    @Override
    public Object readValue(ScanInput kin) {
        return readEvent(kin);
    }
}
