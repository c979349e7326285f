/*
 * Encodes and decodes a BuildCacheHitMetadata event as a one-byte presence mask followed by the
 * fields the mask marks, in a fixed order: cache key bytes, origin invocation string, then origin
 * execution time. writeEventFields writes the mask first and then each field whose bit is clear.
 * readEventFields reads the mask back and must test the same bits in the same order, because the
 * stream carries no field tags. The instance methods wrap the static ones and give each event a
 * fresh string table.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.sbt.buildcache.BuildCacheHitMetadata;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BytesStringLongEventSerializer extends AbstractKryoSerializer {

    /**
     * Creates a new empty string list for each event so that the string reads inside one event
     * line up with the map the writer built for that same event.
     */
    public BuildCacheHitMetadata readEvent(ScanInput kin) {
        List<String> visitedStrings = new ArrayList<>();
        return readEventFields(kin, visitedStrings);
    }

    public void writeEvent(BuildCacheHitMetadata value, ScanOutput kout) {
        Map<String, Integer> visitedStrings = new HashMap<>();
        writeEventFields(value, kout, visitedStrings);
    }

    public static void writeEventFields(BuildCacheHitMetadata event, ScanOutput out,
                                 Map<String, Integer> visitedStrings) {
        // The header is written before any field, and the returned mask drives every write below:
        // bit 0 belongs to cacheKey, bit 1 to the invocation id and bit 2 to the execution time.
        short fieldPresenceMask = WireFormat.writeByteHeader(BitPacker.packBits(
            WireFormat.validate(event.cacheKey),
            WireFormat.isNonEmpty(event.originBuildInvocationId),
            WireFormat.isNonZero(event.originExecutionTimeMs)
        ), out);

        if (BitPacker.isBitClear(fieldPresenceMask, 0)) {
            WireFormat.writeBytes(event.cacheKey, out);
        }
        if (BitPacker.isBitClear(fieldPresenceMask, 1)) {
            WireFormat.writeString(event.originBuildInvocationId, out, visitedStrings);
        }
        if (BitPacker.isBitClear(fieldPresenceMask, 2)) {
            WireFormat.writeVarLong(event.originExecutionTimeMs, out);
        }
    }

    public static BuildCacheHitMetadata readEventFields(ScanInput in, List<String> visitedStrings) {
        short fieldPresenceMask = KryoReadUtil.readByte(in);

        // A field whose bit is set is not in the stream and reads back as a default that is never
        // null: an empty array, an empty string or 0. For example, with only bit 1 set, the reader
        // takes the key bytes, skips the id and then takes the time.
        byte[] cacheKey = BitPacker.isBitClear(fieldPresenceMask, 0) ? KryoReadUtil.readBytes(in) : new byte[0];
        String originBuildInvocationId = BitPacker.isBitClear(fieldPresenceMask, 1) ? KryoReadUtil.readString(in, visitedStrings) : "";
        long originExecutionTimeMs = BitPacker.isBitClear(fieldPresenceMask, 2) ? KryoReadUtil.readVarLong(in) : 0L;

        return new BuildCacheHitMetadata(cacheKey, originBuildInvocationId, originExecutionTimeMs);
    }

    /**
     * The cast throws ClassCastException for any other type before anything is written.
     */
    @Override
    public void writeValue(Object value, ScanOutput kout) {
        writeEvent((BuildCacheHitMetadata) value, kout);
    }

    @Override
    public Object readValue(ScanInput kin) {
        return readEvent(kin);
    }
}
