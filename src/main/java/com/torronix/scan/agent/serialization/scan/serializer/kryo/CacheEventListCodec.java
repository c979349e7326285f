/*
 * Encodes and decodes an IndexedResourceUsage as one header byte followed by up to three optional
 * parts: a list of integer lists, a list of byte arrays and a var-long. encodeList picks which
 * parts to write from the header it actually wrote. decodeList tests the same bits to learn which
 * parts follow, and uses an empty list or 0 for each skipped part. The writers put a var-int size
 * before every list so the reader knows how many elements to pull.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.a.d.process.IndexedResourceUsage;

import java.util.Collections;
import java.util.List;

import static com.torronix.scan.agent.serialization.scan.serializer.kryo.BitPacker.*;
import static com.torronix.scan.agent.serialization.scan.serializer.kryo.KryoReadUtil.*;
import static com.torronix.scan.agent.serialization.scan.serializer.kryo.WireFormat.*;

public class CacheEventListCodec {
    /**
     * Header bits are positional: bit 0 is indices, 1 is samples and 2 is maxValue. decodeList
     * must test the same positions in the same order, or every later byte is misread.
     */
    static void encodeList(IndexedResourceUsage eventToEncode, ScanOutput output) {
        byte optionalFields = packBits(
                isNonEmptyCollection(eventToEncode.indices), // 0
                isNonEmptyCollection(eventToEncode.samples), // 1
                isNonZero(eventToEncode.maxValue) // 2
        );
        // The branches test the byte returned by writeByteHeader, not the packed one, so the
        // payload follows the exact header byte the decoder will see.
        optionalFields = writeByteHeader(optionalFields, output);
        if (isBitClear(optionalFields, 0)) {
            encodeIntListList(eventToEncode.indices, output);
        }
        if (isBitClear(optionalFields, 1)) {
            encodeByteArrayList(eventToEncode.samples, output);
        }
        if (isBitClear(optionalFields, 2)) {
            writeVarLong(eventToEncode.maxValue, output);
        }
    }

    private static void encodeIntList(List<? extends Integer> list, ScanOutput output) {
        writeVarInt(list.size(), output);
        for (Integer integer : list) {
            writeVarInt(integer, output);
        }
    }

    /**
     * Example: [[3, 5], [7]] is written as var-ints 2, 2, 3, 5, 1, 7: the outer count first, then
     * each inner count followed by its elements.
     */
    private static void encodeIntListList(List<? extends List<Integer>> list, ScanOutput output) {
        writeVarInt(list.size(), output);
        for (List<Integer> valueList : list) {
            encodeIntList(valueList, output);
        }
    }

    /**
     * A var-int count of arrays comes first, then one writeBytes per array, which decodeList pairs
     * with readBytes.
     */
    private static void encodeByteArrayList(List<? extends byte[]> list, ScanOutput output) {
        writeVarInt(list.size(), output);
        for (byte[] arr : list) {
            writeBytes(arr, output);
        }
    }

    /**
     * Reads must follow encodeList: header, then indices, samples and maxValue, each only when its
     * bit is clear. Skipped lists come back as Collections.emptyList(), which is immutable, and a
     * skipped maximum as 0L.
     */
    static IndexedResourceUsage decodeList(ScanInput input) {
        byte optionalFields = (byte) readByte(input);
        List<List<Integer>> indices =
            isBitClear(optionalFields, 0) ? readPlainList(() -> readPlainList(() -> readVarInt(input), input), input)
                : Collections.emptyList();
        List<byte[]> samples =
            isBitClear(optionalFields, 1) ? readPlainList(() -> readBytes(input), input) : Collections.emptyList();
        long maxValue = isBitClear(optionalFields, 2) ? readVarLong(input) : 0L;

        return new IndexedResourceUsage(indices, samples, maxValue);
    }
}
