/*
 * Encodes the buildSrc build-started event that also carries a parent, using a one-byte header
 * whose bits 0, 1 and 2 cover the build id, the build path and the parent. Each clear bit is
 * followed by its payload in that order: the id via writeLong, the path via the event's string
 * table, and the parent via EnumLongEventCodec. Absent values read back as 0 for the id and null
 * for the path and the parent.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LongStringObjectEventSerializer extends AbstractKryoSerializer {
    public com.torronix.scan.event2.BuildSrcBuildStartedWithParent readEvent(ScanInput kin) {
        return readEventFields(kin, new ArrayList<>());
    }

    public void writeEvent(com.torronix.scan.event2.BuildSrcBuildStartedWithParent value, ScanOutput kout) {
        writeEventFields(value, kout, new HashMap<>());
    }

    public static void writeEventFields(com.torronix.scan.event2.BuildSrcBuildStartedWithParent event, ScanOutput out, Map<String, Integer> visitedStrings) {
        var flags = WireFormat.writeByteHeader(BitPacker.packBits(
            WireFormat.isNonZero(event.buildId),
            WireFormat.isNotNull(event.buildPath),
            WireFormat.isNotNull(event.parent)
        ), out);

        if (BitPacker.isBitClear(flags, 0)) {
            WireFormat.writeLong(event.buildId, out);
        }
        if (BitPacker.isBitClear(flags, 1)) {
            WireFormat.writeString(event.buildPath, out, visitedStrings);
        }
        if (BitPacker.isBitClear(flags, 2)) {
            // The parent codec is given no string table, so its output cannot refer to strings
            // written earlier in this event.
            EnumLongEventCodec.writeEvent(event.parent, out);
        }
    }

    public static com.torronix.scan.event2.BuildSrcBuildStartedWithParent readEventFields(ScanInput in, List<String> visitedStrings) {
        var flags = KryoReadUtil.readByte(in);

        long value = BitPacker.isBitClear(flags, 0) ? KryoReadUtil.readLong(in) : 0;
        String text = BitPacker.isBitClear(flags, 1) ? KryoReadUtil.readString(in, visitedStrings) : null;
        // Read last, after the path, to mirror the write order.
        com.torronix.scan.model.configcache.ApplicationParent parent = BitPacker.isBitClear(flags, 2) ? EnumLongEventCodec.readEvent(in) : null;
        return new com.torronix.scan.event2.BuildSrcBuildStartedWithParent(value, text, parent);
    }

    @Override
    public void writeValue(Object value, ScanOutput kout) {
        writeEvent((com.torronix.scan.event2.BuildSrcBuildStartedWithParent) value, kout);
    }

    @Override
    public Object readValue(ScanInput kin) {
        return readEvent(kin);
    }
}
