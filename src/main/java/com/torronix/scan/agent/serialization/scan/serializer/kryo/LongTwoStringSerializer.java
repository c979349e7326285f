/*
 * Encodes a ProfileWithFailure as a header byte followed by up to three fields: a long id, a
 * profile JSON string and a failure message. writeEvent sets one bit per field and writes only the
 * marked fields, in bit order; readEvent reads the header and tests bits 0, 1 and 2 in that same
 * order. Skipped fields come back as 0, an empty string and null. Both strings share one string
 * map on write and one list on read, passed down from writeValue or readValue.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.a.a.profile.ProfileWithFailure;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LongTwoStringSerializer extends AbstractKryoSerializer<ProfileWithFailure> {

    @Override
    public ProfileWithFailure readValue(ScanInput input) {
        return readEvent(input, new ArrayList<String>());
    }

    @Override
    public void writeValue(ProfileWithFailure value, ScanOutput out) {
        writeEvent(value, out, new HashMap<String, Integer>());
    }


    public static void writeEvent(ProfileWithFailure event, ScanOutput out, Map<String, Integer> visitedStrings) {
        boolean nonZeroId = WireFormat.isNonZero(event.id);
        boolean nonEmpty = WireFormat.isNonEmpty(event.profileJson);
        // The JSON is skipped when empty but the failure message only when null, so an empty
        // failure message is still written and read back as itself.
        boolean nonNull = WireFormat.isNotNull(event.failureMessage);
        // header byte flags which fields follow
        byte flag = BitPacker.packBits(nonZeroId, nonEmpty, nonNull);
        flag = WireFormat.writeByteHeader(flag, out);
        if (BitPacker.isBitClear(flag, 0)) {
            WireFormat.writeLong(event.id, out);
        }
        if (BitPacker.isBitClear(flag, 1)) {
            WireFormat.writeString(event.profileJson, out, visitedStrings);
        }
        if (BitPacker.isBitClear(flag, 2)) {
            WireFormat.writeString(event.failureMessage, out, visitedStrings);
        }
    }

    public static ProfileWithFailure readEvent(ScanInput in, List<String> readStrings) {
        byte flag = KryoReadUtil.readByte(in);
        long id = 0;
        String profileJson = "";
        // Absent message stays null while absent JSON becomes "", matching the two different
        // presence checks on the write side.
        String failureMessage = null;
        if (BitPacker.isBitClear(flag, 0)) {
            id = KryoReadUtil.readLong(in);
        }
        if (BitPacker.isBitClear(flag, 1)) {
            profileJson = KryoReadUtil.readString(in, readStrings);
        }
        if (BitPacker.isBitClear(flag, 2)) {
            failureMessage = KryoReadUtil.readString(in, readStrings);
        }
        return new ProfileWithFailure(id, profileJson, failureMessage);
    }


}
