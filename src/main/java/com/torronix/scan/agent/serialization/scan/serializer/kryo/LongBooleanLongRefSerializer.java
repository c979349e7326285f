/*
 * Encodes a BuildCacheRemoteLoadFinished event as a one-byte header followed by only those of its
 * four fields whose header bit is clear. The reader reverses this field by field in the same order
 * and fills skipped fields with 0 or null. readValue and writeValue cast to bridge the untyped
 * base contract.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.event2.BuildCacheRemoteLoadFinished;
import com.torronix.scan.event.cache.failure.ExceptionTree;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LongBooleanLongRefSerializer extends AbstractKryoSerializer {

    /**
     * Starts an empty string list for this one event; writeEvent likewise starts a fresh map, so
     * neither table carries over between calls.
     */
    public BuildCacheRemoteLoadFinished readEvent(ScanInput kin) {
        return readEventFields(kin, new ArrayList<String>());
    }

    public void writeEvent(BuildCacheRemoteLoadFinished event, ScanOutput kout) {
        writeEventFields(event, kout, new HashMap<String, Integer>());
    }

    public static void writeEventFields(BuildCacheRemoteLoadFinished event, ScanOutput out, Map<String, Integer> visitedStrings) {
        // Header bits select which fields follow.
        byte header = WireFormat.writeByteHeader(BitPacker.packBits(WireFormat.isNonZero(event.id), WireFormat.isNotNull(event.hit), WireFormat.isNotNull(event.archiveSize), WireFormat.isNotNull(event.failure)), out);
        // Bit i of the header matches argument i of packBits: bit 0 is id, bit 1 is hit, bit 2 is
        // archiveSize and bit 3 is failure.
        if (BitPacker.isBitClear((short) header, 0))
            WireFormat.writeLong(event.id, out);
        if (BitPacker.isBitClear((short) header, 1))
            WireFormat.writeBoolean(event.hit, out);
        if (BitPacker.isBitClear((short) header, 2))
            WireFormat.writeVarLong(event.archiveSize, out);
        if (BitPacker.isBitClear((short) header, 3))
            EventListSerializer.writeEventList(event.failure, out, visitedStrings);
    }

    public static BuildCacheRemoteLoadFinished readEventFields(ScanInput in, List<String> visitedStrings) {
        byte header = KryoReadUtil.readByte(in);
        // Example: a header with bits 1 and 3 set reads id and archiveSize, and leaves hit and
        // failure null.
        long id = BitPacker.isBitClear((short) header, 0) ? KryoReadUtil.readLong(in) : 0;
        Boolean hit = BitPacker.isBitClear((short) header, 1) ? in.readBoolean() : null;
        Long archiveSize = BitPacker.isBitClear((short) header, 2) ? KryoReadUtil.readVarLong(in) : null;
        ExceptionTree failure = BitPacker.isBitClear((short) header, 3) ? EventListSerializer.readEventList(in, visitedStrings) : null;
        return new BuildCacheRemoteLoadFinished(id, hit, archiveSize, failure);
    }

    @Override
    public void writeValue(Object event, ScanOutput kout) {
        writeEvent((BuildCacheRemoteLoadFinished) event, kout);
    }

    @Override
    public Object readValue(ScanInput kin) {
        return readEvent(kin);
    }

}
