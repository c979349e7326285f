/*
 * Writes a BuildCacheRemoteFallbackV1_0 event as one header byte followed by its first and second
 * strings, each written only when its header bit is clear. Reading restores a skipped string as
 * the empty string. Both strings share one visitedStrings table per call.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.event2.BuildCacheRemoteFallbackV1_0;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StringPairSerializer extends AbstractKryoSerializer {

    public BuildCacheRemoteFallbackV1_0 readEvent(ScanInput kin) {
        return readEventFields(kin, new ArrayList<String>());
    }

    public void writeEvent(BuildCacheRemoteFallbackV1_0 event, ScanOutput kout) {
        writeEventFields(event, kout, new HashMap<String, Integer>());
    }

    public static void writeEventFields(BuildCacheRemoteFallbackV1_0 event, ScanOutput out, Map<String, Integer> visitedStrings) {
        // Header bits select which fields follow.
        byte header = WireFormat.writeByteHeader(BitPacker.packBits(WireFormat.isNonEmpty(event.first), WireFormat.isNonEmpty(event.second)), out);
        // Bit 0 guards first and bit 1 guards second; the reader checks the same bits in the same
        // order.
        if (BitPacker.isBitClear((short) header, 0))
            WireFormat.writeString(event.first, out, visitedStrings);
        if (BitPacker.isBitClear((short) header, 1))
            WireFormat.writeString(event.second, out, visitedStrings);
    }

    public static BuildCacheRemoteFallbackV1_0 readEventFields(ScanInput in, List<String> visitedStrings) {
        byte header = KryoReadUtil.readByte(in);
        // first is read before second, matching the write order, so the shared list sees the
        // strings in the same sequence the writer's map did.
        String first = BitPacker.isBitClear((short) header, 0) ? KryoReadUtil.readString(in, visitedStrings) : "";
        String second = BitPacker.isBitClear((short) header, 1) ? KryoReadUtil.readString(in, visitedStrings) : "";
        return new BuildCacheRemoteFallbackV1_0(first, second);
    }

    @Override
    public void writeValue(Object event, ScanOutput kout) {
        writeEvent((BuildCacheRemoteFallbackV1_0) event, kout);
    }

    @Override
    public Object readValue(ScanInput kin) {
        return readEvent(kin);
    }

}
