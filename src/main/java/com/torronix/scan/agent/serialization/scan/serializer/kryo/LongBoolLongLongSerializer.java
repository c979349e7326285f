/*
 * Encodes and decodes a BuildCacheLocalLoadFinished event as a one-byte mask followed by event id,
 * hit flag, archive size and failure id, each written only when its bit in the mask is clear.
 * Writer and reader walk the fields in the same order and test the same bit indices, since nothing
 * else in the stream says which value comes next. readEvent and writeEvent give each call its own
 * string table, although no field here is a string.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.sbt.buildcache.BuildCacheLocalLoadFinished;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LongBoolLongLongSerializer extends AbstractKryoSerializer {

    public BuildCacheLocalLoadFinished readEvent(ScanInput kin) {
        List<String> visitedStrings = new ArrayList<>();
        return readEventFields(kin, visitedStrings);
    }

    public void writeEvent(BuildCacheLocalLoadFinished value, ScanOutput kout) {
        Map<String, Integer> visitedStrings = new HashMap<>();
        writeEventFields(value, kout, visitedStrings);
    }

    public static void writeEventFields(BuildCacheLocalLoadFinished event, ScanOutput out,
                                 Map<String, Integer> visitedStrings) {
        // Four predicates feed the mask, one per field, in the order the bits are tested below.
        // eventId is judged by isNonZero, while the three boxed fields are judged by isNotNull.
        short fieldPresenceMask = WireFormat.writeByteHeader(BitPacker.packBits(
            WireFormat.isNonZero(event.eventId),
            WireFormat.isNotNull(event.hit),
            WireFormat.isNotNull(event.archiveSize),
            WireFormat.isNotNull(event.failureId)
        ), out);

        if (BitPacker.isBitClear(fieldPresenceMask, 0)) {
            WireFormat.writeLong(event.eventId, out);
        }
        if (BitPacker.isBitClear(fieldPresenceMask, 1)) {
            WireFormat.writeBoolean(event.hit, out);
        }
        if (BitPacker.isBitClear(fieldPresenceMask, 2)) {
            // archiveSize uses the var-long form while both ids use writeLong. The reader must
            // pair each field with readVarLong or readLong to stay aligned with the bytes.
            WireFormat.writeVarLong(event.archiveSize, out);
        }
        if (BitPacker.isBitClear(fieldPresenceMask, 3)) {
            WireFormat.writeLong(event.failureId, out);
        }
    }

    public static BuildCacheLocalLoadFinished readEventFields(ScanInput in, List<String> visitedStrings) {
        short fieldPresenceMask = KryoReadUtil.readByte(in);

        long eventId = BitPacker.isBitClear(fieldPresenceMask, 0) ? KryoReadUtil.readLong(in) : 0L;
        // An absent eventId reads as 0 and absent boxed fields read as null. For example, with
        // bits 1 and 3 set, the reader takes a long, skips hit, takes a var-long and leaves
        // failureId null.
        Boolean hit = BitPacker.isBitClear(fieldPresenceMask, 1) ? in.readBoolean() : null;
        Long archiveSize = BitPacker.isBitClear(fieldPresenceMask, 2) ? KryoReadUtil.readVarLong(in) : null;
        Long failureId = BitPacker.isBitClear(fieldPresenceMask, 3) ? KryoReadUtil.readLong(in) : null;

        return new BuildCacheLocalLoadFinished(eventId, hit, archiveSize, failureId);
    }

    /**
     * Any value that is not a BuildCacheLocalLoadFinished fails at this cast with
     * ClassCastException.
     */
    @Override
    public void writeValue(Object value, ScanOutput kout) {
        writeEvent((BuildCacheLocalLoadFinished) value, kout);
    }

    @Override
    public Object readValue(ScanInput kin) {
        return readEvent(kin);
    }
}
