/*
 * Encodes and decodes a BuildCacheUnpackFinished as a one-byte header of three bits, followed by
 * each announced field in bit order. writeEvent and readEvent pass fresh string tables to the
 * static field methods, which never use them. writeValue and readValue are the untyped overrides.
 * The encodings are mixed, so the read side must match each one exactly.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.data.BuildCacheUnpackFinished;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TripleLongEventSerializer extends AbstractKryoSerializer {

    public BuildCacheUnpackFinished readEvent(ScanInput input) {
        return readEventFields(input, new ArrayList<String>());
    }

    public void writeEvent(BuildCacheUnpackFinished value, ScanOutput output) {
        writeEventFields(value, output, new HashMap<String, Integer>());
    }

    /**
     * unpackId is tested with isNonZero, while the count and failureId are tested with isNotNull,
     * so only those two can round-trip as null.
     */
    public static void writeEventFields(BuildCacheUnpackFinished event, ScanOutput output, Map<String, Integer> visitedStrings) {
        // Each header bit tells whether the matching field follows.
        byte header = WireFormat.writeByteHeader(BitPacker.packBits(
            WireFormat.isNonZero(event.unpackId),
            WireFormat.isNotNull(event.archiveEntryCount),
            WireFormat.isNotNull(event.failureId)
        ), output);
        if (BitPacker.isBitClear(header, 0)) {
            WireFormat.writeLong(event.unpackId, output);
        }
        // archiveEntryCount goes out as a varint, but failureId at bit 2 uses writeLong; swapping
        // either encoding without changing the reader would misread the stream.
        if (BitPacker.isBitClear(header, 1)) {
            WireFormat.writeVarLong(event.archiveEntryCount, output);
        }
        if (BitPacker.isBitClear(header, 2)) {
            WireFormat.writeLong(event.failureId, output);
        }
    }

    public static BuildCacheUnpackFinished readEventFields(ScanInput input, List<String> visitedStrings) {
        // Reads the header, then the present fields in bit order: an absent unpackId becomes 0,
        // and an absent count or failure id becomes null.
        byte header = KryoReadUtil.readByte(input);
        long unpackId = BitPacker.isBitClear(header, 0) ? KryoReadUtil.readLong(input) : 0;
        Long archiveEntryCount = BitPacker.isBitClear(header, 1) ? KryoReadUtil.readVarLong(input) : null;
        Long failureId = BitPacker.isBitClear(header, 2) ? KryoReadUtil.readLong(input) : null;
        return new BuildCacheUnpackFinished(unpackId, archiveEntryCount, failureId);
    }

     /**
      * Casts to BuildCacheUnpackFinished; any other type fails with ClassCastException.
      */
     @Override
     public void writeValue(Object value, ScanOutput output) {
         writeEvent((BuildCacheUnpackFinished) value, output);
     }

     @Override
     public Object readValue(ScanInput input) {
         return readEvent(input);
     }
}
