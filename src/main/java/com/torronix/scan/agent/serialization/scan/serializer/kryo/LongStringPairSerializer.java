/*
 * Encodes a ProfileV1 as a header byte, then an optional long id and an optional profile JSON
 * string. writeEvent packs one bit per field and writes only the marked fields, in bit order;
 * readEvent reads the header and takes the same branches in the same order. Skipped fields come
 * back as 0 and an empty string. The string map or list made in writeValue or readValue is passed
 * into every string call for one event.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.a.a.profile.ProfileV1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LongStringPairSerializer extends AbstractKryoSerializer<ProfileV1> {

    @Override
    public ProfileV1 readValue(ScanInput input) {
        return readEvent(input, new ArrayList<String>());
    }

    @Override
    public void writeValue(ProfileV1 value, ScanOutput out) {
        writeEvent(value, out, new HashMap<String, Integer>());
    }


    public static void writeEvent(ProfileV1 event, ScanOutput out, Map<String, Integer> visitedStrings) {
        boolean nonZeroId = WireFormat.isNonZero(event.id);
        // Bit 0 is the id and bit 1 the JSON; an empty JSON string is left out and restored as ""
        // by readEvent.
        boolean nonEmpty = WireFormat.isNonEmpty(event.profileJson);
        // header byte flags which fields follow
        byte flag = BitPacker.packBits(nonZeroId, nonEmpty);
        flag = WireFormat.writeByteHeader(flag, out);
        if (BitPacker.isBitClear(flag, 0)) {
            WireFormat.writeLong(event.id, out);
        }
        if (BitPacker.isBitClear(flag, 1)) {
            WireFormat.writeString(event.profileJson, out, visitedStrings);
        }
    }

    public static ProfileV1 readEvent(ScanInput in, List<String> readStrings) {
        byte flag = KryoReadUtil.readByte(in);
        long id = 0;
        // A skipped JSON field reads back as "" rather than null.
        String profileJson = "";
        if (BitPacker.isBitClear(flag, 0)) {
            id = KryoReadUtil.readLong(in);
        }
        if (BitPacker.isBitClear(flag, 1)) {
            profileJson = KryoReadUtil.readString(in, readStrings);
        }
        return new ProfileV1(id, profileJson);
    }

}
