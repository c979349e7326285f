/*
 * Encodes and decodes a BuildCachePackFinished event as a one-byte mask followed by event id,
 * archive size, archive entry count and failure id, each present only when its bit is clear. The
 * writer builds the mask from four predicates and then emits the marked fields. The reader tests
 * bits 0 to 3 in the same order. The event id is a primitive defaulting to 0, while the other
 * three are nullable and default to null.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.sbt.buildcache.BuildCachePackFinished;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LongLongLongLongSerializer extends AbstractKryoSerializer {

    public BuildCachePackFinished readEvent(ScanInput kin) {
        List<String> visitedStrings = new ArrayList<>();
        return readEventFields(kin, visitedStrings);
    }

    public void writeEvent(BuildCachePackFinished value, ScanOutput kout) {
        Map<String, Integer> visitedStrings = new HashMap<>();
        writeEventFields(value, kout, visitedStrings);
    }

    public static void writeEventFields(BuildCachePackFinished event, ScanOutput out,
                                 Map<String, Integer> visitedStrings) {
        // eventId is tested against zero; the three boxed fields are tested for null, so a size or
        // count of zero is still written.
        short fieldPresenceMask = WireFormat.writeByteHeader(BitPacker.packBits(
            WireFormat.isNonZero(event.eventId),
            WireFormat.isNotNull(event.archiveSize),
            WireFormat.isNotNull(event.archiveEntryCount),
            WireFormat.isNotNull(event.failureId)
        ), out);

        if (BitPacker.isBitClear(fieldPresenceMask, 0)) {
            WireFormat.writeLong(event.eventId, out);
        }
        // Size and count use the var-long form, and the two ids use writeLong. Swapping either
        // form on one side only would shift every later read.
        if (BitPacker.isBitClear(fieldPresenceMask, 1)) {
            WireFormat.writeVarLong(event.archiveSize, out);
        }
        if (BitPacker.isBitClear(fieldPresenceMask, 2)) {
            WireFormat.writeVarLong(event.archiveEntryCount, out);
        }
        if (BitPacker.isBitClear(fieldPresenceMask, 3)) {
            WireFormat.writeLong(event.failureId, out);
        }
    }

    public static BuildCachePackFinished readEventFields(ScanInput in, List<String> visitedStrings) {
        short fieldPresenceMask = KryoReadUtil.readByte(in);

        // For example, with bits 1 and 2 set, the reader takes eventId, skips size and count, and
        // takes failureId as a long, returning null for size and count.
        long eventId = BitPacker.isBitClear(fieldPresenceMask, 0) ? KryoReadUtil.readLong(in) : 0L;
        Long archiveSize = BitPacker.isBitClear(fieldPresenceMask, 1) ? KryoReadUtil.readVarLong(in) : null;
        Long archiveEntryCount = BitPacker.isBitClear(fieldPresenceMask, 2) ? KryoReadUtil.readVarLong(in) : null;
        Long failureId = BitPacker.isBitClear(fieldPresenceMask, 3) ? KryoReadUtil.readLong(in) : null;

        return new BuildCachePackFinished(eventId, archiveSize, archiveEntryCount, failureId);
    }

    /**
     * The cast throws ClassCastException for any other type before anything is written.
     */
    @Override
    public void writeValue(Object value, ScanOutput kout) {
        writeEvent((BuildCachePackFinished) value, kout);
    }

    @Override
    public Object readValue(ScanInput kin) {
        return readEvent(kin);
    }
}
