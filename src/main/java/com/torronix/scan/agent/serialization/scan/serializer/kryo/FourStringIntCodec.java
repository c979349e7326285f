/*
 * Encodes SbtLocality as a one-byte header of five flags, followed by the present fields among
 * four locale and time-zone strings and an int offset. A string is present when it is non-empty,
 * and the offset is present when it is non-zero. readFields restores absent strings as "" and an
 * absent offset as 0. It then passes all five values to the constructor in header-bit order.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.model.meta.SbtLocality;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FourStringIntCodec extends AbstractKryoSerializer {

    public SbtLocality deserialize(ScanInput kin) {
        return readFields(kin, new ArrayList<>());
    }

    public void serialize(SbtLocality value, ScanOutput kout) {
        writeFields(value, kout, new HashMap<>());
    }

    /**
     * timeZoneOffsetMillis is written as a varint only when it is non-zero, so an offset of 0
     * costs no payload bytes. An offset of -3600000 is still written through writeVarInt.
     */
    public static void writeFields(SbtLocality event, final ScanOutput out, final Map<String, Integer> visitedStrings) {
        final byte nulls = WireFormat.writeByteHeader(BitPacker.packBits(
            WireFormat.isNonEmpty(event.localeLanguage),
            WireFormat.isNonEmpty(event.localeCountry),
            WireFormat.isNonEmpty(event.localeVariant),
            WireFormat.isNonEmpty(event.timeZoneId),
            WireFormat.isNonZero(event.timeZoneOffsetMillis)
        ), out);
        if (BitPacker.isBitClear(nulls, 0)) {
            WireFormat.writeString(event.localeLanguage, out, visitedStrings);
        }
        if (BitPacker.isBitClear(nulls, 1)) {
            WireFormat.writeString(event.localeCountry, out, visitedStrings);
        }
        if (BitPacker.isBitClear(nulls, 2)) {
            WireFormat.writeString(event.localeVariant, out, visitedStrings);
        }
        if (BitPacker.isBitClear(nulls, 3)) {
            WireFormat.writeString(event.timeZoneId, out, visitedStrings);
        }
        if (BitPacker.isBitClear(nulls, 4)) {
            WireFormat.writeVarInt(event.timeZoneOffsetMillis, out);
        }
    }

    /**
     * The locals name, type, value and path receive localeLanguage, localeCountry, localeVariant
     * and timeZoneId, matched by header bits 0 to 3. count receives the time-zone offset from bit
     * 4 and becomes the constructor's last argument.
     */
    public static SbtLocality readFields(ScanInput in, List<String> visitedStrings) {
        final byte nulls = KryoReadUtil.readByte(in);
        final String name = BitPacker.isBitClear(nulls, 0) ? KryoReadUtil.readString(in, visitedStrings) : "";
        final String type = BitPacker.isBitClear(nulls, 1) ? KryoReadUtil.readString(in, visitedStrings) : "";
        final String value = BitPacker.isBitClear(nulls, 2) ? KryoReadUtil.readString(in, visitedStrings) : "";
        final String path = BitPacker.isBitClear(nulls, 3) ? KryoReadUtil.readString(in, visitedStrings) : "";
        final int count = BitPacker.isBitClear(nulls, 4) ? KryoReadUtil.readVarInt(in) : 0;
        return new SbtLocality(name, type, value, path, count);
    }

    @Override
    public void writeValue(Object object, ScanOutput kout) {
        // The cast is unchecked, so any object other than an SbtLocality fails here with a
        // ClassCastException.
        serialize((SbtLocality) object, kout);
    }

    @Override
    public Object readValue(ScanInput kin) {
        return deserialize(kin);
    }

}
