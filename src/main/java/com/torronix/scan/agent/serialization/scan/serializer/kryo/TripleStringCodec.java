/*
 * Encodes a TripleString of three strings, id, publicAddress and locationName, as a header byte
 * followed by each present string in that order through the shared string table. The class is
 * static and package-private and has no fresh-table entry point, so the caller supplies the table.
 * Absent strings decode as empty strings.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.telemetry.network.TripleString;
import java.util.List;
import java.util.Map;

public class TripleStringCodec {

  // first: String - Optional
  // second: String - Optional
  // third String - Optional
  static void writeTriple(TripleString event, ScanOutput out, Map<String, Integer> visitedStrings) {
    byte bitMask = WireFormat.writeByteHeader(BitPacker.packBits(
      WireFormat.isNonEmpty(event.id),
      WireFormat.isNonEmpty(event.publicAddress),
      WireFormat.isNonEmpty(event.locationName)
    ), out);

    // Bit order 0, 1, 2 fixes the stream order, so moving any one field would misalign every field
    // that the reader reads after it.
    if (BitPacker.isBitClear(bitMask,0)) {
      WireFormat.writeString(event.id, out, visitedStrings);
    }
    if (BitPacker.isBitClear(bitMask,1)) {
      WireFormat.writeString(event.publicAddress, out, visitedStrings);
    }
    if (BitPacker.isBitClear(bitMask,2)) {
      WireFormat.writeString(event.locationName, out, visitedStrings);
    }
  }

  static TripleString readTriple(ScanInput i, List<String> visitedStrings){
    byte headerBitmask = KryoReadUtil.readByte(i);

    String first;
    if (BitPacker.isBitClear(headerBitmask, 0)) {
      first = KryoReadUtil.readString(i, visitedStrings);
    } else {
      first = "";
    }

    String second;
    if (BitPacker.isBitClear(headerBitmask, 1)) {
      second = KryoReadUtil.readString(i, visitedStrings);
    } else {
      second = "";
    }

    String third;
    if (BitPacker.isBitClear(headerBitmask, 2)) {
      third = KryoReadUtil.readString(i, visitedStrings);
    } else {
      third = "";
    }

    // The constructor takes its arguments positionally, so first, second and third must follow the
    // writer's id, publicAddress, locationName order.
    return new TripleString(first, second, third);
  }

}
