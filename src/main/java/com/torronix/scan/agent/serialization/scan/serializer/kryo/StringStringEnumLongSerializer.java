/*
 * Encodes a BuildCacheRemoteDisabled event as a header byte and up to five fields: two strings, an
 * operation enum, an optional work id and a failure id. Each field is written only when its header
 * bit is clear. readEventFields reads them back in the same order and substitutes the empty
 * string, BuildCacheOperation.LOAD, null or 0 for skipped ones.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.event2.BuildCacheRemoteDisabled;
import com.torronix.scan.event.cache.detail.BuildCacheOperation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StringStringEnumLongSerializer extends AbstractKryoSerializer {

    public BuildCacheRemoteDisabled readEvent(ScanInput kin) {
        return readEventFields(kin, new ArrayList<String>());
    }

    public void writeEvent(BuildCacheRemoteDisabled event, ScanOutput kout) {
        writeEventFields(event, kout, new HashMap<String, Integer>());
    }

    public static void writeEventFields(BuildCacheRemoteDisabled event, ScanOutput out, Map<String, Integer> visitedStrings) {
        // Header bits select which fields follow.
        byte header = WireFormat.writeByteHeader(BitPacker.packBits(WireFormat.isNonEmpty(event.buildCacheIdentifier), WireFormat.isNonEmpty(event.cacheKey), WireFormat.isNotFirstConstant(event.operationType), WireFormat.isNotNull(event.workId), WireFormat.isNonZero(event.failureId)), out);
        // Bit indices 0 to 4 follow the packBits arguments in order: buildCacheIdentifier,
        // cacheKey, operationType, workId, failureId.
        if (BitPacker.isBitClear((short) header, 0))
            WireFormat.writeString(event.buildCacheIdentifier, out, visitedStrings);
        if (BitPacker.isBitClear((short) header, 1))
            WireFormat.writeString(event.cacheKey, out, visitedStrings);
        // When this bit is set the enum is not written, and the reader fills in
        // BuildCacheOperation.LOAD.
        if (BitPacker.isBitClear((short) header, 2))
            WireFormat.writeEnum(event.operationType, out);
        // workId is a nullable Long written as a variable-length long, unlike failureId, which is
        // a plain long read back as 0 when absent.
        if (BitPacker.isBitClear((short) header, 3))
            WireFormat.writeVarLong(event.workId, out);
        if (BitPacker.isBitClear((short) header, 4))
            WireFormat.writeLong(event.failureId, out);
    }

    public static BuildCacheRemoteDisabled readEventFields(ScanInput in, List<String> visitedStrings) {
        byte header = KryoReadUtil.readByte(in);
        String buildCacheIdentifier = BitPacker.isBitClear((short) header, 0) ? KryoReadUtil.readString(in, visitedStrings) : "";
        String cacheKey = BitPacker.isBitClear((short) header, 1) ? KryoReadUtil.readString(in, visitedStrings) : "";
        BuildCacheOperation operationType = BitPacker.isBitClear((short) header, 2) ? KryoReadUtil.readEnum(BuildCacheOperation.values(), in) : BuildCacheOperation.LOAD;
        // Example: a header with only bits 3 and 4 set reads two strings and an enum, then returns
        // workId as null and failureId as 0.
        Long workId = BitPacker.isBitClear((short) header, 3) ? KryoReadUtil.readVarLong(in) : null;
        long failureId = BitPacker.isBitClear((short) header, 4) ? KryoReadUtil.readLong(in) : 0;
        return new BuildCacheRemoteDisabled(buildCacheIdentifier, cacheKey, operationType, workId, failureId);
    }

    @Override
    public void writeValue(Object event, ScanOutput kout) {
        writeEvent((BuildCacheRemoteDisabled) event, kout);
    }

    @Override
    public Object readValue(ScanInput kin) {
        return readEvent(kin);
    }

}
