/*
 * Writes and reads a RemoteConnectorWithAuth with a two-byte header covering nine optional fields:
 * a category enum, a reason string, a store flag, a url string, four more flags and an
 * authentication type enum. Each field is written only when its header bit is clear, and the
 * reader checks bits 0 to 8 in the same order, so fields must never be reordered on one side
 * alone. Both string fields go through the caller's visitedStrings collection, and the reader's
 * list must advance in the same sequence.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;

import java.util.List;
import java.util.Map;

/**
 * RemoteConnectorWithAuth: FlaggedReference's eight fields plus authenticationType at bit 8, which calls
 * for a two-byte header.
 */
public class ExtendedReferenceSerializer {

   /**
    * The caller owns visitedStrings, so strings written here share it with whatever else that
    * caller writes for the same value.
    */
   static void writeExtendedReference(com.torronix.scan.buildcache.connector.RemoteConnectorWithAuth event, ScanOutput kout, Map<String, Integer> visitedStrings) {


      // Nine fields need more than a byte of header bits.
      short flags = WireFormat.writeShortHeader(BitPacker.packBits(
                      WireFormat.isNotNull(event.disabledReasonCategory),
                      WireFormat.isNotNull(event.disabledReason),
                      WireFormat.isNotNull(event.storeEnabled),
                      WireFormat.isNotNull(event.url),
                      WireFormat.isNotNull(event.authenticated),
                      WireFormat.isNotNull(event.allowUntrustedServer),
                      WireFormat.isNotNull(event.allowInsecureProtocol),
                      WireFormat.isNotNull(event.useExpectContinue),
                      WireFormat.isNotNull(event.authenticationType)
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

      // Bit 8 lies beyond the first byte, which is why the header is a short. The enum is written
      // with the same writeEnum used for the category at bit 0.
      if (BitPacker.isBitClear(flags, 8)) {
         WireFormat.writeEnum(event.authenticationType, kout);
      }


   }

   static com.torronix.scan.buildcache.connector.RemoteConnectorWithAuth readExtendedReference(ScanInput kin, List<String> visitedStrings) {

      // The header is read as a short to match writeShortHeader. Reading a byte here would leave
      // the second header byte to be taken as field data.
      short flags = KryoReadUtil.readShort(kin);

      com.torronix.scan.buildcache.connector.DisabledReasonCategory kind = BitPacker.isBitClear(flags, 0) ? KryoReadUtil.readEnum(com.torronix.scan.buildcache.connector.DisabledReasonCategory.values(), kin) : null;
      // The reason at bit 1 and the url at bit 3 both read through visitedStrings, so they are
      // read in write order to keep the list aligned.
      String value = BitPacker.isBitClear(flags, 1) ? KryoReadUtil.readString(kin, visitedStrings) : null;
      Boolean firstFlag = BitPacker.isBitClear(flags, 2) ? kin.readBoolean() : null;
      String detail = BitPacker.isBitClear(flags, 3) ? KryoReadUtil.readString(kin, visitedStrings) : null;
      Boolean secondFlag = BitPacker.isBitClear(flags, 4) ? kin.readBoolean() : null;
      Boolean thirdFlag = BitPacker.isBitClear(flags, 5) ? kin.readBoolean() : null;
      Boolean fourthFlag = BitPacker.isBitClear(flags, 6) ? kin.readBoolean() : null;
      Boolean fifthFlag = BitPacker.isBitClear(flags, 7) ? kin.readBoolean() : null;
      // Every field here, including authenticationType, decodes to null when its bit is set.
      // Unlike readAuthentication, there is no default enum value.
      com.torronix.scan.buildcache.connector.AuthenticationType authenticationType = BitPacker.isBitClear(flags, 8) ? KryoReadUtil.readEnum(com.torronix.scan.buildcache.connector.AuthenticationType.values(), kin) : null;

      return new com.torronix.scan.buildcache.connector.RemoteConnectorWithAuth(kind, value, firstFlag, detail, secondFlag, thirdFlag, fourthFlag, fifthFlag, authenticationType);


   }

}
