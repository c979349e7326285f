/*
 * Encodes the buildSrc build-started event as a one-byte header with two bits, followed by the
 * build id via writeLong and the build path as a string, each only when its bit is clear. On read,
 * an absent id becomes 0 and an absent path becomes null, in line with the null check used for the
 * path when writing.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LongStringEventSerializer extends AbstractKryoSerializer {
    public com.torronix.scan.event2.BuildSrcBuildStarted readEvent(ScanInput kin) {
        return readEventFields(kin, new ArrayList<>());
    }

    public void writeEvent(com.torronix.scan.event2.BuildSrcBuildStarted value, ScanOutput kout) {
        writeEventFields(value, kout, new HashMap<>());
    }

    public static void writeEventFields(com.torronix.scan.event2.BuildSrcBuildStarted event, ScanOutput out, Map<String, Integer> visitedStrings) {
        var flags = WireFormat.writeByteHeader(BitPacker.packBits(
            WireFormat.isNonZero(event.buildId),
            WireFormat.isNotNull(event.buildPath)
        ), out);

        if (BitPacker.isBitClear(flags, 0)) {
            WireFormat.writeLong(event.buildId, out);
        }
        if (BitPacker.isBitClear(flags, 1)) {
            WireFormat.writeString(event.buildPath, out, visitedStrings);
        }
    }

    public static com.torronix.scan.event2.BuildSrcBuildStarted readEventFields(ScanInput in, List<String> visitedStrings) {
        // The header byte is consumed first, and the two optional fields follow in bit order, so
        // swapping the reads would misparse the stream.
        var flags = KryoReadUtil.readByte(in);

        long value = BitPacker.isBitClear(flags, 0) ? KryoReadUtil.readLong(in) : 0;
        String text = BitPacker.isBitClear(flags, 1) ? KryoReadUtil.readString(in, visitedStrings) : null;
        return new com.torronix.scan.event2.BuildSrcBuildStarted(value, text);
    }

    @Override
    public void writeValue(Object value, ScanOutput kout) {
        writeEvent((com.torronix.scan.event2.BuildSrcBuildStarted) value, kout);
    }

    @Override
    public Object readValue(ScanInput kin) {
        return readEvent(kin);
    }
}
