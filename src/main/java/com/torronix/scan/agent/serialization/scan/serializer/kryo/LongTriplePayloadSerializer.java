/*
 * Encodes DependencyResolutionDownloadFinished as a byte header and up to three longs: downloadId
 * and failureId as fixed-width longs, and size as a variable-length long. readEventFields reads
 * them back in bit order 0 to 2. A skipped downloadId comes back as 0, and a skipped size or
 * failureId comes back as null.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.data.DependencyResolutionDownloadFinished;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LongTriplePayloadSerializer extends AbstractKryoSerializer {
    public LongTriplePayloadSerializer() {
        super();
    }

    public DependencyResolutionDownloadFinished readEvent(
        final ScanInput kin
    ) {
        List<String> stringsInY = new ArrayList<>();
        return readEventFields(kin, stringsInY);
    }

    public void writeEvent(
        final DependencyResolutionDownloadFinished value,
        final ScanOutput kout
    ) {
        Map<String, Integer> stringsInY = new HashMap<>();
        writeEventFields(value, kout, stringsInY);
    }

    public static void writeEventFields(
        final DependencyResolutionDownloadFinished E,
        final ScanOutput Y,
        final Map<String, Integer> stringsInY
    ) {
        // downloadId is skipped when zero, and size and failureId when null; a size of 0 is still
        // written, because only null marks it absent.
        byte compressedHeader = BitPacker.packBits(
            WireFormat.isNonZero(E.downloadId),
            WireFormat.isNotNull(E.size),
            WireFormat.isNotNull(E.failureId));
        compressedHeader = WireFormat.writeByteHeader(compressedHeader, Y);
        if (BitPacker.isBitClear(compressedHeader, 0)) {
            // Written with writeLong, not writeVarLong, and read back with readLong; that pair
            // must stay matched, as must writeVarLong and readVarLong for size.
            WireFormat.writeLong(E.downloadId, Y);
        }
        if (BitPacker.isBitClear(compressedHeader, 1)) {
            WireFormat.writeVarLong(E.size, Y);
        }
        if (BitPacker.isBitClear(compressedHeader, 2)) {
            WireFormat.writeLong(E.failureId, Y);
        }
    }

    public static DependencyResolutionDownloadFinished readEventFields(
        final ScanInput kin,
        final List<String> stringsInK
    ) {
        byte flags = KryoReadUtil.readByte(kin);
        // A zero default reproduces a downloadId the writer skipped for being zero.
        long downloadId = 0;
        if (BitPacker.isBitClear(flags, 0)) {
            downloadId = KryoReadUtil.readLong(kin);
        }
        // Boxed so that a missing size can be told apart from a size of 0.
        Long size = null;
        if (BitPacker.isBitClear(flags, 1)) {
            size = Long.valueOf(KryoReadUtil.readVarLong(kin));
        }
        Long failureId = null;
        if (BitPacker.isBitClear(flags, 2)) {
            failureId = Long.valueOf(KryoReadUtil.readLong(kin));
        }
        return new DependencyResolutionDownloadFinished(
            downloadId,
            size,
            failureId);
    }

    @Override
    public void writeValue(Object o, ScanOutput kout) {
        writeEvent((DependencyResolutionDownloadFinished)o, kout);
    }

    @Override
    public Object readValue(ScanInput kin) {
        return readEvent(kin);
    }
}
