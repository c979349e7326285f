/*
 * Encodes a CompressedProfile as one header byte followed by only the fields that header marks:
 * the compressed byte data, then the failure message. writeEvent derives the header from whether
 * each field holds data, and readEvent reads the header back and uses an empty array or null for
 * any field it skips. writeValue and readValue start a fresh string map or list for each top-level
 * value and pass it down, so every string in one event shares that state.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.a.a.profile.CompressedProfile;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BytesStringSerializer extends AbstractKryoSerializer<CompressedProfile> {

    @Override
    public CompressedProfile readValue(ScanInput input) {
        return readEvent(input, new ArrayList<String>());
    }

    @Override
    public void writeValue(CompressedProfile value, ScanOutput out) {
        writeEvent(value, out, new HashMap<String, Integer>());
    }


    public static void writeEvent(CompressedProfile event, ScanOutput out, Map<String, Integer> visitedStrings) {
        // Bit 0 tracks the byte data and bit 1 the failure message; readEvent tests the same
        // positions in the same order, so swapping or reordering them here breaks decoding.
        boolean nonEmpty = WireFormat.validate(event.compressedProfileData);
        boolean nonNull = WireFormat.isNotNull(event.failureMessage);
        // header byte flags which fields follow
        byte flag = BitPacker.packBits(nonEmpty, nonNull);
        // The byte returned by writeByteHeader, not the packed one, decides which fields follow,
        // and it is the same byte readEvent later reads.
        flag = WireFormat.writeByteHeader(flag, out);
        if (BitPacker.isBitClear(flag, 0)) {
            WireFormat.writeBytes(event.compressedProfileData, out);
        }
        if (BitPacker.isBitClear(flag, 1)) {
            WireFormat.writeString(event.failureMessage, out, visitedStrings);
        }
    }

    public static CompressedProfile readEvent(ScanInput in, List<String> readStrings) {
        byte flag = KryoReadUtil.readByte(in);
        // A skipped byte field reads back as a zero-length array rather than null, while a skipped
        // message stays null.
        byte[] compressedProfileData = new byte[0];
        String failureMessage = null;
        if (BitPacker.isBitClear(flag, 0)) {
            compressedProfileData = KryoReadUtil.readBytes(in);
        }
        if (BitPacker.isBitClear(flag, 1)) {
            failureMessage = KryoReadUtil.readString(in, readStrings);
        }
        return new CompressedProfile(compressedProfileData, failureMessage);
    }


}
