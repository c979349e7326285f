/*
 * Encodes and decodes a BuildCacheRemoteStoreFinished as a one-byte header of six bits, followed
 * by each announced field in bit order. It is the only format here whose string table does work:
 * the remote cache location is written and read through visitedStrings. writeEvent and readEvent
 * create a new table on each call, so string state never spans two events through those entry
 * points, while the static methods let a caller share one table. writeValue and readValue are the
 * untyped overrides.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.data.BuildCacheRemoteStoreFinished;
import com.torronix.scan.data.CacheStoreRejectionReason;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SixFieldEventSerializer extends AbstractKryoSerializer {

    public BuildCacheRemoteStoreFinished readEvent(ScanInput input) {
        return readEventFields(input, new ArrayList<String>());
    }

    public void writeEvent(BuildCacheRemoteStoreFinished value, ScanOutput output) {
        writeEventFields(value, output, new HashMap<String, Integer>());
    }

    /**
     * The id is tested with isNonZero and the five object fields with isNotNull, so any of those
     * five can round-trip as null. The header is written before any payload.
     */
    public static void writeEventFields(BuildCacheRemoteStoreFinished event, ScanOutput output, Map<String, Integer> visitedStrings) {
        // Each header bit tells whether the matching field follows.
        byte header = WireFormat.writeByteHeader(BitPacker.packBits(
            WireFormat.isNonZero(event.id),
            WireFormat.isNotNull(event.stored),
            WireFormat.isNotNull(event.failureId),
            WireFormat.isNotNull(event.rejectedReason),
            WireFormat.isNotNull(event.maximumArtifactSize),
            WireFormat.isNotNull(event.remoteCacheLocation)
        ), output);
        if (BitPacker.isBitClear(header, 0)) {
            WireFormat.writeLong(event.id, output);
        }
        if (BitPacker.isBitClear(header, 1)) {
            WireFormat.writeBoolean(event.stored, output);
        }
        if (BitPacker.isBitClear(header, 2)) {
            WireFormat.writeLong(event.failureId, output);
        }
        if (BitPacker.isBitClear(header, 3)) {
            WireFormat.writeEnum(event.rejectedReason, output);
        }
        if (BitPacker.isBitClear(header, 4)) {
            WireFormat.writeVarLong(event.maximumArtifactSize, output);
        }
        // writeString receives the map so it can record or look up strings already seen;
        // readString on the read side must be given a list built from the same sequence of
        // strings.
        if (BitPacker.isBitClear(header, 5)) {
            WireFormat.writeString(event.remoteCacheLocation, output, visitedStrings);
        }
    }

    public static BuildCacheRemoteStoreFinished readEventFields(ScanInput input, List<String> visitedStrings) {
        // Bits are paired with locals by position: bit 2 (readLong) feeds archiveSize and bit 4
        // (readVarLong) feeds duration, matching the writer's writeLong and writeVarLong. An
        // absent timestamp becomes 0, and every other absent field becomes null.
        byte header = KryoReadUtil.readByte(input);
        long timestamp = BitPacker.isBitClear(header, 0) ? KryoReadUtil.readLong(input) : 0;
        Boolean success = BitPacker.isBitClear(header, 1) ? input.readBoolean() : null;
        Long archiveSize = BitPacker.isBitClear(header, 2) ? KryoReadUtil.readLong(input) : null;
        CacheStoreRejectionReason rejectionReason = BitPacker.isBitClear(header, 3) ? KryoReadUtil.readEnum(CacheStoreRejectionReason.values(), input) : null;
        Long duration = BitPacker.isBitClear(header, 4) ? KryoReadUtil.readVarLong(input) : null;
        // The location is read last because it is written last; reading it earlier would consume
        // bytes belonging to the numeric fields.
        String remoteCacheLocation = BitPacker.isBitClear(header, 5) ? KryoReadUtil.readString(input, visitedStrings) : null;
        return new BuildCacheRemoteStoreFinished(timestamp, success, archiveSize, rejectionReason, duration, remoteCacheLocation);
    }

     /**
      * Casts to BuildCacheRemoteStoreFinished; any other type fails with ClassCastException.
      */
     @Override
     public void writeValue(Object value, ScanOutput output) {
         writeEvent((BuildCacheRemoteStoreFinished) value, output);
     }

     @Override
     public Object readValue(ScanInput input) {
         return readEvent(input);
     }
}
