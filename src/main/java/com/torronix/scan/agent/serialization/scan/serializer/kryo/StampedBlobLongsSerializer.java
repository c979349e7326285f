/*
 * Serializes TaskInputsFilePropertyV10 as a header byte with four flag bits, then the id as a
 * long, the normalization string, the hash bytes and the roots as a count-prefixed list of longs.
 * Each field is written only if its bit tests clear. readEvent decodes the same sequence and fills
 * skipped fields with 0, null, an empty byte array and an empty list. Only normalization uses the
 * string table.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.event2.TaskInputsFilePropertyV10;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StampedBlobLongsSerializer
    extends AbstractKryoSerializer {

    public TaskInputsFilePropertyV10 readEvent(ScanInput in) {
        return readEvent(in, new ArrayList<String>());
    }


    public void writeEvent(TaskInputsFilePropertyV10 event, ScanOutput out) {
        writeEvent(event, out, new HashMap<String, Integer>());
    }


    public static void writeEvent(TaskInputsFilePropertyV10 event, ScanOutput out, Map<String, Integer> visitedStrings) {
        // Bit 0 is the id, bit 1 normalization, bit 2 the hash (via validate) and bit 3 the roots
        // (via isNonEmptyCollection).
        byte flags = WireFormat.writeByteHeader(BitPacker.packBits(
            WireFormat.isNonZero(event.id), // 0
            WireFormat.isNotNull(event.normalization), // 1
            WireFormat.validate(event.hash), // 2
            WireFormat.isNonEmptyCollection(event.roots)), // 3
            out);

        if (BitPacker.isBitClear(flags, 0)) {
            WireFormat.writeLong(event.id, out);
        }

        if (BitPacker.isBitClear(flags, 1)) {
            WireFormat.writeString(event.normalization, out, visitedStrings);
        }

        if (BitPacker.isBitClear(flags, 2)) {
            WireFormat.writeBytes(event.hash, out);
        }

        if (BitPacker.isBitClear(flags, 3)) {
            writeLongs(event.roots, out);
        }
    }


    /**
     * Writes a varint count, then each value with writeLong. For example, roots [7, 9] become
     * count 2 followed by two longs.
     */
    private static void writeLongs(List<? extends Long> value, ScanOutput out) {
        WireFormat.writeVarInt(value.size(), out);
        for (Long l: value) {
            WireFormat.writeLong(l.longValue(), out);
        }
    }


    public static TaskInputsFilePropertyV10 readEvent(ScanInput in, final List<String> visitedStrings) {
        byte flags = KryoReadUtil.readByte(in);

        long id;
        if (BitPacker.isBitClear(flags, 0)) {
            id = KryoReadUtil.readLong(in);
        } else {
            id = 0;
        }

        String normalization;
        if (BitPacker.isBitClear(flags, 1)) {
            normalization = KryoReadUtil.readString(in, visitedStrings);
        } else {
            normalization = null;
        }

        byte[] hash;
        if (BitPacker.isBitClear(flags, 2)) {
            hash = KryoReadUtil.readBytes(in);
        } else {
            // A skipped hash reads back as a new zero-length array, not null, unlike the skipped
            // byte fields in the other serializers here.
            hash = new byte[0];
        }

        List<Long> roots;
        if (BitPacker.isBitClear(flags, 3)) {
            roots = KryoReadUtil.readPlainList(() -> KryoReadUtil.readLong(in), in);
        } else {
            // Collections.emptyList() is immutable, so callers cannot add to roots when this
            // branch is taken.
            roots = Collections.emptyList();
        }

        return new TaskInputsFilePropertyV10(
            id,
            normalization,
            hash,
            roots
        );
    }


    @Override
    public void writeValue(Object value, ScanOutput out) {
        writeEvent((TaskInputsFilePropertyV10) value, out);
    }


    @Override
    public Object readValue(ScanInput in) {
        return readEvent(in);
    }
}
