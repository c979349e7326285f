/*
 * Serializes BuildCacheLocalLoadStarted events as a presence byte followed by workId, id and
 * cacheKey, each written only when its bit test passes. readFields reads the header and the same
 * three fields in the same order, substituting 0L or "" for skipped ones. The typed entry points
 * start a new string table per event, and the Object overloads cast or delegate.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.event2.BuildCacheLocalLoadStarted;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TripleEventSerializer2 extends AbstractKryoSerializer
{
    public BuildCacheLocalLoadStarted read(ScanInput kin)
    {
        return readFields(kin, new ArrayList<>());
    }

    public void writeValue(BuildCacheLocalLoadStarted event, ScanOutput out)
    {
        writeFields(event, out, new HashMap<>());
    }

    public static void writeFields(BuildCacheLocalLoadStarted event, ScanOutput out, Map<String,Integer> visitedStrings)
    {
        // Header order is workId, id, cacheKey; the guards below and the reads in readFields use
        // bits 0, 1 and 2 in that order.
        byte presence = WireFormat.writeByteHeader(BitPacker.packBits(
            WireFormat.isNonZero(event.workId),
            WireFormat.isNonZero(event.id),
            WireFormat.isNonEmpty(event.cacheKey)
        ), out);
        if (BitPacker.isBitClear(presence, 0)) WireFormat.writeLong(event.workId, out);
        if (BitPacker.isBitClear(presence, 1)) WireFormat.writeLong(event.id, out);
        if (BitPacker.isBitClear(presence, 2)) WireFormat.writeString(event.cacheKey, out, visitedStrings);
    }

    public static BuildCacheLocalLoadStarted readFields(ScanInput in, List<String> visitedStrings)
    {
        byte presence;
        long workId;
        long id;
        String cacheKey;

        presence = KryoReadUtil.readByte(in);
        workId = BitPacker.isBitClear(presence, 0)? KryoReadUtil.readLong(in) : 0L;
        id = BitPacker.isBitClear(presence, 1)? KryoReadUtil.readLong(in) : 0L;
        // cacheKey is the only string field, so it is the only use of visitedStrings for this
        // event.
        cacheKey = BitPacker.isBitClear(presence, 2)? KryoReadUtil.readString(in, visitedStrings) : "";

        return new BuildCacheLocalLoadStarted(workId, id, cacheKey);
    }

    @Override
    public void writeValue(Object value, ScanOutput kout)
    {
        writeValue((BuildCacheLocalLoadStarted) value, kout);
    }

    @Override
    public Object readValue(ScanInput kin)
    {
        return read(kin);
    }
}
