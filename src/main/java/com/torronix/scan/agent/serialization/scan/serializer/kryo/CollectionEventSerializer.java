/*
 * Encodes a TopProcesses value: a header byte of three presence flags, then optionally a list of
 * integer lists, a list of byte arrays and a variable-length long. Each list is written as a
 * var-int count followed by its elements, and the reader rebuilds them with nested readPlainList
 * calls in the same order. ResourceUsageV2Serializer writes two of these back to back, so each
 * value must consume exactly the bytes it wrote.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.telemetry.resource.TopProcesses;

import java.util.Collections;
import java.util.List;

public class CollectionEventSerializer {

    /**
     * Each field is written only when the bit packed from its own check passes isBitClear. Empty
     * lists and a zero maxValue are therefore left out of the stream.
     */
    static void writeEvent(TopProcesses event, ScanOutput out) {
        // header byte with one presence flag per optional field
        byte bitFlags = WireFormat.writeByteHeader(BitPacker.packBits(
                WireFormat.isNonEmptyCollection(event.indices),
                WireFormat.isNonEmptyCollection(event.samples),
                WireFormat.isNonZero(event.maxValue)
        ), out);
        if (BitPacker.isBitClear(bitFlags, 0)) {
            writeNestedIntLists(event.indices, out);
        }
        if (BitPacker.isBitClear(bitFlags, 1)) {
            writeByteArrays(event.samples, out);
        }
        if (BitPacker.isBitClear(bitFlags, 2)) {
            WireFormat.writeVarLong(event.maxValue, out);
        }
    }

    /**
     * The count comes first so the reader knows how many var-ints follow; for example, [3, 7] is
     * written as 2, 3, 7.
     */
    private static void writeIntList(List<? extends Integer> values, ScanOutput out) {
        WireFormat.writeVarInt(values.size(), out);
        for (Integer item : values) {
            WireFormat.writeVarInt(item, out);
        }
    }

    /**
     * Writes the outer count, then each inner list with its own count; for example, [[1], [2, 3]]
     * is written as 2, 1, 1, 2, 2, 3.
     */
    private static void writeNestedIntLists(List<? extends List<Integer>> values, ScanOutput out) {
        WireFormat.writeVarInt(values.size(), out);
        for (List<Integer> item : values) {
            writeIntList(item, out);
        }
    }

    /**
     * Writes a count and then each array through writeBytes, which the reader matches with
     * readPlainList over readBytes.
     */
    private static void writeByteArrays(List<? extends byte[]> values, ScanOutput out) {
        WireFormat.writeVarInt(values.size(), out);
        for (byte[] item : values) {
            WireFormat.writeBytes(item, out);
        }
    }

    static TopProcesses readValue(ScanInput in) {
        byte bitFlags = KryoReadUtil.readByte(in);
        // The outer supplier reads one whole inner list per outer element, which mirrors
        // writeNestedIntLists. An absent field becomes an empty list, not null.
        List<List<Integer>> processIds = BitPacker.isBitClear(bitFlags, 0) ?
                KryoReadUtil.readPlainList(() ->
                        KryoReadUtil.readPlainList(
                                () -> KryoReadUtil.readVarInt(in),
                                in), in) :
                Collections.emptyList();

        List<byte[]> processNames = BitPacker.isBitClear(bitFlags, 1) ?
                KryoReadUtil.readPlainList(
                        () -> KryoReadUtil.readBytes(in),
                        in) :
                Collections.emptyList();

        // An absent maxValue reads back as 0, so zero and missing cannot be told apart.
        long timestamp = BitPacker.isBitClear(bitFlags, 2) ? KryoReadUtil.readVarLong(in) : 0;

        return new TopProcesses(
                processIds,
                processNames,
                timestamp);
    }
}
