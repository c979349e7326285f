/*
 * Serializes BuildCacheLocalStoreFinished events as a header byte with three presence bits
 * followed by the id, the stored flag and the failure id. stored and failureId are boxed, so the
 * writer tests them for null and the reader returns null when their bits are absent, keeping an
 * unset value distinct from false or 0. id is a primitive tested with isNonZero and read back as 0
 * when absent.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.event2.BuildCacheLocalStoreFinished;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OptionalEventSerializer extends AbstractKryoSerializer {
    public BuildCacheLocalStoreFinished readEvent(ScanInput kin) {
        return readEventFields(kin, new ArrayList<>());
    }

    public void writeEvent(BuildCacheLocalStoreFinished event, ScanOutput kout) {
        writeEventFields(event, kout, new HashMap<>());
    }

    public static void writeEventFields(BuildCacheLocalStoreFinished event, ScanOutput out, Map<String, Integer> visitedStrings) {
        byte header = BitPacker.packBits(WireFormat.isNonZero(event.id), WireFormat.isNotNull(event.stored), WireFormat.isNotNull(event.failureId));
        header = WireFormat.writeByteHeader(header, out);
        if (BitPacker.isBitClear(header, 0)) {
            WireFormat.writeLong(event.id, out);
        }
        if (BitPacker.isBitClear(header, 1)) {
            WireFormat.writeBoolean(event.stored, out);
        }
        if (BitPacker.isBitClear(header, 2)) {
            WireFormat.writeLong(event.failureId, out);
        }
    }

    public static BuildCacheLocalStoreFinished readEventFields(ScanInput in, List<String> visitedStrings) {
        short header = KryoReadUtil.readByte(in);
        long id = BitPacker.isBitClear(header, 0) ? KryoReadUtil.readLong(in) : 0;
        // The flag is read with ScanInput.readBoolean directly rather than through KryoReadUtil,
        // and this read must stay the counterpart of WireFormat.writeBoolean on the write side.
        Boolean stored = BitPacker.isBitClear(header, 1) ? in.readBoolean() : null;
        Long failureId = BitPacker.isBitClear(header, 2) ? KryoReadUtil.readLong(in) : null;
        return new BuildCacheLocalStoreFinished(
            id,
            stored,
            failureId
        );
    }

    @Override
    public void writeValue(Object event, ScanOutput kout) {
        writeEvent((BuildCacheLocalStoreFinished) event, kout);
    }

    @Override
    public Object readValue(ScanInput kin) {
        return readEvent(kin);
    }
}
