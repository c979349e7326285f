/*
 * Encodes and decodes a BuildCacheUnpackStarted event as a one-byte header of four bits, followed
 * by the announced fields in bit order. writeEvent and readEvent wrap the static field methods
 * with a fresh string table, which none of these fields use. writeValue and readValue are the
 * untyped overrides. Both directions must agree on bit positions and on writeLong versus
 * writeVarLong, or later fields are misread.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.data.BuildCacheUnpackStarted;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BytesEventSerializer extends AbstractKryoSerializer {

    public BuildCacheUnpackStarted readEvent(ScanInput input) {
        return readEventFields(input, new ArrayList<String>());
    }

    public void writeEvent(BuildCacheUnpackStarted value, ScanOutput output) {
        writeEventFields(value, output, new HashMap<String, Integer>());
    }

    /**
     * The bit for cacheKey comes from WireFormat.validate rather than a null check; either way,
     * the bytes are written only when bit 2 passes.
     */
    public static void writeEventFields(BuildCacheUnpackStarted event, ScanOutput output, Map<String, Integer> visitedStrings) {
        // Each header bit tells whether the matching field follows.
        byte header = WireFormat.writeByteHeader(BitPacker.packBits(
            WireFormat.isNonZero(event.goalExecutionId),
            WireFormat.isNonZero(event.unpackId),
            WireFormat.validate(event.cacheKey),
            WireFormat.isNonZero(event.archiveSize)
        ), output);
        // Both ids use writeLong while archiveSize uses writeVarLong; readEventFields mirrors each
        // choice one to one.
        if (BitPacker.isBitClear(header, 0)) {
            WireFormat.writeLong(event.goalExecutionId, output);
        }
        if (BitPacker.isBitClear(header, 1)) {
            WireFormat.writeLong(event.unpackId, output);
        }
        if (BitPacker.isBitClear(header, 2)) {
            WireFormat.writeBytes(event.cacheKey, output);
        }
        if (BitPacker.isBitClear(header, 3)) {
            WireFormat.writeVarLong(event.archiveSize, output);
        }
    }

    public static BuildCacheUnpackStarted readEventFields(ScanInput input, List<String> visitedStrings) {
        // Absent ids and an absent size come back as 0, and an absent cacheKey as a new empty
        // array, so the event is never built with a null key.
        byte header = KryoReadUtil.readByte(input);
        long goalExecutionId = BitPacker.isBitClear(header, 0) ? KryoReadUtil.readLong(input) : 0;
        long unpackId = BitPacker.isBitClear(header, 1) ? KryoReadUtil.readLong(input) : 0;
        byte[] cacheKey = BitPacker.isBitClear(header, 2) ? KryoReadUtil.readBytes(input) : new byte[0];
        long archiveSize = BitPacker.isBitClear(header, 3) ? KryoReadUtil.readVarLong(input) : 0;
        return new BuildCacheUnpackStarted(goalExecutionId, unpackId, cacheKey, archiveSize);
    }

     /**
      * Casts to BuildCacheUnpackStarted; any other type fails with ClassCastException.
      */
     @Override
     public void writeValue(Object value, ScanOutput output) {
         writeEvent((BuildCacheUnpackStarted) value, output);
     }

     @Override
     public Object readValue(ScanInput input) {
         return readEvent(input);
     }
}
