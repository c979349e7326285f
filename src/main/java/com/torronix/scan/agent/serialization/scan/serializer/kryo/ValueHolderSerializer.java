/*
 * Writes and reads a RemoteConnectorDisablement as one header byte, then an optional category enum
 * and an optional reason string. HolderWithAuthSerializer calls both methods unconditionally for
 * its nested holder, so this header byte is always present there even when both fields are null.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;

import java.util.List;
import java.util.Map;

/**
 * RemoteConnectorDisablement: the enum kind and the string value are each optional, guarded by header bits 0 and
 * 1.
 */
public class ValueHolderSerializer {

    /**
     * visitedStrings belongs to the caller, so the reason string joins the collection used by the
     * enclosing value.
     */
    static void writeHolder(com.torronix.scan.buildcache.connector.RemoteConnectorDisablement event, ScanOutput kout, Map<String, Integer> visitedStrings) {


        byte flags = WireFormat.writeByteHeader(BitPacker.packBits(
                WireFormat.isNotNull(event.disabledReasonCategory),
                WireFormat.isNotNull(event.disabledReason)
        ), kout);


        if (BitPacker.isBitClear(flags, 0)) {
            WireFormat.writeEnum(event.disabledReasonCategory, kout);
        }

        if (BitPacker.isBitClear(flags, 1)) {
            WireFormat.writeString(event.disabledReason, kout, visitedStrings);
        }


    }

    static com.torronix.scan.buildcache.connector.RemoteConnectorDisablement readHolder(ScanInput kin, List<String> visitedStrings) {

        byte flags = KryoReadUtil.readByte(kin);

        // A skipped field decodes to null; a header with both bits set gives (null, null) after
        // reading a single byte.
        com.torronix.scan.buildcache.connector.DisabledReasonCategory kind = BitPacker.isBitClear(flags, 0) ? KryoReadUtil.readEnum(com.torronix.scan.buildcache.connector.DisabledReasonCategory.values(), kin) : null;
        String value = BitPacker.isBitClear(flags, 1) ? KryoReadUtil.readString(kin, visitedStrings) : null;

        return new com.torronix.scan.buildcache.connector.RemoteConnectorDisablement(kind, value);


    }

}
