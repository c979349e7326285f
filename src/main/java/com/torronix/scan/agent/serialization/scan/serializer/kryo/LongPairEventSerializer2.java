/*
 * Encodes and decodes a BuildCacheRemoteStoreStarted event as a one-byte header of four bits,
 * followed by the announced fields in bit order. Its layout matches the unpack-started format
 * field for field, with storeId in the second slot. writeEvent and readEvent supply fresh string
 * tables to the static field methods, which never use them. writeValue and readValue are the
 * untyped overrides. Bit positions and the choice between writeLong and writeVarLong must agree on
 * both sides.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.data.BuildCacheRemoteStoreStarted;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LongPairEventSerializer2 extends AbstractKryoSerializer {

    public BuildCacheRemoteStoreStarted readEvent(ScanInput input) {
        return readEventFields(input, new ArrayList<String>());
    }

    public void writeEvent(BuildCacheRemoteStoreStarted value, ScanOutput output) {
        writeEventFields(value, output, new HashMap<String, Integer>());
    }

    /**
     * cacheKey's bit is taken from WireFormat.validate, not isNotNull, and the key bytes are
     * written only when bit 2 passes.
     */
    public static void writeEventFields(BuildCacheRemoteStoreStarted event, ScanOutput output, Map<String, Integer> visitedStrings) {
        // Each header bit tells whether the matching field follows.
        byte header = WireFormat.writeByteHeader(BitPacker.packBits(
            WireFormat.isNonZero(event.goalExecutionId),
            WireFormat.isNonZero(event.storeId),
            WireFormat.validate(event.cacheKey),
            WireFormat.isNonZero(event.archiveSize)
        ), output);
        // goalExecutionId and storeId use writeLong, and archiveSize uses writeVarLong; the reader
        // mirrors each one.
        if (BitPacker.isBitClear(header, 0)) {
            WireFormat.writeLong(event.goalExecutionId, output);
        }
        if (BitPacker.isBitClear(header, 1)) {
            WireFormat.writeLong(event.storeId, output);
        }
        if (BitPacker.isBitClear(header, 2)) {
            WireFormat.writeBytes(event.cacheKey, output);
        }
        if (BitPacker.isBitClear(header, 3)) {
            WireFormat.writeVarLong(event.archiveSize, output);
        }
    }

    public static BuildCacheRemoteStoreStarted readEventFields(ScanInput input, List<String> visitedStrings) {
        // Absent numeric fields come back as 0, and an absent key as a new empty array, so the
        // constructor never receives a null cacheKey.
        byte header = KryoReadUtil.readByte(input);
        long goalExecutionId = BitPacker.isBitClear(header, 0) ? KryoReadUtil.readLong(input) : 0;
        long storeId = BitPacker.isBitClear(header, 1) ? KryoReadUtil.readLong(input) : 0;
        byte[] cacheKey = BitPacker.isBitClear(header, 2) ? KryoReadUtil.readBytes(input) : new byte[0];
        long archiveSize = BitPacker.isBitClear(header, 3) ? KryoReadUtil.readVarLong(input) : 0;
        return new BuildCacheRemoteStoreStarted(goalExecutionId, storeId, cacheKey, archiveSize);
    }

     /**
      * Casts to BuildCacheRemoteStoreStarted; any other type fails with ClassCastException.
      */
     @Override
     public void writeValue(Object value, ScanOutput output) {
         writeEvent((BuildCacheRemoteStoreStarted) value, output);
     }

     @Override
     public Object readValue(ScanInput input) {
         return readEvent(input);
     }
}
