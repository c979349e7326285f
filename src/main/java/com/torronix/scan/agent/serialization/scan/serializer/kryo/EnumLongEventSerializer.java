/*
 * Serializes a BuildCacheRemoteStoreFinishedWithMaximumArtifactSize as a header byte followed by
 * only the fields the header marks present. The writer tests each of five fields for presence,
 * packs the results into the header and writes the fields in a fixed order. The reader takes the
 * header back and reads the same five fields in that order, using 0 for a missing id and null for
 * every other missing field. writeEvent and readEvent give each event its own empty string table
 * before they call the static field methods.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.event2.ArtifactSizeFailureType;
import com.torronix.scan.event2.BuildCacheRemoteStoreFinishedWithMaximumArtifactSize;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EnumLongEventSerializer extends AbstractKryoSerializer {

    /**
     * Creates a private string table, so decoding this event never refers back to strings from
     * another event read through this entry point.
     */
    public BuildCacheRemoteStoreFinishedWithMaximumArtifactSize readEvent(ScanInput kin) {
        List<String> visitedStrings = new ArrayList<>();
        return readFields(kin, visitedStrings);
    }

    public void writeEvent(BuildCacheRemoteStoreFinishedWithMaximumArtifactSize value, ScanOutput kout) {
        Map<String, Integer> visitedStrings = new HashMap<>();
        writeFields(value, kout, visitedStrings);
    }

    /**
     * Five presence bits fit in the single header byte; the static signature lets callers pass a
     * shared string table for nested use.
     */
    public static void writeFields(BuildCacheRemoteStoreFinishedWithMaximumArtifactSize event, ScanOutput out, Map<String, Integer> visitedStrings) {
        byte bitMask0 = BitPacker.packBits(WireFormat.isNonZero(event.id), WireFormat.isNotNull(event.stored), WireFormat.isNotNull(event.failureId), WireFormat.isNotNull(event.rejectedReason), WireFormat.isNotNull(event.maximumArtifactSize));
        // Only bits of the returned header govern what follows, and they must match the bits
        // readFields tests at the same positions 0 to 4.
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
        // The size uses the variable-length writer, so the reader must use readVarLong for this
        // field and not readLong.
        if (BitPacker.isBitClear((short) bits, (byte) 4)) {
            WireFormat.writeVarLong(event.maximumArtifactSize, out);
        }
    }

    /**
     * Returns a new event built only from the header and the fields it admits; field order must
     * mirror writeFields exactly.
     */
    public static BuildCacheRemoteStoreFinishedWithMaximumArtifactSize readFields(ScanInput in, List<String> visitedStrings) {
        // Field bitmask
        byte bits = KryoReadUtil.readByte(in);

        // Event fields
        long id;
        // Example: an event with id 0 writes no id bytes, and this branch restores it as 0.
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
            // Turns the encoded reason back into a constant of ArtifactSizeFailureType, chosen
            // from its values() array.
            failureType = KryoReadUtil.readEnum(ArtifactSizeFailureType.values(), in);
        } else {
            failureType = null;
        }
        Long maximumSize;
        // Paired with writeVarLong on the write side; a missing size reads back as null, not 0.
        if (BitPacker.isBitClear((short) bits, (byte) 4)) {
            maximumSize = KryoReadUtil.readVarLong(in);
        } else {
            maximumSize = null;
        }

        // Create event
        return new BuildCacheRemoteStoreFinishedWithMaximumArtifactSize(id, flag, failureId, failureType, maximumSize);
    }

    /**
     * Unchecked cast to the event type; a wrong object fails with ClassCastException.
     */
    @Override
    public void writeValue(Object value, ScanOutput kout) {
        writeEvent((BuildCacheRemoteStoreFinishedWithMaximumArtifactSize) value, kout);
    }

    /**
     * Returns the typed event as Object to satisfy the Kryo serializer contract.
     */
    @Override
    public Object readValue(ScanInput kin) {
        return readEvent(kin);
    }
}
