/*
 * Writes and reads a RemoteConnector as a single header byte followed by up to six optional
 * fields, each emitted only when its bit is clear. Both static methods walk bits 0 to 5 in the
 * same field order and take string handling from the caller's visitedStrings collection, so
 * strings must be read back in the order they were written. FlaggedReferenceSerializer and
 * ExtendedReferenceSerializer repeat this same layout and add fields at higher bits.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;

import java.util.List;
import java.util.Map;

/**
 * RemoteConnector: six nullable fields, each with one header bit, in the order kind, value, firstFlag,
 * detail, secondFlag, thirdFlag.
 */
public class ReferenceSerializer {

    /**
     * The six isNotNull results map to header bits 0 to 5, and the reader tests only those bits.
     */
    static void writeReference(com.torronix.scan.buildcache.connector.RemoteConnector event, ScanOutput kout, Map<String, Integer> visitedStrings) {


        byte flags = WireFormat.writeByteHeader(BitPacker.packBits(
                WireFormat.isNotNull(event.disabledReasonCategory),
                WireFormat.isNotNull(event.disabledReason),
                WireFormat.isNotNull(event.storeEnabled),
                WireFormat.isNotNull(event.url),
                WireFormat.isNotNull(event.authenticated),
                WireFormat.isNotNull(event.allowUntrustedServer)
        ), kout);


        if (BitPacker.isBitClear(flags, 0)) {
            WireFormat.writeEnum(event.disabledReasonCategory, kout);
        }

        if (BitPacker.isBitClear(flags, 1)) {
            WireFormat.writeString(event.disabledReason, kout, visitedStrings);
        }

        if (BitPacker.isBitClear(flags, 2)) {
            WireFormat.writeBoolean(event.storeEnabled, kout);
        }

        // The url is the second string through visitedStrings, after disabledReason. The reader
        // calls readString for bits 1 and 3 in that same order.
        if (BitPacker.isBitClear(flags, 3)) {
            WireFormat.writeString(event.url, kout, visitedStrings);
        }

        if (BitPacker.isBitClear(flags, 4)) {
            WireFormat.writeBoolean(event.authenticated, kout);
        }

        if (BitPacker.isBitClear(flags, 5)) {
            WireFormat.writeBoolean(event.allowUntrustedServer, kout);
        }


    }

    static com.torronix.scan.buildcache.connector.RemoteConnector readReference(ScanInput kin, List<String> visitedStrings) {

        byte flags = KryoReadUtil.readByte(kin);

        // Any skipped field becomes null; a header with all six bits set yields a RemoteConnector
        // of six nulls from a single byte.
        com.torronix.scan.buildcache.connector.DisabledReasonCategory kind = BitPacker.isBitClear(flags, 0) ? KryoReadUtil.readEnum(com.torronix.scan.buildcache.connector.DisabledReasonCategory.values(), kin) : null;
        String value = BitPacker.isBitClear(flags, 1) ? KryoReadUtil.readString(kin, visitedStrings) : null;
        Boolean firstFlag = BitPacker.isBitClear(flags, 2) ? kin.readBoolean() : null;
        String detail = BitPacker.isBitClear(flags, 3) ? KryoReadUtil.readString(kin, visitedStrings) : null;
        Boolean secondFlag = BitPacker.isBitClear(flags, 4) ? kin.readBoolean() : null;
        Boolean thirdFlag = BitPacker.isBitClear(flags, 5) ? kin.readBoolean() : null;

        return new com.torronix.scan.buildcache.connector.RemoteConnector(kind, value, firstFlag, detail, secondFlag, thirdFlag);


    }

}
