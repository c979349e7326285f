/*
 * Encodes and decodes a BuildCacheStoreResult as a one-byte header of five bits, followed by each
 * announced field in bit order. writeEvent and readEvent supply fresh string tables to the static
 * field methods, although no field is a string. writeValue and readValue are the untyped
 * overrides. Each field's encoding (writeLong, boolean, enum or varint) must match on both sides,
 * or every field after the mismatch is misread.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.data.BuildCacheStoreResult;
import com.torronix.scan.data.CacheStoreRejectionReason;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FiveFieldEventSerializer extends AbstractKryoSerializer {

    public BuildCacheStoreResult readEvent(ScanInput input) {
        return readEventFields(input, new ArrayList<String>());
    }

    public void writeEvent(BuildCacheStoreResult value, ScanOutput output) {
        writeEventFields(value, output, new HashMap<String, Integer>());
    }

    /**
     * Only the id is a primitive and is tested with isNonZero; the other four are tested with
     * isNotNull, so null survives the round trip.
     */
    public static void writeEventFields(BuildCacheStoreResult event, ScanOutput output, Map<String, Integer> visitedStrings) {
        // Each header bit tells whether the matching field follows.
        byte header = WireFormat.writeByteHeader(BitPacker.packBits(
            WireFormat.isNonZero(event.id),
            WireFormat.isNotNull(event.stored),
            WireFormat.isNotNull(event.failureId),
            WireFormat.isNotNull(event.rejectedReason),
            WireFormat.isNotNull(event.maximumArtifactSize)
        ), output);
        if (BitPacker.isBitClear(header, 0)) {
            WireFormat.writeLong(event.id, output);
        }
        if (BitPacker.isBitClear(header, 1)) {
            WireFormat.writeBoolean(event.stored, output);
        }
        // failureId uses writeLong when present, while maximumArtifactSize at bit 4 uses
        // writeVarLong; readEventFields reads bit 2 with readLong and bit 4 with readVarLong to
        // match.
        if (BitPacker.isBitClear(header, 2)) {
            WireFormat.writeLong(event.failureId, output);
        }
        if (BitPacker.isBitClear(header, 3)) {
            // The rejection reason is written through writeEnum and read back with readEnum over
            // the full values array.
            WireFormat.writeEnum(event.rejectedReason, output);
        }
        if (BitPacker.isBitClear(header, 4)) {
            WireFormat.writeVarLong(event.maximumArtifactSize, output);
        }
    }

    public static BuildCacheStoreResult readEventFields(ScanInput input, List<String> visitedStrings) {
        // Values pair with the writer by bit position and encoding, not by name: bit 0 feeds
        // timestamp, bit 2 duration and bit 4 archiveSize, and all five reach the constructor in
        // bit order. An absent timestamp becomes 0, and every other absent field becomes null.
        byte header = KryoReadUtil.readByte(input);
        long timestamp = BitPacker.isBitClear(header, 0) ? KryoReadUtil.readLong(input) : 0;
        Boolean success = BitPacker.isBitClear(header, 1) ? input.readBoolean() : null;
        Long duration = BitPacker.isBitClear(header, 2) ? KryoReadUtil.readLong(input) : null;
        // readEnum receives CacheStoreRejectionReason.values(), the constants in declaration
        // order, and picks the result from that array.
        CacheStoreRejectionReason rejectionReason = BitPacker.isBitClear(header, 3) ? KryoReadUtil.readEnum(CacheStoreRejectionReason.values(), input) : null;
        Long archiveSize = BitPacker.isBitClear(header, 4) ? KryoReadUtil.readVarLong(input) : null;
        return new BuildCacheStoreResult(timestamp, success, duration, rejectionReason, archiveSize);
    }

     /**
      * Casts to BuildCacheStoreResult; any other type fails with ClassCastException.
      */
     @Override
     public void writeValue(Object value, ScanOutput output) {
         writeEvent((BuildCacheStoreResult) value, output);
     }

     @Override
     public Object readValue(ScanInput input) {
         return readEvent(input);
     }
}
