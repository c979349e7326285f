/*
 * Encodes BuiltInCacheReport as a byte header and two optional strings, buildId then report, both
 * written through the event's string table. A string is skipped when empty, and a skipped string
 * decodes as "".
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.cache.report.BuiltInCacheReport;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StringPairSerializer6 extends AbstractKryoSerializer {
    public StringPairSerializer6() {
        super();
    }

    public BuiltInCacheReport readEvent(
        final ScanInput kin
    ) {
        List<String> stringsInY = new ArrayList<>();
        return readEventFields(kin, stringsInY);
    }

    public void writeEvent(
        final BuiltInCacheReport value,
        final ScanOutput kout
    ) {
        Map<String, Integer> stringsInY = new HashMap<>();
        writeEventFields(value, kout, stringsInY);
    }

    public static void writeEventFields(
        final BuiltInCacheReport E,
        final ScanOutput Y,
        final Map<String, Integer> stringsInY
    ) {
        // Bit 0 covers buildId and bit 1 covers report; both bits test non-emptiness rather than
        // non-null.
        byte compressedHeader = BitPacker.packBits(
            WireFormat.isNonEmpty(E.buildId),
            WireFormat.isNonEmpty(E.report));
        compressedHeader = WireFormat.writeByteHeader(compressedHeader, Y);
        if (BitPacker.isBitClear(compressedHeader, 0)) {
            // The order buildId then report must match readEventFields, because both strings share
            // stringsInY.
            WireFormat.writeString(E.buildId, Y, stringsInY);
        }
        if (BitPacker.isBitClear(compressedHeader, 1)) {
            WireFormat.writeString(E.report, Y, stringsInY);
        }
    }

    public static BuiltInCacheReport readEventFields(
        final ScanInput kin,
        final List<String> stringsInK
    ) {
        byte flags = KryoReadUtil.readByte(kin);
        // The empty default mirrors the writer skipping an empty buildId; report below works the
        // same way.
        String buildId = "";
        if (BitPacker.isBitClear(flags, 0)) {
            buildId = KryoReadUtil.readString(kin, stringsInK);
        }
        String report = "";
        if (BitPacker.isBitClear(flags, 1)) {
            report = KryoReadUtil.readString(kin, stringsInK);
        }
        return new BuiltInCacheReport(
            buildId,
            report);
    }

    @Override
    public void writeValue(Object o, ScanOutput kout) {
        writeEvent((BuiltInCacheReport)o, kout);
    }

    @Override
    public Object readValue(ScanInput kin) {
        return readEvent(kin);
    }
}
