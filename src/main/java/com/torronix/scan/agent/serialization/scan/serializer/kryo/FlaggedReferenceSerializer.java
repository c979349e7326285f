/*
 * Writes and reads a RemoteConnectorWithFlags as a one-byte header followed by up to eight
 * optional fields: a category enum, a reason string, a url string and five boolean flags. The
 * writer's packBits arguments and the reader's isBitClear checks both run over bits 0 to 7 in the
 * same field order. Bits 0 to 5 match ReferenceSerializer's layout. String fields use the caller's
 * visitedStrings, so the write map and the read list advance together.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;

import java.util.List;
import java.util.Map;

/**
 * RemoteConnectorWithFlags: Reference's six fields plus fourthFlag and fifthFlag, which together fill all
 * eight bits of the header byte.
 */
public class FlaggedReferenceSerializer {

   /**
    * With eight fields, every bit of the byte header is taken; ExtendedReferenceSerializer, which
    * has nine, uses a short header instead.
    */
   static void writeFlaggedReference(com.torronix.scan.buildcache.connector.RemoteConnectorWithFlags event, ScanOutput kout, Map<String, Integer> visitedStrings) {


      byte flags = WireFormat.writeByteHeader(BitPacker.packBits(
                      WireFormat.isNotNull(event.disabledReasonCategory),
                      WireFormat.isNotNull(event.disabledReason),
                      WireFormat.isNotNull(event.storeEnabled),
                      WireFormat.isNotNull(event.url),
                      WireFormat.isNotNull(event.authenticated),
                      WireFormat.isNotNull(event.allowUntrustedServer),
                      WireFormat.isNotNull(event.allowInsecureProtocol),
                      WireFormat.isNotNull(event.useExpectContinue)
              ), kout);


      if (BitPacker.isBitClear(flags, 0)) {
         WireFormat.writeEnum(event.disabledReasonCategory, kout);
      }

      if (BitPacker.isBitClear(flags, 1)) {
         WireFormat.writeString(event.disabledReason, kout, visitedStrings);
      }

      // The booleans are boxed and tested with isNotNull, so the header bit tells a missing value
      // apart from false.
      if (BitPacker.isBitClear(flags, 2)) {
         WireFormat.writeBoolean(event.storeEnabled, kout);
      }

      if (BitPacker.isBitClear(flags, 3)) {
         WireFormat.writeString(event.url, kout, visitedStrings);
      }

      if (BitPacker.isBitClear(flags, 4)) {
         WireFormat.writeBoolean(event.authenticated, kout);
      }

      if (BitPacker.isBitClear(flags, 5)) {
         WireFormat.writeBoolean(event.allowUntrustedServer, kout);
      }

      if (BitPacker.isBitClear(flags, 6)) {
         WireFormat.writeBoolean(event.allowInsecureProtocol, kout);
      }

      if (BitPacker.isBitClear(flags, 7)) {
         WireFormat.writeBoolean(event.useExpectContinue, kout);
      }


   }

   static com.torronix.scan.buildcache.connector.RemoteConnectorWithFlags readFlaggedReference(ScanInput kin, List<String> visitedStrings) {

      byte flags = KryoReadUtil.readByte(kin);

      // Each skipped field decodes to null. For example, a header with only bits 3 and 7 clear
      // holds the url string and then one boolean, giving null everywhere except detail and
      // fifthFlag.
      com.torronix.scan.buildcache.connector.DisabledReasonCategory kind = BitPacker.isBitClear(flags, 0) ? KryoReadUtil.readEnum(com.torronix.scan.buildcache.connector.DisabledReasonCategory.values(), kin) : null;
      String value = BitPacker.isBitClear(flags, 1) ? KryoReadUtil.readString(kin, visitedStrings) : null;
      Boolean firstFlag = BitPacker.isBitClear(flags, 2) ? kin.readBoolean() : null;
      String detail = BitPacker.isBitClear(flags, 3) ? KryoReadUtil.readString(kin, visitedStrings) : null;
      Boolean secondFlag = BitPacker.isBitClear(flags, 4) ? kin.readBoolean() : null;
      Boolean thirdFlag = BitPacker.isBitClear(flags, 5) ? kin.readBoolean() : null;
      Boolean fourthFlag = BitPacker.isBitClear(flags, 6) ? kin.readBoolean() : null;
      Boolean fifthFlag = BitPacker.isBitClear(flags, 7) ? kin.readBoolean() : null;

      return new com.torronix.scan.buildcache.connector.RemoteConnectorWithFlags(kind, value, firstFlag, detail, secondFlag, thirdFlag, fourthFlag, fifthFlag);


   }

}
