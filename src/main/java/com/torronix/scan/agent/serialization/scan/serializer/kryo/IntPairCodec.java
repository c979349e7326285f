/*
 * Packs a DockerSourceRange into a header byte plus one varint for each nonzero line number. Zero
 * lines take no bytes and decode as 0. The methods are static and package-private and take no
 * string table, because no strings are involved.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.docker.DockerSourceRange;

public class IntPairCodec {

  static void writeIntPair(DockerSourceRange event, ScanOutput out) {
    byte bitMask = WireFormat.writeByteHeader(BitPacker.packBits(
      WireFormat.isNonZero(event.startLine),
      WireFormat.isNonZero(event.endLine)
    ), out);

    // For example, startLine 12 and endLine 0 write the header and then a single varint 12.
    if (BitPacker.isBitClear(bitMask,0)) {
      WireFormat.writeVarInt(event.startLine, out);
    }
    if (BitPacker.isBitClear(bitMask,1)) {
      WireFormat.writeVarInt(event.endLine, out);
    }
  }

  static DockerSourceRange readIntPair(ScanInput i){
    byte headerBitmask = KryoReadUtil.readByte(i);

    int startLine;
    if (BitPacker.isBitClear(headerBitmask, 0)) {
      startLine = KryoReadUtil.readVarInt(i);
    } else {
      startLine = 0;
    }

    int endLine;
    if (BitPacker.isBitClear(headerBitmask, 1)) {
      endLine = KryoReadUtil.readVarInt(i);
    } else {
      endLine = 0;
    }

    return new DockerSourceRange(startLine, endLine);
  }
}
