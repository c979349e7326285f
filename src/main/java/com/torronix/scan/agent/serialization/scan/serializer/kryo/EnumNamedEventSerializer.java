/*
 * Reads and writes a BuildCacheRemoteStoreFinishedWithRemoteCacheLocation as a header byte
 * followed by the fields that byte marks present. The write side tests six fields, packs the
 * results into one header and emits the fields in order, with the cache location as the only
 * string. The read side takes the header and reads the same six fields in that order, using 0 for
 * a missing id and null for each other missing field. Strings go through a table that writeEvent
 * and readEvent create fresh for each event, and that the static methods accept from a caller.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.event2.ArtifactSizeFailureType;
import com.torronix.scan.event2.BuildCacheRemoteStoreFinishedWithRemoteCacheLocation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EnumNamedEventSerializer extends AbstractKryoSerializer {

    /**
     * A fresh list per event; readString consults it, so the reader's table starts from the same
     * empty state as the writer's map.
     */
    public BuildCacheRemoteStoreFinishedWithRemoteCacheLocation readEvent(ScanInput kin) {
        List<String> visitedStrings = new ArrayList<>();
        return readFields(kin, visitedStrings);
    }

    /**
     * The map lets writeString record strings already written within this event.
     */
    public void writeEvent(BuildCacheRemoteStoreFinishedWithRemoteCacheLocation value, ScanOutput kout) {
        Map<String, Integer> visitedStrings = new HashMap<>();
        writeFields(value, kout, visitedStrings);
    }

    /**
     * Six presence tests, one per field; the string table parameter is threaded through to
     * writeString so callers sharing a table stay consistent.
     */
    public static void writeFields(BuildCacheRemoteStoreFinishedWithRemoteCacheLocation event, ScanOutput out, Map<String, Integer> visitedStrings) {
        byte bitMask0 = BitPacker.packBits(WireFormat.isNonZero(event.id), WireFormat.isNotNull(event.stored), WireFormat.isNotNull(event.failureId), WireFormat.isNotNull(event.rejectedReason), WireFormat.isNotNull(event.maximumArtifactSize), WireFormat.isNotNull(event.remoteCacheLocation));
        // The returned header byte is what readFields reads first and decides which fields follow.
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
        if (BitPacker.isBitClear((short) bits, (byte) 3)) {
            WireFormat.writeEnum(event.rejectedReason, out);
        }
        if (BitPacker.isBitClear((short) bits, (byte) 4)) {
            WireFormat.writeVarLong(event.maximumArtifactSize, out);
        }
        // Only field here that uses the string table; writing it updates visitedStrings, so the
        // reader must pass a table in the same state.
        if (BitPacker.isBitClear((short) bits, (byte) 5)) {
            WireFormat.writeString(event.remoteCacheLocation, out, visitedStrings);
        }
    }

    /**
     * Mirrors writeFields: same six bits, same order, same encoders paired with their readers.
     */
    public static BuildCacheRemoteStoreFinishedWithRemoteCacheLocation readFields(ScanInput in, List<String> visitedStrings) {
        // Field bitmask
        byte bits = KryoReadUtil.readByte(in);

        // Event fields
        long id;
        // A zero id is never written, so a clear bit here is the only way a non-zero id appears.
        if (BitPacker.isBitClear((short) bits, (byte) 0)) {
            id = KryoReadUtil.readLong(in);
        } else {
            id = 0;
        }
        Boolean flag;
        if (BitPacker.isBitClear((short) bits, (byte) 1)) {
            flag = in.readBoolean();
        } else {
            flag = null;
        }
        Long failureId;
        if (BitPacker.isBitClear((short) bits, (byte) 2)) {
            failureId = KryoReadUtil.readLong(in);
        } else {
            failureId = null;
        }
        ArtifactSizeFailureType failureType;
        if (BitPacker.isBitClear((short) bits, (byte) 3)) {
            // Decodes the reason against ArtifactSizeFailureType.values().
            failureType = KryoReadUtil.readEnum(ArtifactSizeFailureType.values(), in);
        } else {
            failureType = null;
        }
        Long maximumSize;
        if (BitPacker.isBitClear((short) bits, (byte) 4)) {
            // Must use the variable-length reader to match writeVarLong.
            maximumSize = KryoReadUtil.readVarLong(in);
        } else {
            maximumSize = null;
        }
        String location;
        if (BitPacker.isBitClear((short) bits, (byte) 5)) {
            // Reads through the same table the writer used; a null location comes back when the
            // header marks it absent.
            location = KryoReadUtil.readString(in, visitedStrings);
        } else {
            location = null;
        }

        // Create event
        return new BuildCacheRemoteStoreFinishedWithRemoteCacheLocation(id, flag, failureId, failureType, maximumSize, location);
    }

    /**
     * Casts the Kryo value to the concrete event; other types throw ClassCastException.
     */
    @Override
    public void writeValue(Object value, ScanOutput kout) {
        writeEvent((BuildCacheRemoteStoreFinishedWithRemoteCacheLocation) value, kout);
    }

    /**
     * Delegates to readEvent, so each Kryo read also gets a fresh string table.
     */
    @Override
    public Object readValue(ScanInput kin) {
        return readEvent(kin);
    }
}
