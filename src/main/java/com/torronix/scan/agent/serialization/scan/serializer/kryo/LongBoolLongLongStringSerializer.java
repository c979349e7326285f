/*
 * Encodes and decodes a BuildCacheRemoteLoadFinished event as a one-byte mask followed by event
 * id, hit flag, archive size, failure id and remote cache location, each present only when its bit
 * is clear. writeEventFields builds the mask from five predicates and then writes the marked
 * fields. readEventFields rebuilds the event by testing the same bits in the same order. The
 * location string goes through the per-event string table, so the writer's map and the reader's
 * list must each start empty for every event.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.sbt.buildcache.BuildCacheRemoteLoadFinished;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LongBoolLongLongStringSerializer extends AbstractKryoSerializer {

    /**
     * The list starts empty for each event, matching the fresh map in writeEvent, so the string
     * state on both sides covers exactly one event.
     */
    public BuildCacheRemoteLoadFinished readEvent(ScanInput kin) {
        List<String> visitedStrings = new ArrayList<>();
        return readEventFields(kin, visitedStrings);
    }

    public void writeEvent(BuildCacheRemoteLoadFinished value, ScanOutput kout) {
        Map<String, Integer> visitedStrings = new HashMap<>();
        writeEventFields(value, kout, visitedStrings);
    }

    public static void writeEventFields(BuildCacheRemoteLoadFinished event, ScanOutput out,
                                 Map<String, Integer> visitedStrings) {
        // Five predicates fill bits 0 to 4, which still fits the one-byte header that
        // readEventFields reads back with readByte.
        short fieldPresenceMask = WireFormat.writeByteHeader(BitPacker.packBits(
            WireFormat.isNonZero(event.eventId),
            WireFormat.isNotNull(event.hit),
            WireFormat.isNotNull(event.archiveSize),
            WireFormat.isNotNull(event.failureId),
            WireFormat.isNotNull(event.remoteCacheLocation)
        ), out);

        if (BitPacker.isBitClear(fieldPresenceMask, 0)) {
            WireFormat.writeLong(event.eventId, out);
        }
        if (BitPacker.isBitClear(fieldPresenceMask, 1)) {
            WireFormat.writeBoolean(event.hit, out);
        }
        if (BitPacker.isBitClear(fieldPresenceMask, 2)) {
            WireFormat.writeVarLong(event.archiveSize, out);
        }
        if (BitPacker.isBitClear(fieldPresenceMask, 3)) {
            WireFormat.writeLong(event.failureId, out);
        }
        if (BitPacker.isBitClear(fieldPresenceMask, 4)) {
            // The location is the only string field and the last value in the stream, so it alone
            // touches visitedStrings and must be read last.
            WireFormat.writeString(event.remoteCacheLocation, out, visitedStrings);
        }
    }

    public static BuildCacheRemoteLoadFinished readEventFields(ScanInput in, List<String> visitedStrings) {
        short fieldPresenceMask = KryoReadUtil.readByte(in);

        // With a mask where only bit 4 is set, the reader takes eventId, hit, archiveSize and
        // failureId, then returns a null location without reading further.
        long eventId = BitPacker.isBitClear(fieldPresenceMask, 0) ? KryoReadUtil.readLong(in) : 0L;
        Boolean hit = BitPacker.isBitClear(fieldPresenceMask, 1) ? in.readBoolean() : null;
        Long archiveSize = BitPacker.isBitClear(fieldPresenceMask, 2) ? KryoReadUtil.readVarLong(in) : null;
        Long failureId = BitPacker.isBitClear(fieldPresenceMask, 3) ? KryoReadUtil.readLong(in) : null;
        String remoteCacheLocation = BitPacker.isBitClear(fieldPresenceMask, 4) ? KryoReadUtil.readString(in, visitedStrings) : null;

        return new BuildCacheRemoteLoadFinished(eventId, hit, archiveSize, failureId, remoteCacheLocation);
    }

    /**
     * The cast throws ClassCastException for any other type before anything is written.
     */
    @Override
    public void writeValue(Object value, ScanOutput kout) {
        writeEvent((BuildCacheRemoteLoadFinished) value, kout);
    }

    @Override
    public Object readValue(ScanInput kin) {
        return readEvent(kin);
    }
}
