/*
 * Encodes and decodes a BuildCacheLocalStoreFinished event as a one-byte mask followed by event
 * id, stored flag and failure id, each written only when its bit in the mask is clear. The writer
 * and reader use bits 0 to 2 in the same order and read the values back in the order they were
 * written.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.sbt.buildcache.BuildCacheLocalStoreFinished;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LongBoolLongSerializer extends AbstractKryoSerializer {

    public BuildCacheLocalStoreFinished readEvent(ScanInput kin) {
        List<String> visitedStrings = new ArrayList<>();
        return readEventFields(kin, visitedStrings);
    }

    public void writeEvent(BuildCacheLocalStoreFinished value, ScanOutput kout) {
        Map<String, Integer> visitedStrings = new HashMap<>();
        writeEventFields(value, kout, visitedStrings);
    }

    public static void writeEventFields(BuildCacheLocalStoreFinished event, ScanOutput out,
                                 Map<String, Integer> visitedStrings) {
        // One predicate per field, in bit order. Only eventId is compared with zero; stored and
        // failureId are nullable and are tested for null.
        short fieldPresenceMask = WireFormat.writeByteHeader(BitPacker.packBits(
            WireFormat.isNonZero(event.eventId),
            WireFormat.isNotNull(event.stored),
            WireFormat.isNotNull(event.failureId)
        ), out);

        if (BitPacker.isBitClear(fieldPresenceMask, 0)) {
            WireFormat.writeLong(event.eventId, out);
        }
        // stored is unboxed here, so this write depends on the mask bit being clear only when the
        // value is present.
        if (BitPacker.isBitClear(fieldPresenceMask, 1)) {
            WireFormat.writeBoolean(event.stored, out);
        }
        if (BitPacker.isBitClear(fieldPresenceMask, 2)) {
            WireFormat.writeLong(event.failureId, out);
        }
    }

    public static BuildCacheLocalStoreFinished readEventFields(ScanInput in, List<String> visitedStrings) {
        short fieldPresenceMask = KryoReadUtil.readByte(in);

        // An absent eventId reads as 0 and absent stored or failureId read as null. For example,
        // with only bit 0 set, the reader takes a boolean and then a long, and eventId stays 0.
        long eventId = BitPacker.isBitClear(fieldPresenceMask, 0) ? KryoReadUtil.readLong(in) : 0L;
        Boolean stored = BitPacker.isBitClear(fieldPresenceMask, 1) ? in.readBoolean() : null;
        Long failureId = BitPacker.isBitClear(fieldPresenceMask, 2) ? KryoReadUtil.readLong(in) : null;

        return new BuildCacheLocalStoreFinished(eventId, stored, failureId);
    }

    /**
     * The cast throws ClassCastException for any other type before anything is written.
     */
    @Override
    public void writeValue(Object value, ScanOutput kout) {
        writeEvent((BuildCacheLocalStoreFinished) value, kout);
    }

    @Override
    public Object readValue(ScanInput kin) {
        return readEvent(kin);
    }
}
