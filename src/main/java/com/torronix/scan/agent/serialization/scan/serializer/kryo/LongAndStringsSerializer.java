/*
 * Serializes an ArtifactCacheLocationV1_0 as a one-byte header of three presence bits, followed by
 * size as a long and then the type and location strings, each only when its bit is clear. Reading
 * follows the write order and fills absent fields with 0 for size and the empty string for the
 * others. readEvent and write create a fresh string table per call, and writeValue and readValue
 * are the untyped entry points.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.event2.ArtifactCacheLocationV1_0;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LongAndStringsSerializer extends AbstractKryoSerializer {

    public ArtifactCacheLocationV1_0 readEvent(ScanInput kin) {
        List<String> visitedStrings = new ArrayList<>();
        return readFields(kin, visitedStrings);
    }

    public void write(ArtifactCacheLocationV1_0 value, ScanOutput kout) {
        Map<String, Integer> visitedStrings = new HashMap<>();
        writeFields(value, kout, visitedStrings);
    }

    /**
     * Size is judged by isNonZero and the strings by isNonEmpty. With only bit 0 set, for example,
     * the header is followed by type then location, and no size bytes are written.
     */
    public static void writeFields(ArtifactCacheLocationV1_0 event, ScanOutput out, Map<String, Integer> visitedStrings) {
        short bitmask = WireFormat.writeByteHeader(BitPacker.packBits(
                WireFormat.isNonZero(event.size),
                WireFormat.isNonEmpty(event.type),
                WireFormat.isNonEmpty(event.location)
        ), out);
        if (BitPacker.isBitClear(bitmask, 0)) {
            WireFormat.writeLong(event.size, out);
        }
        if (BitPacker.isBitClear(bitmask, 1)) {
            WireFormat.writeString(event.type, out, visitedStrings);
        }
        if (BitPacker.isBitClear(bitmask, 2)) {
            WireFormat.writeString(event.location, out, visitedStrings);
        }
    }

    /**
     * Reads size with readLong to match writeLong; changing the encoding on one side alone would
     * shift every later field.
     */
    public static ArtifactCacheLocationV1_0 readFields(ScanInput in, List<String> visitedStrings) {
        short bitmask = KryoReadUtil.readByte(in);
        long size = BitPacker.isBitClear(bitmask, 0) ? KryoReadUtil.readLong(in) : 0L;
        String type = BitPacker.isBitClear(bitmask, 1) ? KryoReadUtil.readString(in, visitedStrings) : "";
        String location = BitPacker.isBitClear(bitmask, 2) ? KryoReadUtil.readString(in, visitedStrings) : "";
        return new ArtifactCacheLocationV1_0(size, type, location);
    }

    @Override
    public void writeValue(Object value, ScanOutput kout) {
        write((ArtifactCacheLocationV1_0) value, kout);
    }

    @Override
    public Object readValue(ScanInput kin) {
        return readEvent(kin);
    }
}
