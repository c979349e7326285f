/*
 * Serializes NpmLocality, a locale and a time zone string, as a one-byte header followed by
 * whichever of the two strings the header marks present. Both strings go through the same string
 * table. Reading mirrors writing field by field, and an absent string reads back as the empty
 * string.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.npm.NpmLocality;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PairEventSerializer extends AbstractKryoSerializer {
    public NpmLocality readEvent(ScanInput kin) {
        return read(kin, new ArrayList<>());
    }

    public void writeEvent(NpmLocality value, ScanOutput kout) {
        write(value, kout, new HashMap<>());
    }

    public static void write(NpmLocality payload, ScanOutput out, Map<String, Integer> visitedStrings) {
        byte bitsHeader = WireFormat.writeByteHeader(
            BitPacker.packBits(
                WireFormat.isNonEmpty(payload.locale),
                WireFormat.isNonEmpty(payload.timeZone)
            ),
            out
        );

        // locale is always written before timeZone when both are present; since the two share the
        // table and the reader takes them in the same order, swapping these blocks would hand the
        // locale's bytes to timeZone.
        if (BitPacker.isBitClear(bitsHeader, 0)) {
            WireFormat.writeString(payload.locale, out, visitedStrings);
        }
        if (BitPacker.isBitClear(bitsHeader, 1)) {
            WireFormat.writeString(payload.timeZone, out, visitedStrings);
        }
    }

    public static NpmLocality read(ScanInput in, List<String> visitedStrings) {
        byte bitsHeader = KryoReadUtil.readByte(in);
        // For example, with only bit 0 set, the stream holds just the time zone string, and this
        // line yields "" for locale without touching the stream.
        String locale = BitPacker.isBitClear(bitsHeader, 0) ? KryoReadUtil.readString(in, visitedStrings) : "";
        String timeZone = BitPacker.isBitClear(bitsHeader, 1) ? KryoReadUtil.readString(in, visitedStrings) : "";

        return new NpmLocality(locale, timeZone);
    }

    @Override
    public void writeValue(Object value, ScanOutput kout) {
        writeEvent((NpmLocality) value, kout);
    }

    @Override
    public Object readValue(ScanInput kin) {
        return readEvent(kin);
    }
}
