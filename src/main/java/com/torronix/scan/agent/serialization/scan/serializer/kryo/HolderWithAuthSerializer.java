/*
 * Writes and reads a RemoteConnectorSetting by composing nested serializers: an optional url
 * string, a RemoteConnectorDisablement written through ValueHolderSerializer without a guard bit,
 * and an optional RemoteConnectorConfig written through AuthenticationSerializer. The outer header
 * byte uses only bits 0 and 1, and each nested part carries its own header after it.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;

import java.util.List;
import java.util.Map;

/**
 * RemoteConnectorSetting: an optional name, a holder that is always present, and an optional nested
 * Authentication.
 */
public class HolderWithAuthSerializer {

    /**
     * The nested holder receives the same visitedStrings as the url, so both draw on one shared
     * collection.
     */
    static void writeHolderWithAuth(com.torronix.scan.buildcache.connector.RemoteConnectorSetting event, ScanOutput kout, Map<String, Integer> visitedStrings) {


        byte flags = WireFormat.writeByteHeader(BitPacker.packBits(
                WireFormat.isNotNull(event.url),
                WireFormat.isNotNull(event.config)
        ), kout);


        if (BitPacker.isBitClear(flags, 0)) {
            WireFormat.writeString(event.url, kout, visitedStrings);
        }

        // The holder has no header bit and is always written.
        ValueHolderSerializer.writeHolder(event.disablement, kout, visitedStrings);

        if (BitPacker.isBitClear(flags, 1)) {
            AuthenticationSerializer.writeAuthentication(event.config, kout);
        }


    }

    static com.torronix.scan.buildcache.connector.RemoteConnectorSetting readHolderWithAuth(ScanInput kin, List<String> visitedStrings) {

        byte flags = KryoReadUtil.readByte(kin);

        String name = BitPacker.isBitClear(flags, 0) ? KryoReadUtil.readString(kin, visitedStrings) : null;
        // The holder is read unconditionally, with no header bit, between the name and the
        // authentication block, matching the write order.
        com.torronix.scan.buildcache.connector.RemoteConnectorDisablement holder = ValueHolderSerializer.readHolder(kin, visitedStrings);
        // readAuthentication takes no string list, matching the writer, which passes none.
        com.torronix.scan.buildcache.connector.RemoteConnectorConfig authentication = BitPacker.isBitClear(flags, 1) ? AuthenticationSerializer.readAuthentication(kin) : null;

        return new com.torronix.scan.buildcache.connector.RemoteConnectorSetting(name, holder, authentication);


    }

}
