/*
 * Encodes and decodes a BuildCacheRemoteConnector as a presence mask followed by up to nine
 * optional fields: two enums, two strings and five booleans. writeFields and readFields are static
 * and take the caller's string table, so strings here join the same sequence as the rest of the
 * caller's event. Each field is written only when its bit is clear, and the reader tests the same
 * bits in the same order. Every absent field reads back as null.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.sbt.buildcache.BuildCacheRemoteConnector;
import com.torronix.scan.sbt.buildcache.CacheDisabledReason;
import com.torronix.scan.sbt.buildcache.RemoteAuthenticationType;
import java.util.List;
import java.util.Map;

public class NineFieldEventSerializer2 {

    static void writeFields(BuildCacheRemoteConnector event, ScanOutput out,
                            Map<String, Integer> visitedStrings) {
        // Nine fields need bits 0 to 8, and bit 8 does not fit in a byte, so this header uses
        // writeShortHeader where the other serializers use a byte header.
        short fieldPresenceMask = WireFormat.writeShortHeader(BitPacker.packBits(
            WireFormat.isNotNull(event.disabledReasonCategory),
            WireFormat.isNotNull(event.disabledReason),
            WireFormat.isNotNull(event.storeEnabled),
            WireFormat.isNotNull(event.url),
            WireFormat.isNotNull(event.authenticationType),
            WireFormat.isNotNull(event.allowUntrustedServer),
            WireFormat.isNotNull(event.allowInsecureProtocol),
            WireFormat.isNotNull(event.useExpectContinue),
            WireFormat.isNotNull(event.useEdgeDiscovery)
        ), out);

        if (BitPacker.isBitClear(fieldPresenceMask, 0)) {
            // The enum is written through writeEnum, and readFields decodes it against
            // CacheDisabledReason.values(), so both sides depend on that enum's constants.
            WireFormat.writeEnum(event.disabledReasonCategory, out);
        }
        if (BitPacker.isBitClear(fieldPresenceMask, 1)) {
            // disabledReason and url share visitedStrings with each other and with the caller, so
            // their order relative to the caller's strings must be the same when reading and
            // writing.
            WireFormat.writeString(event.disabledReason, out, visitedStrings);
        }
        if (BitPacker.isBitClear(fieldPresenceMask, 2)) {
            WireFormat.writeBoolean(event.storeEnabled, out);
        }
        if (BitPacker.isBitClear(fieldPresenceMask, 3)) {
            WireFormat.writeString(event.url, out, visitedStrings);
        }
        if (BitPacker.isBitClear(fieldPresenceMask, 4)) {
            WireFormat.writeEnum(event.authenticationType, out);
        }
        if (BitPacker.isBitClear(fieldPresenceMask, 5)) {
            WireFormat.writeBoolean(event.allowUntrustedServer, out);
        }
        if (BitPacker.isBitClear(fieldPresenceMask, 6)) {
            WireFormat.writeBoolean(event.allowInsecureProtocol, out);
        }
        if (BitPacker.isBitClear(fieldPresenceMask, 7)) {
            WireFormat.writeBoolean(event.useExpectContinue, out);
        }
        if (BitPacker.isBitClear(fieldPresenceMask, 8)) {
            WireFormat.writeBoolean(event.useEdgeDiscovery, out);
        }
    }

    static BuildCacheRemoteConnector readFields(ScanInput in, List<String> visitedStrings) {
        // Must be readShort to match writeShortHeader; a single byte would lose bit 8 and leave
        // the stream one byte out of step.
        short fieldPresenceMask = KryoReadUtil.readShort(in);

        // readEnum receives the full values() array, which lists the constants in declaration
        // order, and picks the result from it.
        CacheDisabledReason disabledReasonCategory = BitPacker.isBitClear(fieldPresenceMask, 0) ?
            KryoReadUtil.readEnum(CacheDisabledReason.values(), in) : null;
        String disabledReason = BitPacker.isBitClear(fieldPresenceMask, 1) ? KryoReadUtil.readString(in, visitedStrings) : null;
        // Each boolean is read with the stream's own readBoolean. For example, with bits 0 to 4
        // set and 5 to 8 clear, the reader returns nulls for the first five fields and reads four
        // booleans.
        Boolean storeEnabled = BitPacker.isBitClear(fieldPresenceMask, 2) ? in.readBoolean() : null;
        String url = BitPacker.isBitClear(fieldPresenceMask, 3) ? KryoReadUtil.readString(in, visitedStrings) : null;
        RemoteAuthenticationType authenticationType = BitPacker.isBitClear(fieldPresenceMask, 4) ?
            KryoReadUtil.readEnum(RemoteAuthenticationType.values(), in) : null;
        Boolean allowUntrustedServer = BitPacker.isBitClear(fieldPresenceMask, 5) ? in.readBoolean() : null;
        Boolean allowInsecureProtocol = BitPacker.isBitClear(fieldPresenceMask, 6) ? in.readBoolean() : null;
        Boolean useExpectContinue = BitPacker.isBitClear(fieldPresenceMask, 7) ? in.readBoolean() : null;
        Boolean useEdgeDiscovery = BitPacker.isBitClear(fieldPresenceMask, 8) ? in.readBoolean() : null;

        // The constructor arguments follow the bit order exactly, so adding a field means
        // appending a bit at the end on both sides.
        return new BuildCacheRemoteConnector(disabledReasonCategory, disabledReason, storeEnabled, url, authenticationType,
            allowUntrustedServer, allowInsecureProtocol, useExpectContinue, useEdgeDiscovery);
    }
}
