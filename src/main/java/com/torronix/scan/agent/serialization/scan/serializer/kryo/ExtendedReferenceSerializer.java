package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;

import java.util.List;
import java.util.Map;

/**
 * ExtendedReference: FlaggedReference's eight fields plus authenticationType at bit 8, which calls
 * for a two-byte header.
 */
public class ExtendedReferenceSerializer {

   /**
    * Bits 0 to 7 keep the same layout as FlaggedReference. Bit 8 lies in the second header byte.
    */
   static void writeExtendedReference(com.torronix.scan.data.event.config.ExtendedReference event, ScanOutput kout, Map<String, Integer> visitedStrings) {


      // Nine fields need more than a byte of header bits.
      short flags = WireFormat.writeShortHeader(BitPacker.packBits(
                      WireFormat.isNotNull(event.kind),
                      WireFormat.isNotNull(event.value),
                      WireFormat.isNotNull(event.firstFlag),
                      WireFormat.isNotNull(event.detail),
                      WireFormat.isNotNull(event.secondFlag),
                      WireFormat.isNotNull(event.thirdFlag),
                      WireFormat.isNotNull(event.fourthFlag),
                      WireFormat.isNotNull(event.fifthFlag),
                      WireFormat.isNotNull(event.authenticationType)
              ), kout);


      // Payloads are written in bit order 0 to 8. Reordering these blocks breaks
      // readExtendedReference.
      if (BitPacker.isBitClear(flags, 0)) {
         WireFormat.writeEnum(event.kind, kout);
      }

      if (BitPacker.isBitClear(flags, 1)) {
         WireFormat.writeString(event.value, kout, visitedStrings);
      }

      if (BitPacker.isBitClear(flags, 2)) {
         WireFormat.writeBoolean(event.firstFlag, kout);
      }

      if (BitPacker.isBitClear(flags, 3)) {
         WireFormat.writeString(event.detail, kout, visitedStrings);
      }

      if (BitPacker.isBitClear(flags, 4)) {
         WireFormat.writeBoolean(event.secondFlag, kout);
      }

      if (BitPacker.isBitClear(flags, 5)) {
         WireFormat.writeBoolean(event.thirdFlag, kout);
      }

      if (BitPacker.isBitClear(flags, 6)) {
         WireFormat.writeBoolean(event.fourthFlag, kout);
      }

      if (BitPacker.isBitClear(flags, 7)) {
         WireFormat.writeBoolean(event.fifthFlag, kout);
      }

      // authenticationType is written last. It is nullable here, unlike Authentication.type, which
      // defaults.
      if (BitPacker.isBitClear(flags, 8)) {
         WireFormat.writeEnum(event.authenticationType, kout);
      }


   }

   /**
    * The header must be read as a short to match writeShortHeader. Reading a single byte would
    * misalign the stream.
    */
   static com.torronix.scan.data.event.config.ExtendedReference readExtendedReference(ScanInput kin, List<String> visitedStrings) {

      // Reading a single byte here would leave the second header byte in the stream, to be misread
      // as field data.
      short flags = KryoReadUtil.readShort(kin);

      com.torronix.scan.data.event.config.ReferenceKind kind = BitPacker.isBitClear(flags, 0) ? KryoReadUtil.readEnum(com.torronix.scan.data.event.config.ReferenceKind.values(), kin) : null;
      String value = BitPacker.isBitClear(flags, 1) ? KryoReadUtil.readString(kin, visitedStrings) : null;
      Boolean firstFlag = BitPacker.isBitClear(flags, 2) ? kin.readBoolean() : null;
      String detail = BitPacker.isBitClear(flags, 3) ? KryoReadUtil.readString(kin, visitedStrings) : null;
      Boolean secondFlag = BitPacker.isBitClear(flags, 4) ? kin.readBoolean() : null;
      Boolean thirdFlag = BitPacker.isBitClear(flags, 5) ? kin.readBoolean() : null;
      Boolean fourthFlag = BitPacker.isBitClear(flags, 6) ? kin.readBoolean() : null;
      Boolean fifthFlag = BitPacker.isBitClear(flags, 7) ? kin.readBoolean() : null;
      // An absent authenticationType becomes null, with no default enum value.
      com.torronix.scan.data.event.config.AuthenticationType authenticationType = BitPacker.isBitClear(flags, 8) ? KryoReadUtil.readEnum(com.torronix.scan.data.event.config.AuthenticationType.values(), kin) : null;

      return new com.torronix.scan.data.event.config.ExtendedReference(kind, value, firstFlag, detail, secondFlag, thirdFlag, fourthFlag, fifthFlag, authenticationType);


   }

}
