/*
 * Serializes DependencyDownloadFinishedWithSize, a URL, an HTTP status, a duration in milliseconds
 * and an optional size. They go out as a one-byte header and then the fields it marks present, in
 * bit order 0 to 3. The URL goes through the string table, the status as a variable-length int and
 * the two longs as variable-length longs. Defaults for absent fields differ by kind: empty string,
 * 0 and 0L, and null for the size, which is a boxed Long.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.npm.model.DependencyDownloadFinishedWithSize;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProbeEventSerializer2 extends AbstractKryoSerializer {
    public DependencyDownloadFinishedWithSize readEvent(ScanInput kin) {
        return read(kin, new ArrayList<>());
    }

    public void writeEvent(DependencyDownloadFinishedWithSize value, ScanOutput kout) {
        write(value, kout, new HashMap<>());
    }

    public static void write(DependencyDownloadFinishedWithSize payload, ScanOutput out, Map<String, Integer> visitedStrings) {
        // The URL, status and duration are gated by emptiness and zero checks while the size is
        // gated by a null check, matching the reader's defaults of "", 0, 0L and null.
        byte bitsHeader = WireFormat.writeByteHeader(
            BitPacker.packBits(
                WireFormat.isNonEmpty(payload.url),
                WireFormat.isNonZero(payload.httpStatus),
                WireFormat.isNonZero(payload.durationMillis),
                WireFormat.isNotNull(payload.size)
            ),
            out
        );

        if (BitPacker.isBitClear(bitsHeader, 0)) {
            WireFormat.writeString(payload.url, out, visitedStrings);
        }
        if (BitPacker.isBitClear(bitsHeader, 1)) {
            WireFormat.writeVarInt(payload.httpStatus, out);
        }
        if (BitPacker.isBitClear(bitsHeader, 2)) {
            WireFormat.writeVarLong(payload.durationMillis, out);
        }
        // Because the size's bit comes from a null check, a size of 0 is still written.
        if (BitPacker.isBitClear(bitsHeader, 3)) {
            WireFormat.writeVarLong(payload.size, out);
        }
    }

    public static DependencyDownloadFinishedWithSize read(ScanInput in, List<String> visitedStrings) {
        byte bitsHeader = KryoReadUtil.readByte(in);
        String url = BitPacker.isBitClear(bitsHeader, 0) ? KryoReadUtil.readString(in, visitedStrings) : "";
        int httpStatus = BitPacker.isBitClear(bitsHeader, 1) ? KryoReadUtil.readVarInt(in) : 0;
        long durationMillis = BitPacker.isBitClear(bitsHeader, 2) ? KryoReadUtil.readVarLong(in) : 0L;
        // Keeping size as a Long lets the reader return null for an absent size, distinct from a
        // size of 0.
        Long size = BitPacker.isBitClear(bitsHeader, 3) ? KryoReadUtil.readVarLong(in) : null;
        return new DependencyDownloadFinishedWithSize(url, httpStatus, durationMillis, size);
    }

    @Override
    public void writeValue(Object value, ScanOutput kout) {
        writeEvent((DependencyDownloadFinishedWithSize) value, kout);
    }

    @Override
    public Object readValue(ScanInput kin) {
        return readEvent(kin);
    }
}
