/*
 * Writes and reads a RemoteConnectorConfig as one header byte, followed by the authentication type
 * enum only when header bit 0 is clear. The six boolean settings have no body bytes; the reader
 * rebuilds each one from bits 1 to 6 of that same header. Both methods are static and are called
 * from HolderWithAuthSerializer, so the reader must consume exactly the bytes the writer produced.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;

/**
 * RemoteConnectorConfig is nested inside HolderWithAuth and has no string table of its own.
 */
public class AuthenticationSerializer {

    /**
     * The order of the packBits arguments fixes which header bit each field gets.
     * readAuthentication tests bits 0 to 6 in the matching order, so the two lists must change
     * together.
     */
    static void writeAuthentication(com.torronix.scan.buildcache.connector.RemoteConnectorConfig event, ScanOutput kout) {


        // The boolean fields travel only as header bits.
        short flags = WireFormat.writeByteHeader(BitPacker.packBits(
                WireFormat.isNotFirstConstant(event.authenticationType),
                WireFormat.isTrue(event.allowInsecureProtocol),
                WireFormat.isTrue(event.useExpectContinue),
                WireFormat.isTrue(event.storeEnabled),
                WireFormat.isTrue(event.authenticated),
                WireFormat.isTrue(event.allowUntrustedServer),
                WireFormat.isTrue(event.useEdgeDiscovery)
        ), kout);


        if (BitPacker.isBitClear(flags, 0)) {
            WireFormat.writeEnum(event.authenticationType, kout);
        }


    }

    static com.torronix.scan.buildcache.connector.RemoteConnectorConfig readAuthentication(ScanInput kin) {

        // A single byte is read to match writeByteHeader. No string list is taken because nothing
        // in this layout is a string.
        byte flags = KryoReadUtil.readByte(kin);

        // When bit 0 is set, no enum bytes follow and USERNAME_AND_PASSWORD is used in place of a
        // stored value.
        com.torronix.scan.buildcache.connector.AuthenticationType type = BitPacker.isBitClear(flags, 0) ? KryoReadUtil.readEnum(com.torronix.scan.buildcache.connector.AuthenticationType.values(), kin) : com.torronix.scan.buildcache.connector.AuthenticationType.USERNAME_AND_PASSWORD;
        // Each boolean comes straight from its header bit. For example, a header with only bit 3
        // clear gives the USERNAME_AND_PASSWORD default, true for the third flag and false for the
        // other five.
        boolean firstFlag = BitPacker.isBitClear(flags, 1);
        boolean secondFlag = BitPacker.isBitClear(flags, 2);
        boolean thirdFlag = BitPacker.isBitClear(flags, 3);
        boolean fourthFlag = BitPacker.isBitClear(flags, 4);
        boolean fifthFlag = BitPacker.isBitClear(flags, 5);
        boolean sixthFlag = BitPacker.isBitClear(flags, 6);

        return new com.torronix.scan.buildcache.connector.RemoteConnectorConfig(type, firstFlag, secondFlag, thirdFlag, fourthFlag, fifthFlag, sixthFlag);


    }

}
