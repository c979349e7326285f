/*
 * Encodes DockerPackageResolutionData as one header byte followed by only the fields its bits mark
 * as present: the package list, then the platform string. Packages are written as a varint count,
 * then each element through EventValueSerializer, which shares the caller's string table with the
 * platform string. readEvent tests the same bits in the same order as writeEvent, because fields
 * carry no tags and position alone identifies them. The instance entry points start each call with
 * a fresh table.
 */
package com.torronix.scan.agent.serialization.scan.serializer.kryo;

import com.torronix.scan.agent.serialization.scan.serializer.ScanInput;
import com.torronix.scan.agent.serialization.scan.serializer.ScanOutput;
import com.torronix.scan.docker.model.DockerPackageIdentity;
import com.torronix.scan.docker.model.DockerPackageResolutionData;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EventSerializer extends AbstractKryoSerializer {

  public DockerPackageResolutionData readEvent(ScanInput i) {
    return readEvent(i, new ArrayList<>());
  }

  public void writeEvent(DockerPackageResolutionData o, ScanOutput i) {
    writeEvent(o, i, new HashMap<>());
  }

  // packages: list of DockerPackageIdentity - Optional
  // platform: String - Optional
  public static void writeEvent(DockerPackageResolutionData event, ScanOutput out, Map<String, Integer> visitedStrings) {
    // header byte: one bit per field that follows
    byte bitMask = WireFormat.writeByteHeader(BitPacker.packBits(
      WireFormat.isNonEmptyCollection(event.packages),
      WireFormat.isNotNull(event.platform)
    ), out);

    // A field follows the header only when its bit is clear. When packages fails
    // isNonEmptyCollection, nothing is written for it, and the reader substitutes an empty list.
    if (BitPacker.isBitClear(bitMask,0)) {
      // write collection of non-optional values
      writeValues(event.packages, out, visitedStrings);
    }

    if (BitPacker.isBitClear(bitMask,1)) {
      WireFormat.writeString(event.platform, out, visitedStrings);
    }
  }

  /**
   * The count comes first so that readPlainList knows how many elements to read. For three
   * packages, the stream holds varint 3 and then three encoded identities.
   */
  private static void writeValues(List<? extends DockerPackageIdentity> values, ScanOutput out, Map<String, Integer> visitedStrings) {
    WireFormat.writeVarInt(values.size(), out);
    for (DockerPackageIdentity value : values) {
      EventValueSerializer.writeEvent(value, out, visitedStrings);
    }
  }

  public static DockerPackageResolutionData readEvent(ScanInput i, List<String> visitedStrings){
    byte headerBitmask = KryoReadUtil.readByte(i);

    List<DockerPackageIdentity> packages;
    // Bit 0 is handled before bit 1 because the package bytes come before the platform bytes in
    // the stream.
    if (BitPacker.isBitClear(headerBitmask, 0)) {
      // read collection of non-optional values
      packages = KryoReadUtil.readPlainList(() -> EventValueSerializer.readEvent(i, visitedStrings), i);
    } else {
      // This is an immutable empty list, so a decoded object with no packages cannot have packages
      // appended.
      packages = Collections.emptyList();
    }

    String platform;
    // An absent platform reads back as null, which matches the isNotNull test on the write side.
    if (BitPacker.isBitClear(headerBitmask, 1)) {
      platform = KryoReadUtil.readString(i, visitedStrings);
    } else {
      platform = null;
    }

    return new DockerPackageResolutionData(packages, platform);
  }

  @Override
  public void writeValue(Object value, ScanOutput kout) {
    writeEvent((DockerPackageResolutionData) value, kout);
  }

  @Override
  public Object readValue(ScanInput kin) {
    return readEvent(kin);
  }
}
