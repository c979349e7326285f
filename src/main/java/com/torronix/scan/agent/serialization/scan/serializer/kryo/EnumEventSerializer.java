/*
 * Encodes and decodes a BuildCacheRemoteStoreFinishedWithRejectedReason as one header byte
 * followed by only the fields that header marks present. writeFields builds the header from a
 * presence test for each field, then writes id, stored, failureId and rejectedReason in that
 * order. readFields reads the header and reads the same fields in the same order, using 0 or null
 * for each skipped one. The Kryo entry points writeValue and readValue go through writeEvent and
 * readEvent, which start a fresh string table for each event.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.event2.ArtifactSizeFailureType;
import com.torronix.scan.event2.BuildCacheRemoteStoreFinishedWithRejectedReason;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EnumEventSerializer extends AbstractKryoSerializer {

    /**
     * Starts an empty string table for this one event, so no string state from an earlier event is
     * carried into this read.
     */
    public BuildCacheRemoteStoreFinishedWithRejectedReason readEvent(ScanInput kin) {
        List<String> visitedStrings = new ArrayList<>();
        return readFields(kin, visitedStrings);
    }

    /**
     * Mirrors readEvent with a fresh map, so each written event starts from the same empty string
     * state the reader will use.
     */
    public void writeEvent(BuildCacheRemoteStoreFinishedWithRejectedReason value, ScanOutput kout) {
        Map<String, Integer> visitedStrings = new HashMap<>();
        writeFields(value, kout, visitedStrings);
    }

    /**
     * The static form takes its string table from the caller so an enclosing serializer can share
     * it; its byte layout must match readFields bit for bit.
     */
    public static void writeFields(BuildCacheRemoteStoreFinishedWithRejectedReason event, ScanOutput out, Map<String, Integer> visitedStrings) {
        // An id of 0 counts as absent, so it costs no bytes and reads back as 0; a null boxed
        // field is likewise skipped and reads back as null.
        byte bitMask0 = BitPacker.packBits(WireFormat.isNonZero(event.id), WireFormat.isNotNull(event.stored), WireFormat.isNotNull(event.failureId), WireFormat.isNotNull(event.rejectedReason));
        // The byte returned here, not bitMask0, decides which fields follow, and readFields reads
        // this same byte first.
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
    }

    /**
     * Reads fields in exactly the order writeFields wrote them; changing the order here or there
     * would misalign every later field in the stream.
     */
    public static BuildCacheRemoteStoreFinishedWithRejectedReason readFields(ScanInput in, List<String> visitedStrings) {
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
        // Kept boxed so that an absent stored flag reads back as null rather than false.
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
        // The value is decoded against ArtifactSizeFailureType.values(), so the constant returned
        // comes from that enum's declared constants.
        if (BitPacker.isBitClear((short) bits, (byte) 3)) {
            failureType = KryoReadUtil.readEnum(ArtifactSizeFailureType.values(), in);
        } else {
            failureType = null;
        }

        // Create event
        return new BuildCacheRemoteStoreFinishedWithRejectedReason(id, flag, failureId, failureType);
    }

    /**
     * Casts to the concrete event type; any other object throws ClassCastException before a byte
     * is written.
     */
    @Override
    public void writeValue(Object value, ScanOutput kout) {
        writeEvent((BuildCacheRemoteStoreFinishedWithRejectedReason) value, kout);
    }

    @Override
    public Object readValue(ScanInput kin) {
        return readEvent(kin);
    }
}
