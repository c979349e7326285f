/*
 * Turns an ArtifactCacheResolvedArtifact into bytes and back for the Kryo-based scan stream. The
 * public encode and decode entry points each create a fresh string table, then hand off to the
 * static field methods. Those methods are public and static, so a caller that already holds a
 * table can pass it in and keep tracking strings across a larger value. encodeEventFields fixes
 * the field order and the four header bits, and decodeEventFields must mirror them exactly.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.data.ArtifactCacheResolvedArtifact;
import com.torronix.scan.data.CacheKind;
import com.torronix.scan.model.pathroot.FilePath;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.torronix.scan.agent.serialization.scan.serializer.kryo.BitPacker.*;
import static com.torronix.scan.agent.serialization.scan.serializer.kryo.LabelCodec.readLabel;
import static com.torronix.scan.agent.serialization.scan.serializer.kryo.LabelCodec.writeLabel;
import static com.torronix.scan.agent.serialization.scan.serializer.kryo.KryoReadUtil.*;
import static com.torronix.scan.agent.serialization.scan.serializer.kryo.WireFormat.*;

/**
 * Serializes a ArtifactCacheResolvedArtifact as a flag byte followed by the path and whichever optional fields the
 * flags mark as present.
 */
public class CacheEventSerializer extends AbstractKryoSerializer {
    /**
     * The list starts empty for each top-level value and is passed to every label read in it. The
     * map created in encodeEvent plays the matching role, so both sides start their tables at the
     * same point in the stream.
     */
    public ArtifactCacheResolvedArtifact decodeEvent(ScanInput in) {
        List<String> visitedStrings = new ArrayList<>();
        return decodeEventFields(in, visitedStrings);
    }

    public void encodeEvent(ArtifactCacheResolvedArtifact eventToEncode, ScanOutput output) {
        Map<String, Integer> cache = new HashMap<>();
        encodeEventFields(eventToEncode, output, cache);
    }

    /**
     * Header bits: 0 is size as a var-long, 1 is source as an enum, and 2 and 3 are repositoryId
     * and artifactCacheLocationId as plain longs. The file label has no bit and is always written.
     */
    public static void encodeEventFields(ArtifactCacheResolvedArtifact eventToEncode, ScanOutput output, Map<String, Integer> cache) {
        byte optionalFlags = packBits(
                isNonZero(eventToEncode.size), // 0
                isNotFirstConstant(eventToEncode.source), // 1
                isNotNull(eventToEncode.repositoryId), // 2
                isNotNull(eventToEncode.artifactCacheLocationId) // 3
        );
        optionalFlags = writeByteHeader(optionalFlags, output);
        // The label goes out right after the header and before any optional field, so
        // decodeEventFields must read it immediately after the header byte.
        writeLabel(eventToEncode.file, output, cache);
        if (isBitClear(optionalFlags, 0)) {
            writeVarLong(eventToEncode.size, output);
        }
        if (isBitClear(optionalFlags, 1)) {
            writeEnum(eventToEncode.source, output);
        }
        if (isBitClear(optionalFlags, 2)) {
            writeLong(eventToEncode.repositoryId, output);
        }
        if (isBitClear(optionalFlags, 3)) {
            writeLong(eventToEncode.artifactCacheLocationId, output);
        }
    }

    /**
     * The decoder's local names differ from the encoder's fields, and only wire position decides
     * which value lands where. Bit 0 gives the var-long (0 when skipped), bit 1 the enum
     * (LOCAL_CACHE when skipped), and bits 2 and 3 the two nullable Longs. Reordering reads or
     * constructor arguments would swap fields without any error.
     */
    public static ArtifactCacheResolvedArtifact decodeEventFields(ScanInput input, List<String> visitedStrings) {
        byte optionalFlags = (byte) readByte(input);
        FilePath path = readLabel(input, visitedStrings);
        long timestamp = isBitClear(optionalFlags, 0) ? readVarLong(input) : 0L;
        // readEnum resolves the stored value against the array from CacheKind.values().
        CacheKind kind = isBitClear(optionalFlags, 1) ? readEnum(CacheKind.values(), input) : CacheKind.LOCAL_CACHE;
        Long size = isBitClear(optionalFlags, 2) ? readLong(input) : null;
        Long count = isBitClear(optionalFlags, 3) ? readLong(input) : null;
        return new ArtifactCacheResolvedArtifact(path, timestamp, kind, size, count);
    }

    /**
     * The cast throws ClassCastException for anything that is not an
     * ArtifactCacheResolvedArtifact.
     */
    @Override
    public void writeValue(Object o, ScanOutput kryo) {
        encodeEvent((ArtifactCacheResolvedArtifact) o, kryo);
    }

    @Override
    public Object readValue(ScanInput kryo) {
        return decodeEvent(kryo);
    }
}
