/*
 * Converts a RemoteCacheLoadFinished to and from bytes as a header byte followed by up to four
 * fields: a long id, a boolean hit, a variable-length archive size and a fixed long failure id.
 * Each field is present only when its header bit is clear, and the reader visits bits 0 to 3 in
 * the writer's order. The instance wrappers create a new string collection per value and delegate
 * to the static field methods, and writeValue and readValue cast to and from this type.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * RemoteCacheLoadFinished: a primitive long plus three nullable fields, with header bits 0 to 3.
 */
public class LongFlagSerializer extends AbstractKryoSerializer {

    public com.torronix.scan.data.RemoteCacheLoadFinished readLongFlag(ScanInput kin) {
        return readLongFlagFields(kin, new ArrayList<String>());
    }

    public void writeLongFlag(com.torronix.scan.data.RemoteCacheLoadFinished value, ScanOutput kout) {
        writeLongFlagFields(value, kout, new HashMap<String, Integer>());
    }

    /**
     * The header conditions for bits 0 to 3 are listed in the same order as the four guarded
     * writes below and the four reads in readLongFlagFields.
     */
    public static void writeLongFlagFields(com.torronix.scan.data.RemoteCacheLoadFinished event, ScanOutput out, Map<String, Integer> visitedStrings) {


        byte flags = WireFormat.writeByteHeader(BitPacker.packBits(
                WireFormat.isNonZero(event.id),
                WireFormat.isNotNull(event.hit),
                WireFormat.isNotNull(event.archiveSize),
                WireFormat.isNotNull(event.failureId)
        ), out);


        if (BitPacker.isBitClear(flags, 0)) {
            WireFormat.writeLong(event.id, out);
        }

        if (BitPacker.isBitClear(flags, 1)) {
            WireFormat.writeBoolean(event.hit, out);
        }

        // archiveSize is written as a variable-length long, unlike the fixed writeLong used for id
        // and failureId. The reader mirrors this with readVarLong at bit 2.
        if (BitPacker.isBitClear(flags, 2)) {
            WireFormat.writeVarLong(event.archiveSize, out);
        }

        if (BitPacker.isBitClear(flags, 3)) {
            WireFormat.writeLong(event.failureId, out);
        }
    }

    public static com.torronix.scan.data.RemoteCacheLoadFinished readLongFlagFields(ScanInput in, List<String> visitedStrings) {


        byte flags = KryoReadUtil.readByte(in);

        // Only the id is primitive and falls back to 0; the other three fall back to null. For
        // example, with only bits 1 and 2 clear, the body is a boolean then a variable-length
        // long, giving (0, hit, size, null).
        long value = BitPacker.isBitClear(flags, 0) ? KryoReadUtil.readLong(in) : 0;
        Boolean flag = BitPacker.isBitClear(flags, 1) ? in.readBoolean() : null;
        Long compactValue = BitPacker.isBitClear(flags, 2) ? KryoReadUtil.readVarLong(in) : null;
        Long extraValue = BitPacker.isBitClear(flags, 3) ? KryoReadUtil.readLong(in) : null;

        return new com.torronix.scan.data.RemoteCacheLoadFinished(value, flag, compactValue, extraValue);


    }

    @Override
    public void writeValue(Object value, ScanOutput kout) {
        writeLongFlag((com.torronix.scan.data.RemoteCacheLoadFinished) value, kout);
    }

    @Override
    public Object readValue(ScanInput kin) {
        return readLongFlag(kin);
    }

}
